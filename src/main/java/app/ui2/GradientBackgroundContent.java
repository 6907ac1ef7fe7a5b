/*
 * One class with two behaviours, fixed by the constructor used. The one-argument constructor sets
 * $variant to 0 and draws a full-size Box whose background is a three-stop vertical gradient built
 * from the current AppColors and $alpha. The two-argument constructor sets it to 1 and repeats a
 * GradientBackgrounds.Backdrop call with $alpha. Variant 0 checks shouldExecute and can skip,
 * while variant 1 always makes its call.
 */
package app.ui2;


import app.ui.theme.AppColors;
import app.ui.theme.AppColorsKt;
import app.ui.theme.bridge.AppColorsBridge;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class GradientBackgroundContent implements Function2 {
    public final int $variant;
    public final long $alpha;

    public GradientBackgroundContent(long alpha) {
        this.$variant = 0;
        this.$alpha = alpha;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Variant 0 unboxes this Integer for its flag tests, while variant 1 only null-checks it
        // with getClass().
        Integer changed = (Integer) obj2;
        switch (this.$variant) {
            case 0: {
                int intValue = changed;
                // Flags 2 give false here, while flags 0, 1 or 3 give true.
                boolean shouldCompose = (intValue & 3) != 2;
                int forceFlag = intValue & 1;
                androidx.compose.runtime.Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                    androidx.compose.ui.graphics.Color[] gradientColors = new androidx.compose.ui.graphics.Color[3];
                    // consume is called once per stop, so each stop reads LocalAppColors afresh on
                    // this pass and the gradient follows theme changes on the next composition.
                    androidx.compose.runtime.ProvidableCompositionLocal compositionLocalKey = AppColorsKt.getLocalAppColors();
                    // Stops are surface with $alpha and 0.3, background with $alpha and 0.14, then
                    // plain background. All are read from LocalAppColors on each pass.
                    gradientColors[0] = (androidx.compose.ui.graphics.Color) androidx.compose.ui.graphics.bridge.ColorBridge.box(androidx.compose.ui.graphics.bridge.ColorLerpBridge.lerp(AppColorsBridge.surface((AppColors) composerImpl.consume(compositionLocalKey)), this.$alpha, 0.3f));
                    gradientColors[1] = (androidx.compose.ui.graphics.Color) androidx.compose.ui.graphics.bridge.ColorBridge.box(androidx.compose.ui.graphics.bridge.ColorLerpBridge.lerp(AppColorsBridge.background((AppColors) composerImpl.consume(compositionLocalKey)), this.$alpha, 0.14f));
                    gradientColors[2] = (androidx.compose.ui.graphics.Color) androidx.compose.ui.graphics.bridge.ColorBridge.box(AppColorsBridge.background((AppColors) composerImpl.consume(compositionLocalKey)));
                    // The background uses a rectangle shape at alpha 1.0f, and the Box receives
                    // flag word 0.
                    androidx.compose.foundation.layout.BoxKt.Box(androidx.compose.foundation.BackgroundKt.background(fillElement, androidx.compose.ui.graphics.bridge.VerticalGradientBridge.verticalGradient(CollectionsKt.listOf(gradientColors)), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f), composer, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                changed.getClass();
                // The flag word is always built from the constant 1, with only bit 0 set.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                GradientBackgrounds.Backdrop(this.$alpha, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Selects variant 1, the Backdrop call.
     */
    public GradientBackgroundContent(long alpha, int changed) {
        this.$variant = 1;
        this.$alpha = alpha;
    }
}
