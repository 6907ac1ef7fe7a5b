/*
 * Replays a composable call with the arguments it captured, so Compose can run the same content
 * again when its scope is invalidated. Two constructors fill one shared set of fields. The
 * item-row constructor stores a list state, focus callbacks and a second focus requester, and the
 * card constructor stores strings and an extra item list in the same Object slots. invoke reads
 * variant to decide how to cast those slots, then calls either CommentOverlayEvent.ItemRow or
 * CastMemberCard.Content and returns Unit. The casts succeed only when variant matches the
 * constructor that filled the fields.
 */
package app.ui.detail;

import app.player.CastMemberCard;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CommentOverlayLambda implements Function2 {
    // 0 and 1 restart the item row, 2 restarts the card
    public final int variant;
    public final String label;
    public final String trailingText;
    /**
     * Holds a androidx.compose.foundation.lazy.LazyListState for variants 0 and 1 and the title String for variant 2.
     */
    public final Object listStateOrTitle;
    public final Integer startIndex;
    public final Integer seasonNumber;
    /**
     * Holds the Function1 focus-change callback for variants 0 and 1 and the subtitle String for
     * variant 2. invoke casts it by variant.
     */
    public final Object onFocusChangedOrSubtitle;
    /**
     * Holds the Function0 item-focus callback for the item row and the description String for the
     * card.
     */
    public final Object onItemFocusOrDescription;
    /**
     * Holds the Function0 focus-requested callback for the item row and the caption String for the
     * card.
     */
    public final Object onFocusRequestedOrCaption;
    /**
     * Passed unchanged as the items argument in every branch of invoke.
     */
    public final List items;
    /**
     * Holds the second androidx.compose.ui.focus.FocusRequester for variants 0 and 1 and the extra items List for variant 2.
     */
    public final Object secondFocusRequesterOrExtraItems;
    public final int baseOffsetIndex;
    public final Function1 onSelect;
    public final androidx.compose.ui.focus.FocusRequester focusRequester;
    public final Function1 onItemClick;

    /**
     * Card constructor. It stores the four strings and the extra list in the shared Object slots.
     * The changed argument is not kept, because invoke rebuilds its flags itself.
     */
    public CommentOverlayLambda(String label, String trailingText, String title, Integer startIndex, Integer seasonNumber,
            String subtitle, String description, String caption, List items, List extraItems, int baseOffsetIndex,
            Function1 onSelect, androidx.compose.ui.focus.FocusRequester focusRequester, Function1 onItemClick, int changed) {
        // Fixed here so that invoke takes the default branch, whose String and List casts match
        // what this constructor stored.
        variant = 2;
        this.label = label;
        this.trailingText = trailingText;
        this.listStateOrTitle = title;
        this.startIndex = startIndex;
        this.seasonNumber = seasonNumber;
        this.onFocusChangedOrSubtitle = subtitle;
        this.onItemFocusOrDescription = description;
        this.onFocusRequestedOrCaption = caption;
        this.items = items;
        this.secondFocusRequesterOrExtraItems = extraItems;
        this.baseOffsetIndex = baseOffsetIndex;
        this.onSelect = onSelect;
        this.focusRequester = focusRequester;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Variants 0 and 1 run identical code and both end in ItemRow. Every other value is
        // treated as the card.
        switch (this.variant) {
            case 0:
                {
                    // These casts expect the item-row constructor's values. An instance built by
                    // the card constructor has variant 2 and never reaches this branch.
                    androidx.compose.foundation.lazy.LazyListState listState = (androidx.compose.foundation.lazy.LazyListState) this.listStateOrTitle;
                    Function0 onItemFocus = (Function0) this.onItemFocusOrDescription;
                    Function1 onFocusChanged = (Function1) this.onFocusChangedOrSubtitle;
                    androidx.compose.ui.focus.FocusRequester secondFocusRequester = (androidx.compose.ui.focus.FocusRequester) this.secondFocusRequesterOrExtraItems;
                    Function0 onFocusRequested = (Function0) this.onFocusRequestedOrCaption;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    // Flags come from the constant 1, not from changedArg, which this method never
                    // reads. Every replay therefore passes the same flag value.
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    // Arguments follow the item-row constructor's parameter order, without changed
                    // and variant. Several neighbours share a type, such as the two Function1
                    // callbacks, the two Function0 callbacks and the two FocusRequesters, so a
                    // swap would still compile.
                    CommentOverlayEvent.ItemRow(label, this.items, listState, onSelect, startIndex, this.baseOffsetIndex,
                            seasonNumber, onItemClick, onItemFocus, onFocusChanged, focusRequester, secondFocusRequester,
                            onFocusRequested, trailingText, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.foundation.lazy.LazyListState listState = (androidx.compose.foundation.lazy.LazyListState) this.listStateOrTitle;
                    Function0 onItemFocus = (Function0) this.onItemFocusOrDescription;
                    Function1 onFocusChanged = (Function1) this.onFocusChangedOrSubtitle;
                    androidx.compose.ui.focus.FocusRequester secondFocusRequester = (androidx.compose.ui.focus.FocusRequester) this.secondFocusRequesterOrExtraItems;
                    Function0 onFocusRequested = (Function0) this.onFocusRequestedOrCaption;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    CommentOverlayEvent.ItemRow(label, this.items, listState, onSelect, startIndex, this.baseOffsetIndex,
                            seasonNumber, onItemClick, onItemFocus, onFocusChanged, focusRequester, secondFocusRequester,
                            onFocusRequested, trailingText, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Card branch. Four slots are cast back to String and one to List, the types
                    // the card constructor stored.
                    String title = (String) this.listStateOrTitle;
                    String subtitle = (String) this.onFocusChangedOrSubtitle;
                    String description = (String) this.onItemFocusOrDescription;
                    String caption = (String) this.onFocusRequestedOrCaption;
                    List extraItems = (List) this.secondFocusRequesterOrExtraItems;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    // Argument order mirrors the card constructor's parameters, with the composer
                    // and the recomputed flags appended.
                    CastMemberCard.Content(label, trailingText, title, startIndex, seasonNumber, subtitle, description,
                            caption, this.items, extraItems, this.baseOffsetIndex, onSelect, focusRequester, onItemClick,
                            composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Item-row constructor. The caller must pass variant 0 or 1. Any other value sends invoke to
     * the card branch, whose String casts fail on the stored androidx.compose.foundation.lazy.LazyListState and function values.
     */
    public CommentOverlayLambda(String label, List items, androidx.compose.foundation.lazy.LazyListState listState, Function1 onSelect, Integer startIndex,
            int baseOffsetIndex, Integer seasonNumber, Function1 onItemClick, Function0 onItemFocus,
            Function1 onFocusChanged, androidx.compose.ui.focus.FocusRequester focusRequester, androidx.compose.ui.focus.FocusRequester secondFocusRequester,
            Function0 onFocusRequested, String trailingText, int changed, int variant) {
        // Stored as given, with no check. The constructor note above says which values work.
        this.variant = variant;
        this.label = label;
        this.items = items;
        this.listStateOrTitle = listState;
        this.onSelect = onSelect;
        this.startIndex = startIndex;
        this.baseOffsetIndex = baseOffsetIndex;
        this.seasonNumber = seasonNumber;
        this.onItemClick = onItemClick;
        this.onItemFocusOrDescription = onItemFocus;
        this.onFocusChangedOrSubtitle = onFocusChanged;
        this.focusRequester = focusRequester;
        this.secondFocusRequesterOrExtraItems = secondFocusRequester;
        this.onFocusRequestedOrCaption = onFocusRequested;
        this.trailingText = trailingText;
    }
}
