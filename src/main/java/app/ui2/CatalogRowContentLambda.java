/*
 * Builds one catalog row when Compose invokes it with a Composer and flags. It skips the body when
 * the flags and composer allow. Otherwise it makes a full-width modifier that reports focus to a
 * remembered listener and attaches focusRequester, then wraps that in a focus restorer fed by a
 * remembered FocusedStyleProvider and in a focus group. A second remembered object,
 * CatalogRowContent2, becomes the LazyRow item builder. Each remembered object is rebuilt only
 * when a value it is keyed on is reported changed by composer.changed.
 */
package app.ui2;

import com.sysalin.tv.domain.model.CatalogRow;

import java.util.List;
import java.util.Map;

import focuslambdas.FocusChangeLambda;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.shape.RoundedCornerShape;
import app.ui.theme.bridge.AppSpacingBridge;

/**
 * Composes one catalog row: a full-size, focus-aware modifier, a remembered focus action and
 * remembered item content, all laid out by a LazyRow.
 */
public final class CatalogRowContentLambda implements Function2 {
    /**
     * Attached to the row's own modifier. rowFocusRequester is a separate requester that only
     * CatalogRowContent2 receives.
     */
    public final androidx.compose.ui.focus.FocusRequester focusRequester;
    public final boolean isVisible;
    public final LazyListState carouselController;
    public final CatalogRow catalogRow;
    public final int rowIndex;
    public final List rowItems;
    public final MutableState focusState;
    public final MutableState pageState;
    public final String rowKey;
    public final androidx.compose.ui.unit.Dp rowHeight;
    public final androidx.compose.ui.focus.FocusRequester rowFocusRequester;
    public final MutableState rowState;
    public final MutableState isLoadingRow;
    public final MutableState hasFocus;
    public final MutableState selectedId;
    public final Map itemStates;
    public final Map focusStates;
    public final MutableState scrollState;
    public final MutableState visibleState;
    public final androidx.compose.ui.Modifier modifier;
    public final PosterCardStyle cardStyle;
    public final boolean showSeeAll;
    public final boolean isFirstRow;
    public final State listState;
    public final boolean isActive;
    public final int itemCount;
    public final boolean showTitle;
    public final boolean isEmpty;
    public final boolean isLoading;
    public final RoundedCornerShape dialogDefaults;
    public final Function0 onRetry;
    public final String title;
    /**
     * Read only when the focus listener is first created. Later passes reuse that remembered
     * listener, so a different focusedState handed in afterwards does not reach it.
     */
    public final MutableState focusedState;
    /**
     * Shared by FocusedStyleProvider and CatalogRowContent2 but part of neither change key, so a
     * new instance alone does not cause a rebuild.
     */
    public final MutableIntState focusIndex;
    /**
     * Like focusIndex, passed to both remembered objects without ever being checked by
     * composer.changed.
     */
    public final Map indexMap;

    /**
     * Many parameters share a type (MutableState, Map, boolean, FocusRequester), so callers must
     * match this order exactly. The fields are declared in the same order.
     */
    public CatalogRowContentLambda(androidx.compose.ui.focus.FocusRequester focusRequester, boolean isVisible, LazyListState carouselController, CatalogRow catalogRow, int rowIndex, List rowItems, MutableState focusState, MutableState pageState, String rowKey, androidx.compose.ui.unit.Dp rowHeight, androidx.compose.ui.focus.FocusRequester rowFocusRequester, MutableState rowState, MutableState isLoadingRow, MutableState hasFocus, MutableState selectedId, Map itemStates, Map focusStates, MutableState scrollState, MutableState visibleState, androidx.compose.ui.Modifier modifier, PosterCardStyle cardStyle, boolean showSeeAll, boolean isFirstRow, State listState, boolean isActive, int itemCount, boolean showTitle, boolean isEmpty, boolean isLoading, RoundedCornerShape dialogDefaults, Function0 onRetry, String title, MutableState focusedState, MutableIntState focusIndex, Map indexMap) {
        this.focusRequester = focusRequester;
        this.isVisible = isVisible;
        this.carouselController = carouselController;
        this.catalogRow = catalogRow;
        this.rowIndex = rowIndex;
        this.rowItems = rowItems;
        this.focusState = focusState;
        this.pageState = pageState;
        this.rowKey = rowKey;
        this.rowHeight = rowHeight;
        this.rowFocusRequester = rowFocusRequester;
        this.rowState = rowState;
        this.isLoadingRow = isLoadingRow;
        this.hasFocus = hasFocus;
        this.selectedId = selectedId;
        this.itemStates = itemStates;
        this.focusStates = focusStates;
        this.scrollState = scrollState;
        this.visibleState = visibleState;
        this.modifier = modifier;
        this.cardStyle = cardStyle;
        this.showSeeAll = showSeeAll;
        this.isFirstRow = isFirstRow;
        this.listState = listState;
        this.isActive = isActive;
        this.itemCount = itemCount;
        this.showTitle = showTitle;
        this.isEmpty = isEmpty;
        this.isLoading = isLoading;
        this.dialogDefaults = dialogDefaults;
        this.onRetry = onRetry;
        this.title = title;
        this.focusedState = focusedState;
        this.focusIndex = focusIndex;
        this.indexMap = indexMap;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Integer) obj2).intValue();
        // When the flags mark nothing as changed (flags & 3 equal to 2) and bit 0 is clear, the
        // composer may skip the body and keep the earlier output. Flags 0 or 3 always run it.
        if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            composer.skipToGroupEnd();
        } else {

            // The fraction 1.0f fills the whole incoming width before the focus modifiers are
            // added.
            androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            // This is the first of three rememberedValue reads. The composer hands them back by
            // position, so the listener, the provider and the row content must be read in this
            // same order on every pass.
            Object focusListener = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The listener has no change key. It is made on the first pass only and reused
            // afterwards.
            if (focusListener == empty) {
                focusListener = new FocusChangeLambda(this.focusedState, 9);
                composer.updateRememberedValue(focusListener);
            }

            // onFocusChanged is applied first and focusRequester second, both on the full-width
            // modifier.
            androidx.compose.ui.Modifier focusedModifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(fillModifier, (Function1) focusListener), this.focusRequester);
            boolean visibleChanged = composer.changed(this.isVisible);
            LazyListState carouselController = this.carouselController;
            // The single | keeps every composer.changed call running even after one returns true,
            // so each pass compares the same values in the same slots. Using || would skip later
            // calls and shift them.
            boolean controllerChanged = visibleChanged | composer.changed(carouselController);
            CatalogRow catalogRow = this.catalogRow;
            boolean rowChanged = controllerChanged | composer.changed(catalogRow);
            int rowIndex = this.rowIndex;
            boolean indexChanged = rowChanged | composer.changed(rowIndex);
            List list = this.rowItems;
            boolean itemsChanged = indexChanged | composer.changed(list);
            MutableState focusState = this.focusState;
            boolean focusStateChanged = itemsChanged | composer.changed(focusState);
            MutableState pageState = this.pageState;
            boolean pageStateChanged = focusStateChanged | composer.changed(pageState);
            String rowKey = this.rowKey;
            boolean keyChanged = pageStateChanged | composer.changed(rowKey);
            Object rememberedProvider = composer.rememberedValue();
            Object focusStyleProvider = rememberedProvider;
            // The provider is rebuilt on the first pass or when any of isVisible,
            // carouselController, catalogRow, rowIndex, rowItems, focusState, pageState or rowKey
            // changed. Otherwise the remembered one is reused.
            if (keyChanged || rememberedProvider == empty) {

                // The constructor order differs from the change checks above: focusIndex sits
                // between carouselController and rowIndex, and indexMap sits between catalogRow
                // and the list.
                FocusedStyleProvider focusStyleProvider2 = new FocusedStyleProvider(
                        this.isVisible,
                        carouselController,
                        this.focusIndex,
                        rowIndex,
                        catalogRow,
                        this.indexMap,
                        list,
                        focusState,
                        pageState,
                        rowKey);
                composer.updateRememberedValue(focusStyleProvider2);
                focusStyleProvider = focusStyleProvider2;
            }

            // The provider is passed as the Function0 that the focus restorer calls, and
            // focusGroup wraps the result so the row acts as one focus group.
            androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.FocusableKt.focusGroup(androidx.compose.ui.focus.FocusRestorerKt.focusRestorer(focusedModifier, (Function0) focusStyleProvider));
            androidx.compose.ui.unit.Dp rowHeight = this.rowHeight;
            // A non-null rowHeight supplies both padding values. Without it they fall back to
            // AppSpacing screenPadding and 200.
            float paddingEnd = rowHeight != null ? rowHeight.getValue() : AppSpacingBridge.screenPadding();
            // For example, a rowHeight of 48.dp gives 48 for both values, while null gives
            // screenPadding and 200.
            float paddingBottom = rowHeight != null ? rowHeight.getValue() : 200;


            // paddingEnd and paddingBottom go in the first and third slots with zeros between
            // them. The trailing 10 is passed as given.
            androidx.compose.foundation.layout.PaddingValues contentPadding = androidx.compose.foundation.layout.bridge.PaddingBridge.PaddingValues(paddingEnd, 0, paddingBottom, 0, 10);
            androidx.compose.foundation.layout.PaddingValues paddingValues = contentPadding;
            androidx.compose.foundation.layout.Arrangement.Horizontal end = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();

            // Items are spaced by the theme item gap through spacedBy.
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical endHorizontal = androidx.compose.foundation.layout.bridge.ArrangementBridge.spacedBy(AppSpacingBridge.itemGap());

            // The content key starts again from catalogRow and checks rowItems, focusState,
            // pageState and rowKey again, each through its own changed call. It then adds every
            // other input that CatalogRowContent2 receives except focusIndex and indexMap.
            boolean rowDataChanged = composer.changed(catalogRow) | composer.changed(list) | composer.changed(focusState) | composer.changed(pageState) | composer.changed(rowKey);
            androidx.compose.ui.focus.FocusRequester focusRequester = this.rowFocusRequester;
            boolean rowFocusChanged = rowDataChanged | composer.changed(focusRequester);
            MutableState rowState = this.rowState;
            boolean rowStateChanged = rowFocusChanged | composer.changed(rowState);
            MutableState isLoadingRow = this.isLoadingRow;
            boolean loadingRowChanged = rowStateChanged | composer.changed(isLoadingRow);
            MutableState hasFocus = this.hasFocus;
            boolean hasFocusChanged = loadingRowChanged | composer.changed(hasFocus);
            MutableState selectedId = this.selectedId;
            boolean selectedChanged = hasFocusChanged | composer.changed(selectedId);
            Map itemStates = this.itemStates;
            boolean itemStatesChanged = selectedChanged | composer.changed(itemStates);
            Map focusStates = this.focusStates;
            boolean focusStatesChanged = itemStatesChanged | composer.changed(focusStates);
            MutableState scrollState = this.scrollState;
            boolean scrollChanged = focusStatesChanged | composer.changed(scrollState);
            MutableState visibleState = this.visibleState;
            boolean visibleStateChanged = scrollChanged | composer.changed(visibleState);
            androidx.compose.ui.Modifier modifier = this.modifier;
            boolean modifierChanged = visibleStateChanged | composer.changed(modifier);
            PosterCardStyle cardStyle = this.cardStyle;
            boolean styleChanged = modifierChanged | composer.changed(cardStyle);
            boolean showSeeAll = this.showSeeAll;
            boolean seeAllChanged = styleChanged | composer.changed(showSeeAll);
            boolean isFirstRow = this.isFirstRow;
            boolean firstRowChanged = seeAllChanged | composer.changed(isFirstRow);
            State readOnlyState = this.listState;
            boolean listStateChanged = firstRowChanged | composer.changed(readOnlyState);
            boolean isActive = this.isActive;
            boolean activeChanged = listStateChanged | composer.changed(isActive);
            int itemCount = this.itemCount;
            boolean countChanged = activeChanged | composer.changed(itemCount);
            boolean showTitle = this.showTitle;
            boolean showTitleChanged = countChanged | composer.changed(showTitle);
            boolean isEmpty = this.isEmpty;
            boolean emptyChanged = showTitleChanged | composer.changed(isEmpty);
            boolean isLoading = this.isLoading;
            boolean loadingChanged = emptyChanged | composer.changed(isLoading);
            RoundedCornerShape dialogDefaults = this.dialogDefaults;
            boolean defaultsChanged = loadingChanged | composer.changed(dialogDefaults);
            Function0 onRetry = this.onRetry;
            boolean retryChanged = defaultsChanged | composer.changed(onRetry);
            String title = this.title;
            boolean titleChanged = retryChanged | composer.changed(title);

            Object rememberedContent = composer.rememberedValue();
            Object catalogRowContent = rememberedContent;
            // The content is rebuilt on the first pass or when any value in that chain changed.
            // titleChanged is the last link, so it carries the whole chain.
            if (titleChanged || rememberedContent == empty) {
                // The local focusRequester here is rowFocusRequester, not this.focusRequester.
                // isLoading goes second although it was checked near the end of the chain.
                catalogRowContent = new CatalogRowContent2(
                        catalogRow,
                        isLoading,
                        list,
                        focusState,
                        pageState,
                        rowKey,
                        focusRequester,
                        this.indexMap,
                        itemStates,
                        focusStates,
                        modifier,
                        cardStyle,
                        showSeeAll,
                        isFirstRow,
                        readOnlyState,
                        isActive,
                        itemCount,
                        showTitle,
                        isEmpty,
                        this.focusIndex,
                        rowState,
                        isLoadingRow,
                        hasFocus,
                        selectedId,
                        scrollState,
                        visibleState,
                        dialogDefaults,
                        onRetry,
                        title);
                // Storing the new object makes the third rememberedValue read on the next pass
                // return it.
                composer.updateRememberedValue(catalogRowContent);
            }

            // The row takes rowModifier, the itemGap from AppSpacing, and the remembered
            // content as its item builder.
            androidx.compose.foundation.lazy.bridge.LazyDslBridge.LazyRow(rowModifier, carouselController, paddingValues, false, endHorizontal, null, null, false, null, (Function1) catalogRowContent, composer, 0, 488);

        }
        // Unit is returned on both the skipped path and the composed path.
        return Unit.INSTANCE;
    }
}
