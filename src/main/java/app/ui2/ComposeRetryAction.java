/*
 * Calls PreferenceStore.PreferenceTimed again with the captured modifier and long when invoked
 * with a Composer; the int second argument is unboxed and its value ignored.
 */
package app.ui2;

import app.coroutines2.PreferenceStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRetryAction implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final long time;
    public final int changed;
    public final int extra;

    public ComposeRetryAction(androidx.compose.ui.Modifier modifier, long j, int i, int i2) {
        this.modifier = modifier;
        this.time = j;
        this.changed = i;
        this.extra = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // changed gets the low force bit added before updateChangedFlags. extra is passed through
        // untouched as the final argument.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PreferenceStore.PreferenceTimed(this.modifier, this.time, composer, updateChangedFlags, this.extra);
        return Unit.INSTANCE;
    }
}
