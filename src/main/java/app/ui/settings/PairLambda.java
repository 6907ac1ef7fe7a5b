/*
 * Replays one of two composable calls by caseId. Case 0 calls SettingsScreensKt.LabeledValueRow
 * with two Strings and a long; case 1 forwards a Modifier, a long and a callback to sa.c1_2.s.
 */
package app.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PairLambda implements Function2 {
    public final int caseId;
    public final Object $first;
    /**
     * Used as the trailing int in case 0, but as the flag word, ORed with 1, in case 1.
     */
    public final int $flags;
    public final Object $second;
    public final long $value;

    /**
     * Constructor for case 0; $first and $second must be Strings, because invoke casts them back.
     */
    public PairLambda(int i, int i2, long j, String str, String str2) {
        this.caseId = 0;
        this.$first = str;
        this.$second = str2;
        this.$value = j;
        this.$flags = i2;
    }

    /**
     * Constructor for case 1; $second must hold the Function1 that invoke casts it to.
     */
    public PairLambda(androidx.compose.ui.Modifier modifier, long j, Function1 function1, int i) {
        this.caseId = 1;
        this.$first = modifier;
        this.$value = j;
        this.$second = function1;
        this.$flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                String str = (String) this.$first;
                String str2 = (String) this.$second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Case 0 passes the fixed flag value 1 through updateChangedFlags, so only $flags
                // varies between instances.
                int I = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SettingsScreensKt.LabeledValueRow(str, str2, this.$value, composer, I, this.$flags);
                return Unit.INSTANCE;
            default:
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.$first;
                Function1 function1 = (Function1) this.$second;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int I2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                sa.c1_2.s(modifier, this.$value, function1, (androidx.compose.runtime.Composer) obj, I2);
                return Unit.INSTANCE;
        }
    }
}
