package app.ui.settings;

import app.ui2.PlaybackAvailability;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ControllerLambda implements Function2 {
    public final int caseId;
    public final q1.s_2 $controller;

    /**
     * The middle int is not stored. Only the last one selects the branch.
     */
    public ControllerLambda(q1.s_2 composableLambda, int i, int i2) {
        this.caseId = i2;
        this.$controller = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseId;
        g1.o_2 composer = (g1.o_2) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // Case 0 renders SettingsCard. Every other id renders
                // PlaybackAvailability.Content.
                int I = g1.i_2.I(7);
                SettingsScreensKt.SettingsCard(this.$controller, (g1.o_2) obj, I);
                return Unit.INSTANCE;
            default:
                int I2 = g1.i_2.I(7);
                PlaybackAvailability.Content(this.$controller, (g1.o_2) obj, I2);
                return Unit.INSTANCE;
        }
    }
}
