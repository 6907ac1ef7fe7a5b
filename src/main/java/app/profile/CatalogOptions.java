/*
 * Maps an integer to an offset for an animated content transition. kind picks the formula, and
 * whether the scope's target state is null picks the sign.
 */
package app.profile;

import androidx.compose.animation.AnimatedContentTransitionScope;

import kotlin.jvm.functions.Function1;

public final class CatalogOptions implements Function1 {
    public final int kind;
    public final AnimatedContentTransitionScope scope;

    public CatalogOptions(AnimatedContentTransitionScope animatedContentScope2, int i) {
        this.kind = i;
        this.scope = animatedContentScope2;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        switch (this.kind) {
            case 0:
                // For kind 0, a null target gives -n/10 and a non-null target gives n/12. For
                // example, 120 gives -12 or 10; integer division truncates toward zero.
                return this.scope.getTargetState() == null ? (-intValue) / 10 : intValue / 12;
            default:
                // Any other kind divides by 12 in both cases and negates when the target is
                // non-null, so 120 gives -10 or 10.
                return (this.scope.getTargetState() != null ? -intValue : intValue) / 12;
        }
    }
}
