/*
 * When invoked, forwards its two stored strings to a labelValueRow function. kind picks the owner
 * of that function: 0 for DiagnosticsRenderer, 1 for InfoRows, 2 for CardAction and any other
 * value for DetailRows; each is the label/value row DiagnosticsComposables.labelRow (default colour).
 */
package app.player;

import app.ui.settings.DiagnosticsComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamInvoker implements Function2 {
    public final int kind;

    public final String first;
    public final String second;

    public ParamInvoker(String str, String str2, int i, int i2) {
        this.kind = i2;
        this.first = str;
        this.second = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:  {
                int changedInstance1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                DiagnosticsComposables.labelRow(first, second, 0L, (androidx.compose.runtime.Composer) obj, changedInstance1, 4);
                return Unit.INSTANCE;
            }
            case 1:  {
                int changedInstance1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                DiagnosticsComposables.labelRow(first, second, 0L, (androidx.compose.runtime.Composer) obj, changedInstance1, 4);
                return Unit.INSTANCE;
            }
            case 2:  {
                int changedInstance1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                DiagnosticsComposables.labelRow(first, second, 0L, (androidx.compose.runtime.Composer) obj, changedInstance1, 4);
                return Unit.INSTANCE;
            }
            default:  {
                int changedInstance1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                DiagnosticsComposables.labelRow(first, second, 0L, (androidx.compose.runtime.Composer) obj, changedInstance1, 4);
                return Unit.INSTANCE;
            }
        }
    }
}
