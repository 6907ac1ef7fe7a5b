package app.ui.settings;

import app.home.UiEventHandler;
import app.ui.DeferredAction;

import com.sysalin.tv.domain.model.AppTheme;
import com.sysalin.tv.domain.model.CustomThemeColors;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Renders the list item at one index. Kind 0 draws a top bar tab per SectionItem and kind 1 a
 * ThemeCard per AppTheme. The Object fields hold different types per kind, as the two constructors
 * assign them.
 */
public final class ThemeOptionsContent implements Function4 {
    // Selects which list item invoke() renders.
    public final int kind;
    public final List $themes;
    public final g1.k1_2 $selectedThemeState;
    public final Object $colorsSource;
    public final Object $colorsLookup;
    public final Object $lightColorsState;
    public final Object $darkColorsState;
    public final g1.k1_2 $themeSelectionState;
    public final g1.k1_2 $customColorsState;
    public final g1.k1_2 $isDarkState;

    /**
     * Kind 0: colorsSource must be a Map from category to b2.a0_2, and colorsLookup a Function1.
     */
    public ThemeOptionsContent(List themes, Map colorsSource, Function1 colorsLookup, g1.k1_2 selectedThemeState, g1.k1_2 themeSelectionState, g1.k1_2 customColorsState, g1.k1_2 isDarkState, g1.k1_2 lightColorsState, g1.k1_2 darkColorsState) {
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
                g0.c_2 lazyItemScope = (g0.c_2) obj;
                int index = ((Number) obj2).intValue();
                g1.o_2 composer = (g1.o_2) obj3;
                int changedFlags = ((Number) obj4).intValue();
                // Recompute the changed flags for the scope and index arguments.
                int dirty = changedFlags;
                // Mask 6 covers bits 1 and 2. They are filled with 4 or 2 only when the caller
                // left both clear; mask 48 with 32 or 16 does the same for index.
                if ((changedFlags & 6) == 0) {
                    dirty = changedFlags | (((g1.l0_2) composer).f(lazyItemScope) ? 4 : 2);
                }
                if ((changedFlags & 48) == 0) {
                    dirty |= ((g1.l0_2) composer).d(index) ? 32 : 16;
                }
                // 147 masks bits 0, 1, 4 and 7. The second argument is false only when bits 1, 4
                // and 7 are set and bit 0 is clear; for example, dirty 146 gives false.
                if (((g1.l0_2) composer).U(dirty & 1, (dirty & 147) != 146)) {
                    // index must be inside themes, or List.get throws IndexOutOfBoundsException.
                    SectionItem sectionItem = (SectionItem) this.$themes.get(index);
                    ((g1.l0_2) composer).d0(156240635);
                    String title = sectionItem.title;
                    j2.e_2 source = sectionItem.source;
                    boolean selected = ((CatalogCategory) this.$themeSelectionState.getValue()) == sectionItem.category;
                    // A category with no entry in the map yields null, which is passed on as the
                    // focus requester.
                    b2.a0_2 focusRequester = (b2.a0_2) ((Map) this.$colorsSource).get(sectionItem.category);
                    Function1 function1 = (Function1) this.$colorsLookup;
                    boolean changedInstance = ((g1.l0_2) composer).f(function1) | ((g1.l0_2) composer).f(sectionItem);
                    Object rememberedValue = ((g1.l0_2) composer).R();
                    g1.e_2 composerEmpty = g1.n_2.a;
                    // The select callback is rebuilt only when function1 or the item changed, or
                    // when nothing has been stored yet.
                    if (changedInstance || rememberedValue == composerEmpty) {
                        rememberedValue = new SectionSelectCallback(function1, sectionItem, 0);
                        ((g1.l0_2) composer).o0(rememberedValue);
                    }
                    Function0 onSelect = (Function0) rememberedValue;
                    boolean itemChanged = ((g1.l0_2) composer).f(sectionItem) | ((g1.l0_2) composer).f(this.$selectedThemeState);
                    Object rememberedAction = ((g1.l0_2) composer).R();
                    if (itemChanged || rememberedAction == composerEmpty) {
                        rememberedAction = new DeferredAction(3, sectionItem, this.$customColorsState, this.$selectedThemeState, this.$isDarkState);
                        ((g1.l0_2) composer).o0(rememberedAction);
                    }
                    Function0 onAction = (Function0) rememberedAction;
                    Object rememberedHandler = ((g1.l0_2) composer).R();
                    // Built only when nothing is stored yet, with no input check, so later calls
                    // keep the first handler.
                    if (rememberedHandler == composerEmpty) {
                        rememberedHandler = new UiEventHandler((g1.k1_2) this.$lightColorsState, (g1.k1_2) this.$darkColorsState, 3);
                        ((g1.l0_2) composer).o0(rememberedHandler);
                    }
                    SettingsComposables.TopBarTab(title, selected, onSelect, null, focusRequester, onAction, source, (Function1) rememberedHandler, composer, 100663296);
                    ((g1.l0_2) composer).p(false);
                } else {
                    ((g1.l0_2) composer).X();
                }
                return Unit.INSTANCE;
            }
            default: {
                g0.c_2 lazyItemScope = (g0.c_2) obj;
                int index = ((Number) obj2).intValue();
                g1.o_2 composer = (g1.o_2) obj3;
                int changedFlags = ((Number) obj4).intValue();
                EventSink eventSink = (EventSink) this.$colorsSource;
                // Recompute the changed flags for the scope and index arguments.
                int dirty = changedFlags;
                if ((changedFlags & 6) == 0) {
                    dirty = changedFlags | (((g1.l0_2) composer).f(lazyItemScope) ? 4 : 2);
                }
                if ((changedFlags & 48) == 0) {
                    dirty |= ((g1.l0_2) composer).d(index) ? 32 : 16;
                }
                if (((g1.l0_2) composer).U(dirty & 1, (dirty & 147) != 146)) {
                    AppTheme appTheme = (AppTheme) this.$themes.get(index);
                    ((g1.l0_2) composer).d0(1377728262);
                    CustomThemeColors customThemeColors = ((CatalogState) this.$themeSelectionState.getValue()).customColors;
                    boolean selected = appTheme == ((CatalogState) this.$themeSelectionState.getValue()).selectedTheme;
                    // The theme is compared by ordinal when deciding whether the callback must be
                    // rebuilt.
                    boolean ordinalChanged = ((g1.l0_2) composer).d(appTheme.ordinal());
                    g1.k1_2 mutableState = this.$selectedThemeState;
                    boolean inputsChanged = ordinalChanged | ((g1.l0_2) composer).f(mutableState) | ((g1.l0_2) composer).h(eventSink);
                    Object rememberedValue = ((g1.l0_2) composer).R();
                    if (inputsChanged || rememberedValue == g1.n_2.a) {
                        rememberedValue = new DeferredAction(4, appTheme, eventSink, this.$customColorsState, mutableState);
                        ((g1.l0_2) composer).o0(rememberedValue);
                    }
                    Function0 onSelect = (Function0) rememberedValue;
                    boolean focused = false;
                    // Focused requires both the dark flag and a match between this theme and the
                    // value in isDarkState.
                    if (((CatalogState) this.$themeSelectionState.getValue()).isDark && appTheme == ((AppTheme) this.$isDarkState.getValue())) {
                        focused = true;
                    }
                    w1.q_2 base = w1.n_2.b;
                    w1.q_2 modifier = base;
                    // colorsLookup is a b2.a0_2 here and may be null; then no focus modifier is
                    // added.
                    if (focused && this.$colorsLookup != null) {
                        modifier = b2.d_2.d(base, (b2.a0_2) this.$colorsLookup);
                    }
                    // Only index 0 gets the lightColorsState modifier and only the CUSTOM theme
                    // gets darkColorsState; every other item keeps base for both steps.
                    modifier = modifier.d(index == 0 ? b2.d_2.d(base, (b2.a0_2) this.$lightColorsState) : base)
                            .d(appTheme == AppTheme.CUSTOM ? b2.d_2.d(base, (b2.a0_2) this.$darkColorsState) : base);
                    CardAction.ThemeCard(appTheme, customThemeColors, selected, onSelect, modifier, composer, 0);
                    ((g1.l0_2) composer).p(false);
                } else {
                    ((g1.l0_2) composer).X();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 1: colorsSource holds the EventSink, while colorsLookup, lightColorsState and
     * darkColorsState hold b2.a0_2 values despite their names.
     */
    public ThemeOptionsContent(List themes, g1.k1_2 selectedThemeState, EventSink eventSink, b2.a0_2 colorsLookup, b2.a0_2 lightColorsState, b2.a0_2 darkColorsState, g1.k1_2 themeSelectionState, g1.k1_2 customColorsState, g1.k1_2 isDarkState) {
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
