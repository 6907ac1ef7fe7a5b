package app.ui.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function14;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Restart wrapper for DetailScreen. It keeps every argument from the original call so the same
 * content can be composed again.
 */
public final class PlayerControlsComposable implements Function2 {
    public final DetailViewModel viewModel;
    public final Integer startSeason;
    public final Integer startEpisode;
    public final int initialFocusIndex;
    public final String contentType;
    public final boolean primaryEnabled;
    public final boolean secondaryEnabled;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final Function3 headerSlot;
    public final Function4 rowSlot;
    public final Function3 footerSlot;
    public final Function3 overlaySlot;
    public final Function14 primaryHandler;
    public final Function14 secondaryHandler;
    public final Function14 tertiaryHandler;
    /**
     * Passed through to DetailScreen unchanged as its last argument. It is not read here.
     */
    public final int defaults;

    /**
     * The changed argument is not stored, while defaults is. Flags for the restarted call come
     * from androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1) instead.
     */
    public PlayerControlsComposable(DetailViewModel viewModel, Integer startSeason, Integer startEpisode,
            int initialFocusIndex, String contentType, boolean primaryEnabled, boolean secondaryEnabled,
            Function0 onPrimaryAction, Function0 onSecondaryAction, Function3 headerSlot, Function4 rowSlot,
            Function3 footerSlot, Function3 overlaySlot, Function14 primaryHandler, Function14 secondaryHandler,
            Function14 tertiaryHandler, int changed, int defaults) {
        this.viewModel = viewModel;
        this.startSeason = startSeason;
        this.startEpisode = startEpisode;
        this.initialFocusIndex = initialFocusIndex;
        this.contentType = contentType;
        this.primaryEnabled = primaryEnabled;
        this.secondaryEnabled = secondaryEnabled;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.headerSlot = headerSlot;
        this.rowSlot = rowSlot;
        this.footerSlot = footerSlot;
        this.overlaySlot = overlaySlot;
        this.primaryHandler = primaryHandler;
        this.secondaryHandler = secondaryHandler;
        this.tertiaryHandler = tertiaryHandler;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // The argument order must match DetailScreen exactly. Several neighbours share a type,
        // such as the three Function14 handlers and the Function3 slots, so a swap would still
        // compile.
        DetailScreenKt.DetailScreen(this.viewModel, startSeason, this.startEpisode, initialFocusIndex, contentType,
                primaryEnabled, this.secondaryEnabled, onPrimaryAction, onSecondaryAction, headerSlot, rowSlot,
                footerSlot, overlaySlot, primaryHandler, secondaryHandler, tertiaryHandler, composer, flags, 0, defaults);
        return Unit.INSTANCE;
    }
}
