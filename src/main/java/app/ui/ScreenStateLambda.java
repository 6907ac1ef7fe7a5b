/*
 * Wraps one of two large screen composables as a Function2 of a Composer and a number:
 * CollectionEditorScreen for mode 0, and DiscoverGrid for mode 1 or any other mode. The two
 * constructors store their arguments in one shared set of fields, several typed Object or Function
 * so that each mode can keep different things there. invoke casts them back in the order the
 * target composable expects. For example, flagsC holds a Function3 in mode 0 and a FocusRequester
 * in mode 1.
 */
package app.ui;

import java.util.List;
import java.util.Map;
import java.util.Set;

import app.home.CarouselCallbacks;
import app.search.DiscoverScreens;
import app.ui2.PosterCardStyle;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.runtime.Composer;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function8;

public final class ScreenStateLambda implements Function2 {

    // Selects which composable invoke() renders.
    public final int mode;

    /**
     * CarouselCallbacks in mode 0, the first Set in mode 1.
     */
    public final Object value;

    /**
     * A Function3 in mode 0, the second Set in mode 1.
     */
    public final Object callback;

    /**
     * A Function8 in mode 0 and a Function0 in mode 1; typed Function to accept both.
     */
    public final Function primary;

    public final Object flagsC;

    /**
     * EnrichItemTask in mode 0, the List of items in mode 1.
     */
    public final Object flagsD;

    /**
     * A Map in mode 0, a second Function0 in mode 1.
     */
    public final Object flagsE;

    public final boolean selected;

    /**
     * A Map in mode 0, a String in mode 1.
     */
    public final Object changed;

    public final boolean hidePromos;

    public final int defaultFlags;

    /**
     * PosterCardStyle handed to both screens.
     */
    public final PosterCardStyle longPress;

    public final int pressContinueAction;

    public final Function1 onLongPress;

    public final Function1 onSelect;

    public final int index;

    /**
     * In mode 1 it reaches DiscoverGrid as an ordinary int argument after onSelect, not as a
     * changed mask.
     */
    public final int flagsB;

    public final Function2 addToCollections;

    public final boolean currentUsername;

    /**
     * Mode 1 constructor: its parameters follow DiscoverGrid's order, with the Composer left out
     * and the last two ints becoming the masks.
     */
    public ScreenStateLambda(List list, PosterCardStyle posterCardStyle, Set set, Set set2, FocusRequester focusRequester, int index, boolean currentUsername, Function0 function0, Function1 onSelect, int flagsB, boolean hidePromos, boolean selected, Function0 function02, Function2 addToCollections, Function1 onLongPress, String str, int pressContinueAction, int defaultFlags) {
        this.mode = 1;
        this.flagsD = list;
        this.longPress = posterCardStyle;
        this.value = set;
        this.callback = set2;
        this.flagsC = focusRequester;
        this.index = index;
        this.currentUsername = currentUsername;
        this.primary = function0;
        this.onSelect = onSelect;
        this.flagsB = flagsB;
        this.hidePromos = hidePromos;
        this.selected = selected;
        this.flagsE = function02;
        this.addToCollections = addToCollections;
        this.onLongPress = onLongPress;
        this.changed = str;
        this.pressContinueAction = pressContinueAction;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                EnrichItemTask enrichItemTask = (EnrichItemTask) this.flagsD;
                CarouselCallbacks carouselCallbacks = (CarouselCallbacks) this.value;
                Function3 function3 = (Function3) this.callback;
                Function3 function32 = (Function3) this.flagsC;
                Function8 function8 = (Function8) this.primary;
                Map map = (Map) this.flagsE;
                Map map2 = (Map) this.changed;
                ((Number) obj2).intValue();
                // Only flagsB gets bit 0 forced on, so 4 becomes 5. pressContinueAction goes
                // through updateChangedFlags unchanged, and defaultFlags is passed raw.
                CollectionEditorComponentsKt.CollectionEditorScreen(enrichItemTask, carouselCallbacks, function3, function32, function8, this.onSelect, this.onLongPress, this.addToCollections, this.longPress, this.currentUsername, this.index, this.hidePromos, this.selected, map, map2, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flagsB | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.pressContinueAction), this.defaultFlags);
                return unit;
            default:
                List list2 = (List) this.flagsD;
                Set set = (Set) this.value;
                Set set2 = (Set) this.callback;
                FocusRequester focusRequester = (FocusRequester) this.flagsC;
                Function0 function0 = (Function0) this.primary;
                Function0 function02 = (Function0) this.flagsE;
                String str = (String) this.changed;
                ((Number) obj2).intValue();
                // Here pressContinueAction gets bit 0 forced on and defaultFlags goes through
                // updateChangedFlags. So the three int fields play different roles per mode.
                DiscoverScreens.DiscoverGrid(list2, this.longPress, set, set2, focusRequester, this.index, this.currentUsername, function0, this.onSelect, this.flagsB, this.hidePromos, this.selected, function02, this.addToCollections, this.onLongPress, str, (Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.pressContinueAction | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags));
                return unit;
        }
    }

    /**
     * Mode 0 constructor: its parameters follow CollectionEditorScreen's order, with the Composer
     * left out ahead of the three trailing ints.
     */
    public ScreenStateLambda(EnrichItemTask enrichItemTask, CarouselCallbacks carouselCallbacks, Function3 function3, Function3 function32, Function8 function8, Function1 onSelect, Function1 onLongPress, Function2 addToCollections, PosterCardStyle posterCardStyle, boolean currentUsername, int index, boolean hidePromos, boolean selected, Map map, Map map2, int flagsB, int pressContinueAction, int defaultFlags) {
        this.mode = 0;
        this.flagsD = enrichItemTask;
        this.value = carouselCallbacks;
        this.callback = function3;
        this.flagsC = function32;
        this.primary = function8;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.addToCollections = addToCollections;
        this.longPress = posterCardStyle;
        this.currentUsername = currentUsername;
        this.index = index;
        this.hidePromos = hidePromos;
        this.selected = selected;
        this.flagsE = map;
        this.changed = map2;
        this.flagsB = flagsB;
        this.pressContinueAction = pressContinueAction;
        this.defaultFlags = defaultFlags;
    }
}
