/*
 * Restart lambda for CardComposables.Toggle. It keeps checked, size and the content lambda, and
 * replays the call with the supplied Composer, casting content to Function2.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ToggleContent implements Function2 {
    public final boolean checked;
    public final float size;
    public final androidx.compose.runtime.internal.ComposableLambda content;

    public ToggleContent(boolean checked, float size, androidx.compose.runtime.internal.ComposableLambda content, int changed) {
        this.checked = checked;
        this.size = size;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        ((Integer) o1).getClass();
        // The flag word comes from a fixed constant run through updateChangedFlags, so it is the
        // same on every replay.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
        CardComposables.Toggle(this.checked, size, (kotlin.jvm.functions.Function2) this.content, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
