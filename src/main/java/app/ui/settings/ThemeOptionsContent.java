/*
 * Renders one item of a lazy list and returns Unit.INSTANCE; it is invoked with the item scope,
 * the index, a Composer and the changed flags. Kind 0 draws a TopBarTab for the SectionItem at the
 * index, and kind 1 draws a ThemeCard for the AppTheme at the index. The same fields hold
 * different types per kind, as the constructor comments describe. Both kinds skip the body when
 * the flags report scope and index unchanged. Otherwise they keep their callbacks in the
 * composer's remembered slots and build new ones only when the values those callbacks capture
 * change.
 */
package app.ui.settings;

import app.home.UiEventHandlerKt;
import app.ui.DeferredAction;

import com.sysalin.tv.domain.model.AppTheme;
import com.sysalin.tv.domain.model.CustomThemeColors;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ThemeOptionsContent implements Function4 {
    // Selects which list item invoke() renders.
    public final int kind;
    /**
     * Holds the items indexed by the lazy index: SectionItem values for kind 0 and AppTheme values
     * for kind 1. An index outside the list makes List.get throw IndexOutOfBoundsException.
     */
    public final List $themes;
    public final androidx.compose.runtime.MutableState $selectedThemeState;
    public final Object $colorsSource;
    public final Object $colorsLookup;
    public final Object $lightColorsState;
    public final Object $darkColorsState;
    /**
     * Kind 0 holds the selected CatalogCategory here. Kind 1 holds a CatalogState whose
     * customColors, selectedTheme and isDark invoke reads.
     */
    public final androidx.compose.runtime.MutableState $themeSelectionState;
    public final androidx.compose.runtime.MutableState $customColorsState;
    /**
     * Kind 0 passes this state to the DeferredAction it remembers. Kind 1 reads an AppTheme from
     * it to decide which card requests focus.
     */
    public final androidx.compose.runtime.MutableState $isDarkState;

    /**
     * Kind 0: colorsSource must be a Map from category to androidx.compose.ui.focus.FocusRequester, and colorsLookup a Function1.
     */
    public ThemeOptionsContent(List themes, Map colorsSource, Function1 colorsLookup, androidx.compose.runtime.MutableState selectedThemeState, androidx.compose.runtime.MutableState themeSelectionState, androidx.compose.runtime.MutableState customColorsState, androidx.compose.runtime.MutableState isDarkState, androidx.compose.runtime.MutableState lightColorsState, androidx.compose.runtime.MutableState darkColorsState) {
        this.kind = 0;
        this.$themes = themes;
        this.$colorsSource = colorsSource;
        this.$colorsLookup = colorsLookup;
        this.$selectedThemeState = selectedThemeState;
        this.$themeSelectionState = themeSelectionState;
        this.$customColorsState = customColorsState;
        this.$isDarkState = isDarkState;
        this.$lightColorsState = lightColorsState;
        this.$darkColorsState = darkColorsState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                // Recompute the changed flags for the scope and index arguments.
                int dirty = changedFlags;
                // Mask 6 covers the scope argument. When the caller set neither bit, 4 marks a
                // changed scope and 2 an unchanged one.
                if ((changedFlags & 6) == 0) {
                    dirty = changedFlags | (composer.changed(lazyItemScope) ? 4 : 2);
                }
                // Mask 48 does the same for the index, with 32 for changed and 16 for unchanged.
                if ((changedFlags & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // The first argument is false only when bits 2, 16 and 128 are set and bit 1 is
                // clear. For example, flags 128 with an unchanged scope and index give 146. A
                // changed index instead gives 162, and 162 & 147 is 130, so the body runs.
                if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    SectionItem sectionItem = (SectionItem) this.$themes.get(index);
                    // The group opened here is closed by endReplaceGroup after TopBarTab; the skip
                    // branch never opens it.
                    composer.startReplaceGroup(156240635);
                    String title = sectionItem.title;
                    androidx.compose.ui.graphics.vector.ImageVector source = sectionItem.source;
                    boolean selected = ((CatalogCategory) this.$themeSelectionState.getValue()) == sectionItem.category;
                    // Map.get gives null for a category with no entry, and that null requester is
                    // passed to TopBarTab unchanged.
                    androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) ((Map) this.$colorsSource).get(sectionItem.category);
                    Function1 function1 = (Function1) this.$colorsLookup;
                    boolean changedInstance = composer.changed(function1) | composer.changed(sectionItem);
                    // The three rememberedValue calls read consecutive slots, so their order must
                    // stay the same on every composition of this item.
                    Object rememberedValue = composer.rememberedValue();
                    Object composerEmpty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    // A new SectionSelectCallback is built only on the first composition or when
                    // the lookup function or the item has changed. Otherwise the earlier instance
                    // is reused, so TopBarTab receives the same callback object.
                    if (changedInstance || rememberedValue == composerEmpty) {
                        rememberedValue = new SectionSelectCallback(function1, sectionItem, 0);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onSelect = (Function0) rememberedValue;
                    boolean itemChanged = composer.changed(sectionItem) | composer.changed(this.$selectedThemeState);
                    Object rememberedAction = composer.rememberedValue();
                    // Rebuilt when the item or the selected-theme state changes. The
                    // DeferredAction captures the item and three states.
                    if (itemChanged || rememberedAction == composerEmpty) {
                        rememberedAction = new DeferredAction(3, sectionItem, this.$customColorsState, this.$selectedThemeState, this.$isDarkState);
                        composer.updateRememberedValue(rememberedAction);
                    }
                    Function0 onAction = (Function0) rememberedAction;
                    Object rememberedHandler = composer.rememberedValue();
                    // Has no keys, so the bounds tracker is built only when the slot is empty and
                    // is kept for as long as that slot lasts.
                    if (rememberedHandler == composerEmpty) {
                        rememberedHandler = UiEventHandlerKt.boundsTracker((androidx.compose.runtime.MutableState) this.$lightColorsState, (androidx.compose.runtime.MutableState) this.$darkColorsState);
                        composer.updateRememberedValue(rememberedHandler);
                    }
                    SettingsComposablesKt.TopBarTab(title, selected, onSelect, androidx.compose.ui.Modifier.Companion, focusRequester, onAction, source, (Function1) rememberedHandler, composer, 100663296);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                ThemeViewModel eventSink = (ThemeViewModel) this.$colorsSource;
                // Recompute the changed flags for the scope and index arguments.
                int dirty = changedFlags;
                if ((changedFlags & 6) == 0) {
                    dirty = changedFlags | (composer.changed(lazyItemScope) ? 4 : 2);
                }
                if ((changedFlags & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    AppTheme appTheme = (AppTheme) this.$themes.get(index);
                    // Opened only on the execute path and closed by endReplaceGroup after
                    // ThemeCard.
                    composer.startReplaceGroup(1377728262);
                    CustomThemeColors customThemeColors = ((CatalogState) this.$themeSelectionState.getValue()).customColors;
                    // A card is selected when its AppTheme is the same enum constant as the
                    // state's selectedTheme.
                    boolean selected = appTheme == ((CatalogState) this.$themeSelectionState.getValue()).selectedTheme;
                    boolean ordinalChanged = composer.changed(appTheme.ordinal());
                    androidx.compose.runtime.MutableState mutableState = this.$selectedThemeState;
                    // The keys for the remembered select action are the theme's ordinal, the
                    // selected-theme state and the view model instance. Any change to them builds
                    // a new DeferredAction.
                    boolean inputsChanged = ordinalChanged | composer.changed(mutableState) | composer.changedInstance(eventSink);
                    Object rememberedValue = composer.rememberedValue();
                    if (inputsChanged || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = new DeferredAction(4, appTheme, eventSink, this.$customColorsState, mutableState);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onSelect = (Function0) rememberedValue;
                    boolean focused = false;
                    // Focus is requested only when the CatalogState says dark and the theme
                    // matches the one held in isDarkState. For example, with isDark false no card
                    // gets this requester.
                    if (((CatalogState) this.$themeSelectionState.getValue()).isDark && appTheme == ((AppTheme) this.$isDarkState.getValue())) {
                        focused = true;
                    }
                    androidx.compose.ui.Modifier base = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.Modifier modifier = base;
                    // colorsLookup is a androidx.compose.ui.focus.FocusRequester here and may be null; then no focus modifier is
                    // added.
                    if (focused && this.$colorsLookup != null) {
                        modifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(base, (androidx.compose.ui.focus.FocusRequester) this.$colorsLookup);
                    }
                    // The first item also gets the lightColorsState requester, and the CUSTOM
                    // theme gets the darkColorsState requester, each chained with then. A CUSTOM
                    // card at index 0 with focus set therefore carries all three. A case that does
                    // not match adds the plain Modifier, which changes nothing.
                    modifier = modifier.then(index == 0 ? androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(base, (androidx.compose.ui.focus.FocusRequester) this.$lightColorsState) : base)
                            .then(appTheme == AppTheme.CUSTOM ? androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(base, (androidx.compose.ui.focus.FocusRequester) this.$darkColorsState) : base);
                    CardAction.ThemeCard(appTheme, customThemeColors, selected, onSelect, modifier, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 1: colorsSource holds the theme view model, while colorsLookup, lightColorsState and
     * darkColorsState hold androidx.compose.ui.focus.FocusRequester values despite their names.
     */
    public ThemeOptionsContent(List themes, androidx.compose.runtime.MutableState selectedThemeState, ThemeViewModel eventSink, androidx.compose.ui.focus.FocusRequester colorsLookup, androidx.compose.ui.focus.FocusRequester lightColorsState, androidx.compose.ui.focus.FocusRequester darkColorsState, androidx.compose.runtime.MutableState themeSelectionState, androidx.compose.runtime.MutableState customColorsState, androidx.compose.runtime.MutableState isDarkState) {
        this.kind = 1;
        this.$themes = themes;
        this.$selectedThemeState = selectedThemeState;
        this.$colorsSource = eventSink;
        this.$colorsLookup = colorsLookup;
        this.$lightColorsState = lightColorsState;
        this.$darkColorsState = darkColorsState;
        this.$themeSelectionState = themeSelectionState;
        this.$customColorsState = customColorsState;
        this.$isDarkState = isDarkState;
    }
}
