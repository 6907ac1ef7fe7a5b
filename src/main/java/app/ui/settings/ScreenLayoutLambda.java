/*
 * Holds the arguments of the settings screen layout: its visibility, the back callback, callbacks
 * that open the playback, layout, catalogs, account, debug and about sections, and two view
 * models. Each invoke calls ScreenLayoutActivityKt.ScreenLayout with them and the given composer.
 * Both branches of the switch make the same call with the same arguments and flags, so the value
 * of kind does not change what happens.
 */
package app.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenLayoutLambda implements Function2 {
    public final int kind;
    /**
     * Passed first to ScreenLayout; this class does not read it itself.
     */
    public final boolean visible;
    public final Function0 onBack;
    public final Function0 onOpenPlayback;
    public final Function0 onOpenLayout;
    public final Function0 onOpenCatalogs;
    public final Function0 onOpenAccount;
    public final Function0 onOpenDebug;
    public final Function0 onOpenAbout;
    public final PlaybackSettingsViewModel playbackViewModel;
    /**
     * Both view models are handed over by reference; this class only forwards them and keeps no
     * other state.
     */
    public final ExperienceModeViewModel experienceModeViewModel;

    public ScreenLayoutLambda(final boolean visible, final Function0 onBack, final Function0 onOpenPlayback, final Function0 onOpenLayout, final Function0 onOpenCatalogs, final Function0 onOpenAccount, final Function0 onOpenDebug, final Function0 onOpenAbout, final PlaybackSettingsViewModel playbackViewModel, final ExperienceModeViewModel experienceModeViewModel, final int changed, final int kind) {
        this.kind = kind;
        this.visible = visible;
        this.onBack = onBack;
        this.onOpenPlayback = onOpenPlayback;
        this.onOpenLayout = onOpenLayout;
        this.onOpenCatalogs = onOpenCatalogs;
        this.onOpenAccount = onOpenAccount;
        this.onOpenDebug = onOpenDebug;
        this.onOpenAbout = onOpenAbout;
        this.playbackViewModel = playbackViewModel;
        this.experienceModeViewModel = experienceModeViewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
                ((Integer) changedFlags).getClass();
                // Flags start from the constant 1. The changedFlags argument is type-checked on
                // the line above and not read after that.
                int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ScreenLayoutActivityKt.ScreenLayout(this.visible, this.onBack, this.onOpenPlayback, this.onOpenLayout, this.onOpenCatalogs, this.onOpenAccount, this.onOpenDebug, this.onOpenAbout, this.playbackViewModel, this.experienceModeViewModel, currentComposer, updatedChanged);
                return Unit.INSTANCE;
            }

            default: {
                // Same cast and check as case 0: a composer that is not a Composer, or a null or
                // non-Integer flag, throws before ScreenLayout runs.
                androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
                ((Integer) changedFlags).getClass();
                int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ScreenLayoutActivityKt.ScreenLayout(this.visible, this.onBack, this.onOpenPlayback, this.onOpenLayout, this.onOpenCatalogs, this.onOpenAccount, this.onOpenDebug, this.onOpenAbout, this.playbackViewModel, this.experienceModeViewModel, currentComposer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
