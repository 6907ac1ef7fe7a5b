package app.ui2;

import androidx.compose.foundation.layout.FillElement;

import app.theme.AppColors;
import app.theme.ThemeColors;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * The one-argument constructor sets $variant 0, which draws a three-stop gradient. The
 * two-argument one sets $variant 1, which calls Backdrop and discards its int.
 */
public final class GradientBackgroundContent implements Function2 {
    public final int $variant;
    public final long $alpha;

    public GradientBackgroundContent(long alpha) {
        this.$variant = 0;
        this.$alpha = alpha;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        g1.o_2 composer = (g1.o_2) obj;
        Integer changed = (Integer) obj2;
        switch (this.$variant) {
            case 0: {
                int intValue = changed;
                boolean shouldCompose = (intValue & 3) != 2;
                int forceFlag = intValue & 1;
                g1.l0_2 composerImpl = (g1.l0_2) composer;
                if (composerImpl.U(forceFlag, shouldCompose)) {
                    FillElement fillElement = androidx.compose.foundation.layout.b_2.c;
                    d2.z_2[] gradientColors = new d2.z_2[3];
                    g1.h3_2 compositionLocalKey = AppColors.LocalThemeColors;
                    // Stops are surface with $alpha and 0.3, background with $alpha and 0.14, then
                    // plain background. All are read from LocalThemeColors on each pass.
                    gradientColors[0] = new d2.z_2(d2.g0_2.v(((ThemeColors) composerImpl.j(compositionLocalKey)).surface, this.$alpha, 0.3f));
                    gradientColors[1] = new d2.z_2(d2.g0_2.v(((ThemeColors) composerImpl.j(compositionLocalKey)).background, this.$alpha, 0.14f));
                    gradientColors[2] = new d2.z_2(((ThemeColors) composerImpl.j(compositionLocalKey)).background);
                    e0.q_2.a(y.l.f(fillElement, io.sentry.util.h_2.q(CollectionsKt.listOf(gradientColors), 0.0f, 14), null, 6), composer, 0);
                } else {
                    composerImpl.X();
                }
                return Unit.INSTANCE;
            }
            default: {
                changed.getClass();
                // The flag word is always I(1), whatever was passed to the constructor.
                int changedFlags = g1.i_2.I(1);
                GradientBackgrounds.Backdrop(this.$alpha, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    public GradientBackgroundContent(long alpha, int changed) {
        this.$variant = 1;
        this.$alpha = alpha;
    }
}
