package app.ui2;

import com.sysalin.tv.domain.model.CatalogRow;

import java.util.List;
import java.util.Map;

import app.ui.settings.FocusChangeLambda;
import composition.ComposeHostImpl;
import composition.ComposerCompanion;
import composition.ComposerEmpty;
import composition.MutableIntValue;
import composition.MutableValue;
import composition.ReadOnlyState;
import focus.BrushModifiers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import layout.AlignmentCompanion;
import layout.ContentPadding;
import layout.PaddingFactory;
import layout.SpacedArrangement;
import layout.StartArrangement;
import lazy.StringResources;
import modifiers.BorderModifiers;
import motion.AnimatedState;
import mappers.CarouselController;
import style.DisplayDefaults;
import theme.AppSpacing;
import ui.ModifierCompanion;
import unit.Dimension;

/**
 * Composes one catalog row: a full-size, focus-aware modifier, a remembered focus action and
 * remembered item content, all laid out by StringResources.lazyRow.
 */
public final class CatalogRowContentLambda implements Function2 {
    public final androidx.compose.ui.focus.FocusRequester focusRequester;
    public final boolean isVisible;
    public final CarouselController carouselController;
    public final CatalogRow catalogRow;
    public final int rowIndex;
    public final List rowItems;
    public final MutableValue focusState;
    public final MutableValue pageState;
    public final String rowKey;
    public final Dimension rowHeight;
    public final androidx.compose.ui.focus.FocusRequester rowFocusRequester;
    public final MutableValue rowState;
    public final MutableValue isLoadingRow;
    public final MutableValue hasFocus;
    public final MutableValue selectedId;
    public final Map itemStates;
    public final Map focusStates;
    public final MutableValue scrollState;
    public final MutableValue visibleState;
    public final androidx.compose.ui.Modifier modifier;
    public final PosterCardStyle cardStyle;
    public final boolean showSeeAll;
    public final boolean isFirstRow;
    public final ReadOnlyState listState;
    public final boolean isActive;
    public final int itemCount;
    public final boolean showTitle;
    public final boolean isEmpty;
    public final boolean isLoading;
    public final DisplayDefaults dialogDefaults;
    public final Function0 onRetry;
    public final String title;
    public final MutableValue focusedState;
    public final MutableIntValue focusIndex;
    public final Map indexMap;

    public CatalogRowContentLambda(androidx.compose.ui.focus.FocusRequester focusRequester, boolean isVisible, CarouselController carouselController, CatalogRow catalogRow, int rowIndex, List rowItems, MutableValue focusState, MutableValue pageState, String rowKey, Dimension rowHeight, androidx.compose.ui.focus.FocusRequester rowFocusRequester, MutableValue rowState, MutableValue isLoadingRow, MutableValue hasFocus, MutableValue selectedId, Map itemStates, Map focusStates, MutableValue scrollState, MutableValue visibleState, androidx.compose.ui.Modifier modifier, PosterCardStyle cardStyle, boolean showSeeAll, boolean isFirstRow, AnimatedState listState, boolean isActive, int itemCount, boolean showTitle, boolean isEmpty, boolean isLoading, DisplayDefaults dialogDefaults, Function0 onRetry, String title, MutableValue focusedState, MutableIntValue focusIndex, Map indexMap) {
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
        ComposeHostImpl composer = (ComposeHostImpl) obj;
        // Only the low two bits matter. (flags & 3) != 2 is false only for a value like 2, with
        // bit 1 set and bit 0 clear; for 3 it is true.
        int flags = ((Integer) obj2).intValue();
        // When this returns false, the whole group is skipped, and none of the remembered values
        // below are read or updated.
        if (!composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
            composer.skipToGroupEnd();
        } else {

            androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.b_2.d(ModifierCompanion.instance, 1.0f);
            // The remembered slots are read in a fixed order: focus listener, then focus action,
            // then row content. Every pass must keep that order.
            Object focusListener = composer.rememberedValue();
            ComposerEmpty empty = ComposerCompanion.empty;
            // The listener is created only when the slot is empty, so it keeps the focusedState
            // from that time. A later focusedState instance is not picked up.
            if (focusListener == empty) {
                focusListener = new FocusChangeLambda(this.focusedState, 9);
                composer.updateRememberedValue(focusListener);
            }

            androidx.compose.ui.Modifier focusedModifier = BrushModifiers.withFocusTarget(BrushModifiers.withFocusListener(fillModifier, (Function1) focusListener), this.focusRequester);
            // The checks are joined with | rather than ||, so every composer.changed call runs on
            // each pass, whatever an earlier one returned. New checks must keep using |.
            boolean visibleChanged = composer.changedBoolean(this.isVisible);
            CarouselController carouselController = this.carouselController;
            boolean controllerChanged = visibleChanged | composer.changed(carouselController);
            CatalogRow catalogRow = this.catalogRow;
            boolean rowChanged = controllerChanged | composer.changed(catalogRow);
            int rowIndex = this.rowIndex;
            boolean indexChanged = rowChanged | composer.changedInt(rowIndex);
            List list = this.rowItems;
            boolean itemsChanged = indexChanged | composer.changed(list);
            MutableValue focusState = this.focusState;
            boolean focusStateChanged = itemsChanged | composer.changed(focusState);
            MutableValue pageState = this.pageState;
            boolean pageStateChanged = focusStateChanged | composer.changed(pageState);
            String rowKey = this.rowKey;
            boolean keyChanged = pageStateChanged | composer.changed(rowKey);
            Object rememberedProvider = composer.rememberedValue();
            Object focusStyleProvider = rememberedProvider;
            // The provider is rebuilt only when one of the eight compared values changes.
            // focusIndex and indexMap are captured but not compared, so a new instance of either
            // alone keeps the old provider.
            if (keyChanged || rememberedProvider == empty) {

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

            androidx.compose.ui.Modifier rowModifier = BorderModifiers.decorate(BrushModifiers.withFocusAction(focusedModifier, (Function0) focusStyleProvider));
            Dimension rowHeight = this.rowHeight;
            // A non-null rowHeight supplies both padding values. Without it they fall back to
            // AppSpacing rowPadding and 200.
            float paddingEnd = rowHeight != null ? rowHeight.value : AppSpacing.current.rowPadding;
            float paddingBottom = rowHeight != null ? rowHeight.value : 200;


            ContentPadding contentPadding = PaddingFactory.create(paddingEnd, 0, paddingBottom, 0, 10);
            ContentPadding paddingValues = contentPadding;
            StartArrangement end = AlignmentCompanion.start;

            SpacedArrangement endHorizontal = AlignmentCompanion.spaced(AppSpacing.current.itemSpacing);

            // This is a separate chain from the one above. catalogRow, list, focusState, pageState
            // and rowKey are compared again here. isVisible, carouselController and rowIndex are
            // not part of this chain.
            boolean rowDataChanged = composer.changed(catalogRow) | composer.changed(list) | composer.changed(focusState) | composer.changed(pageState) | composer.changed(rowKey);
            androidx.compose.ui.focus.FocusRequester focusRequester = this.rowFocusRequester;
            boolean rowFocusChanged = rowDataChanged | composer.changed(focusRequester);
            MutableValue rowState = this.rowState;
            boolean rowStateChanged = rowFocusChanged | composer.changed(rowState);
            MutableValue isLoadingRow = this.isLoadingRow;
            boolean loadingRowChanged = rowStateChanged | composer.changed(isLoadingRow);
            MutableValue hasFocus = this.hasFocus;
            boolean hasFocusChanged = loadingRowChanged | composer.changed(hasFocus);
            MutableValue selectedId = this.selectedId;
            boolean selectedChanged = hasFocusChanged | composer.changed(selectedId);
            Map itemStates = this.itemStates;
            boolean itemStatesChanged = selectedChanged | composer.changed(itemStates);
            Map focusStates = this.focusStates;
            boolean focusStatesChanged = itemStatesChanged | composer.changed(focusStates);
            MutableValue scrollState = this.scrollState;
            boolean scrollChanged = focusStatesChanged | composer.changed(scrollState);
            MutableValue visibleState = this.visibleState;
            boolean visibleStateChanged = scrollChanged | composer.changed(visibleState);
            androidx.compose.ui.Modifier modifier = this.modifier;
            boolean modifierChanged = visibleStateChanged | composer.changed(modifier);
            PosterCardStyle cardStyle = this.cardStyle;
            boolean styleChanged = modifierChanged | composer.changed(cardStyle);
            boolean showSeeAll = this.showSeeAll;
            boolean seeAllChanged = styleChanged | composer.changedBoolean(showSeeAll);
            boolean isFirstRow = this.isFirstRow;
            boolean firstRowChanged = seeAllChanged | composer.changedBoolean(isFirstRow);
            ReadOnlyState readOnlyState = this.listState;
            boolean listStateChanged = firstRowChanged | composer.changed(readOnlyState);
            boolean isActive = this.isActive;
            boolean activeChanged = listStateChanged | composer.changedBoolean(isActive);
            int itemCount = this.itemCount;
            boolean countChanged = activeChanged | composer.changedInt(itemCount);
            boolean showTitle = this.showTitle;
            boolean showTitleChanged = countChanged | composer.changedBoolean(showTitle);
            boolean isEmpty = this.isEmpty;
            boolean emptyChanged = showTitleChanged | composer.changedBoolean(isEmpty);
            boolean isLoading = this.isLoading;
            boolean loadingChanged = emptyChanged | composer.changedBoolean(isLoading);
            DisplayDefaults dialogDefaults = this.dialogDefaults;
            boolean defaultsChanged = loadingChanged | composer.changed(dialogDefaults);
            Function0 onRetry = this.onRetry;
            boolean retryChanged = defaultsChanged | composer.changed(onRetry);
            String title = this.title;
            boolean titleChanged = retryChanged | composer.changed(title);

            Object rememberedContent = composer.rememberedValue();
            Object catalogRowContent = rememberedContent;
            // The row content is rebuilt when any field compared above changes. indexMap and
            // focusIndex alone do not trigger a rebuild.
            if (titleChanged || rememberedContent == empty) {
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
                composer.updateRememberedValue(catalogRowContent);
            }

            // The row takes rowModifier, the itemSpacing from AppSpacing, and the remembered
            // content as its item builder.
            StringResources.lazyRow(rowModifier, carouselController, paddingValues, endHorizontal, null, null, false, null, (Function1) catalogRowContent, composer, 0, 488);

        }
        return Unit.INSTANCE;
    }
}
