/*
 * Lets Compose redraw the detail screen's section tab row by itself: the row's arguments from its
 * first call are held in fields, and each invoke calls DetailScreenKt.SectionTabRow again with
 * them and the supplied composer.
 */
package detailtabs;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart wrapper for the detail screen's SectionTabRow: on recomposition it calls the row again
 * with the same arguments and the caller's changed flags.
 */
public final class TabRowRestarter implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public final app.ui.detail.CastMoreLikeTab selectedKind;
    /**
     * A raw List, handed to SectionTabRow as it was received.
     */
    public final List tabs;
    public final boolean navigationEnabled;
    public final androidx.compose.ui.focus.FocusRequester upFocus;
    public final androidx.compose.ui.focus.FocusRequester ratingsFocus;
    public final Function1 onSelect;
    /**
     * The first call's changed flags, from which each restart's flags are derived.
     */
    public final int changed;

    public TabRowRestarter(app.ui.detail.CastMoreLikeTab selectedKind, List tabs, boolean navigationEnabled,
            androidx.compose.ui.focus.FocusRequester upFocus, androidx.compose.ui.focus.FocusRequester ratingsFocus,
            Function1 onSelect, int changed) {
        this.selectedKind = selectedKind;
        this.tabs = tabs;
        this.navigationEnabled = navigationEnabled;
        this.upFocus = upFocus;
        this.ratingsFocus = ratingsFocus;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(androidx.compose.runtime.Composer composerArg, Integer changedArg) {
        androidx.compose.runtime.Composer composer = composerArg;
        // Bit 0 is set on the stored flags (stored 2 becomes 3) before updateChangedFlags adapts
        // them for the restart.
        app.ui.detail.DetailScreenKt.SectionTabRow(selectedKind, tabs, navigationEnabled, upFocus, ratingsFocus,
                onSelect, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
