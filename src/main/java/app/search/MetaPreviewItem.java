/*
 * Item body for a lazy grid of MetaPreview posters. It is invoked with the item scope, the item
 * index, the Composer and a changed mask. It reads the item at that index, resolves a focus
 * requester, checks the item's id against the series or movie id set, and renders a PosterCard
 * with three remembered callbacks. The cache map is shared by all indices, so a requester outlives
 * the remembered slot holding it. The four rememberedValue reads happen in a fixed order, which
 * the composer relies on to match slots between compositions.
 */
package app.search;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import com.sysalin.tv.domain.model.MetaPreview;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

import app.ui.CatalogRowAction;
import app.ui.detail.PreviewCallback;
import app.ui2.AlertDialogKt;
import app.ui2.PosterCardKt;
import app.ui2.PosterCardStyle;

// Item content of a lazy poster row: each index keeps a cached focus requester,
// except the restored index, which uses the shared one while restoring is enabled.
public final class MetaPreviewItem implements Function4 {

    public final List items;
    public final boolean showLabel;
    public final int index;
    public final FocusRequester state;
    public final PosterCardStyle theme;
    public final Function2 content;
    public final Function1 onClick;
    public final Function1 onLongClick;
    /**
     * Maps the boxed item index to its FocusRequester. Entries are created on first need and never
     * removed here.
     */
    public final Map cache;
    public final Set seriesIds;
    public final Set movieIds;

    /**
     * consumed is stored as showLabel and enables the restored-index override, and the ignored
     * requester argument is not kept.
     */
    public MetaPreviewItem(List items, boolean consumed, int index, FocusRequester state,
                           FocusRequester ignored, PosterCardStyle posterCardStyle, Function2 content,
                           Function1 onLongClick, Function1 onClick,
                           Map cache, Set seriesIds, Set movieIds) {
        this.items = items;
        this.showLabel = consumed;
        this.index = index;
        this.state = state;
        this.theme = posterCardStyle;
        this.content = content;
        this.onClick = onLongClick;
        this.onLongClick = onClick;
        this.cache = cache;
        this.seriesIds = seriesIds;
        this.movieIds = movieIds;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        androidx.compose.foundation.lazy.grid.LazyGridItemScope l = (androidx.compose.foundation.lazy.grid.LazyGridItemScope) p0;
        int n = ((Number) p1).intValue();
        Composer c = (Composer) p2;
        int n1 = ((Number) p3).intValue();
        Composer comp = c;
        int baseFlags = n1;
        // Bits 0x6 are filled only when the caller left them clear: 0x4 if comp.changed(l) is true, else
        // 0x2.
        if ((n1 & 0x6) == 0)
            baseFlags = n1 | (comp.changed(l) ? 0x4 : 0x2);
        // Bits 0x30 are filled from comp.changed(n) the same way: 0x20 or 0x10.
        if ((n1 & 0x30) == 0)
            baseFlags |= (comp.changed(n) ? 0x20 : 0x10);
        // Equals 0x92 only when bits 0x2, 0x10 and 0x80 are set and 0x1 is clear; comp.shouldExecute then
        // decides whether the item is emitted or comp.skipToGroupEnd runs.
        boolean testNotComplete = (baseFlags & 0x93) != 0x92;
        int testMask = baseFlags & 0x1;
        boolean triggerFlag = comp.shouldExecute(testNotComplete, testMask);
        if (triggerFlag) {
            // n must be a valid index into items, or get throws IndexOutOfBoundsException.
            MetaPreview item = (MetaPreview) items.get(n);
            comp.startReplaceGroup(1779465871);
            int branchFlags1 = baseFlags;
            // Flags 0x20 give true and 0x10 give false; comp.changed(n) is consulted only for other
            // patterns such as 0x00 or 0x40.
            boolean scorerShouldGetNewFR = ((branchFlags1 & 0x70) ^ 0x30) > 0x20 && comp.changed(n);
            if (!scorerShouldGetNewFR) {
                scorerShouldGetNewFR = (branchFlags1 & 0x30) == 0x20;
            }

            // The cache is checked before creating a requester, so an index recomposed into a
            // fresh slot gets its earlier FocusRequester back rather than a new one.
            Object slot = comp.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (scorerShouldGetNewFR || slot == empty) {
                Integer key = n;
                Map mapRight = cache;
                Object mapEntry = mapRight.get(key);
                if (mapEntry == null) {
                    mapEntry = new FocusRequester();
                    mapRight.put(key, mapEntry);
                }
                slot = mapEntry;
                comp.updateRememberedValue(slot);
            }
            FocusRequester focusRequester;
            focusRequester = (FocusRequester) slot;
            // The override happens after the cache step, so the cache still gains an entry for
            // index. With showLabel true and index 2, item 2 gets the shared state requester and
            // items 0, 1 and 3 get their cached ones.
            if (showLabel && n == index) {
                focusRequester = state;
            }
            // The match ignores case, so "Series", "TV" and "tv" all pick seriesIds. Any other
            // value, including null, picks movieIds.
            String apiType = item.getApiType();
            boolean isSeries = StringsKt.equals(apiType, "series", true)
                    || StringsKt.equals(apiType, "tv", true);
            Set matchSet = isSeries ? seriesIds : movieIds;
            boolean isInWatchList = matchSet.contains(item.getId());
            Modifier modifier = androidx.compose.foundation.layout.bridge.PaddingBridge.padding(androidx.compose.ui.Modifier.Companion, 0.0f, 3, 0.0f, 0.0f, 13);
            Modifier modifier2 = androidx.compose.foundation.layout.bridge.SizeBridge.width(modifier, theme.width);
            Function2 contentVar = content;
            // The item callback is rebuilt when content, the index or the item changed, or when
            // its slot is still empty.
            boolean contentChanged = comp.changed(contentVar);
            int branchFlagsCheck = (branchFlags1 & 0x70) ^ 0x30;
            boolean shouldConfigure = (branchFlagsCheck > 0x20 && comp.changed(n)) || (branchFlags1 & 0x30) == 0x20;
            boolean finalCond = contentChanged || shouldConfigure;
            boolean newMetaItem = comp.changed(item);
            boolean onClickChanged = finalCond || newMetaItem;
            Object onClickLambda = comp.rememberedValue();
            if (onClickChanged || onClickLambda == empty) {
                onClickLambda = new CatalogRowAction(contentVar, n, item);
                comp.updateRememberedValue(onClickLambda);
            }
            Function0 onClickInternal = (Function0) onClickLambda;
            Function1 libraryRoute = onClick;
            // The click callback is rebuilt from onClick, the item and the constant 4 when either
            // input changed or the slot is empty.
            boolean libraryRouteChanged = comp.changed(libraryRoute);
            boolean anyInputChanged = libraryRouteChanged | comp.changed(item);
            Object onClick2 = comp.rememberedValue();
            if (anyInputChanged || onClick2 == empty) {
                onClick2 = new PreviewCallback(libraryRoute, item, 4);
                comp.updateRememberedValue(onClick2);
            }
            Function0 actionInv = (Function0) onClick2;
            Function1 detailLambda = onLongClick;
            // The callback is rebuilt from onLongClick, the index and the constant 2 when either
            // changed or the slot is empty.
            boolean lambdaChanged = comp.changed(detailLambda);
            boolean indexChanged = (branchFlagsCheck > 0x20 && comp.changed(n)) || (branchFlags1 & 0x30) == 0x20;
            boolean actionChanged = indexChanged || lambdaChanged;
            Object action = comp.rememberedValue();
            if (actionChanged || action == empty) {
                action = new PreviewCallback(detailLambda, n, 2);
                comp.updateRememberedValue(action);
            }
            Function0 yAction = (Function0) action;
            // The resolved focus requester and the watch-list flag computed above reach the card
            // together with the three remembered callbacks.
            PosterCardKt.PosterCard(item, onClickInternal, modifier2, theme, false, false, isInWatchList, focusRequester, null, null, null, actionInv, yAction, c, 0, 0, 0xe70);
            // Every pass through this branch calls comp.startReplaceGroup above and comp.endReplaceGroup here, as a
            // pair.
            comp.endReplaceGroup();
        } else {
            // When the composer reports no work is needed, the whole group is skipped and the
            // earlier output stays.
            comp.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
