/*
 * Lets Compose redraw one detail section tab by itself: the tab's arguments from its first call
 * are kept in fields, and each invoke calls DetailScreenKt.EpisodeItemRow again with them and the
 * composer Compose supplies.
 */
package detailtabs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart wrapper for the detail screen's EpisodeItemRow (one section tab): on recomposition it
 * calls the row again with the same arguments and the caller's changed flags.
 */
public final class TabButtonRestarter implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public final String title;
    public final boolean selected;
    public final boolean navigationEnabled;
    public final androidx.compose.ui.focus.FocusRequester focusHandle;
    public final androidx.compose.ui.focus.FocusRequester selectedFocusHandle;
    public final androidx.compose.ui.focus.FocusRequester firstNeighbor;
    public final androidx.compose.ui.focus.FocusRequester secondNeighbor;
    public final Function0 onClick;
    /**
     * The first call's changed flags, kept so each restart derives its flags from them.
     */
    public final int changed;

    /**
     * Stores each argument as given, with no copy or null check.
     */
    public TabButtonRestarter(String title, boolean selected, boolean navigationEnabled,
            androidx.compose.ui.focus.FocusRequester focusHandle, androidx.compose.ui.focus.FocusRequester selectedFocusHandle,
            androidx.compose.ui.focus.FocusRequester firstNeighbor, androidx.compose.ui.focus.FocusRequester secondNeighbor,
            Function0 onClick, int changed) {
        this.title = title;
        this.selected = selected;
        this.navigationEnabled = navigationEnabled;
        this.focusHandle = focusHandle;
        this.selectedFocusHandle = selectedFocusHandle;
        this.firstNeighbor = firstNeighbor;
        this.secondNeighbor = secondNeighbor;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(androidx.compose.runtime.Composer composerArg, Integer changedArg) {
        androidx.compose.runtime.Composer composer = composerArg;
        // Or-ing 1 sets bit 0 of the stored flags before updateChangedFlags turns them into the
        // restarted call's flags; stored 4 becomes 5, and stored 5 stays 5.
        app.ui.detail.DetailScreenKt.EpisodeItemRow(title, selected, navigationEnabled, focusHandle, selectedFocusHandle,
                firstNeighbor, secondNeighbor, onClick, composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        // Function2 must return a value, so the Kotlin Unit singleton is returned.
        return Unit.INSTANCE;
    }
}
