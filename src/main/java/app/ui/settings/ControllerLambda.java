/*
 * Wraps one composable lambda and, when invoked, hands it either to SettingsScreensKt.SettingsCard
 * or to PlaybackAvailability.Content, depending on caseId.
 */
package app.ui.settings;

import app.ui2.PlaybackAvailability;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ControllerLambda implements Function2 {
    public final int caseId;
    public final androidx.compose.runtime.internal.ComposableLambda $controller;

    public ControllerLambda(androidx.compose.runtime.internal.ComposableLambda composableLambda, int i, int i2) {
        this.caseId = i2;
        this.$controller = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseId;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Case 0 selects SettingsCard; every other caseId falls through to Content.
        switch (i) {
            case 0:
                // Both branches pass the fixed value 7 through updateChangedFlags instead of a
                // captured flag word, so the flags are the same on every call.
                int I = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                SettingsScreensKt.SettingsCard((Function2) this.$controller, (androidx.compose.runtime.Composer) obj, I);
                return Unit.INSTANCE;
            default:
                int I2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
                PlaybackAvailability.Content((Function2) this.$controller, (androidx.compose.runtime.Composer) obj, I2);
                return Unit.INSTANCE;
        }
    }
}
