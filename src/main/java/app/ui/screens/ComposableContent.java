/*
 * Restart lambda for two navigation composables. The three-argument constructor gives mode 0,
 * which draws AppThemedContainer, and the four-argument one gives mode 1, which draws AppNavHost.
 * invoke takes the Composer and the Integer change flags from Compose and returns Unit.
 */
package app.ui.screens;

import app.coroutines2.ComposeUtils;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavHostController;

public final class ComposableContent implements Function2 {
    public final int mode;
    public final NavHostController style;
    public final String label;
    public final boolean enabled;

    public ComposableContent(NavHostController navController, String label, boolean enabled) {
        this.mode = 0;
        this.style = navController;
        this.label = label;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        switch (this.mode) {
            case 0:
                int flags = changed;
                // When bits 0–1 of the flags equal 2, no parameter changed and composition may
                // skip. The group is then closed with skipToGroupEnd instead of drawing.
                if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    composer.skipToGroupEnd();
                    break;
                }
                ComposeUtils.AppThemedContainer(this.style, this.label, this.enabled, composer, 0);
                break;

            default:
                changed.getClass();
                // Mode 1 does not use the incoming flags and always hands updateChangedFlags(1) to
                // AppNavHost.
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeUtils.AppNavHost(style, label, enabled, composer, updatedFlags);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The variant argument only selects this overload and fixes mode 1. Its value is not stored.
     */
    public ComposableContent(NavHostController navController, String label, boolean enabled, int variant) {
        this.mode = 1;
        this.style = navController;
        this.label = label;
        this.enabled = enabled;
    }
}
