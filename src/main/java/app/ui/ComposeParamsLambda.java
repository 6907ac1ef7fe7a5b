/*
 * Wraps one of two collection-editor composables as a Function2 of a Composer and a number. Both
 * composables take the same four strings, a Function1 and a changed mask. Mode 0 renders
 * CollectionEditorField, and mode 1 or any other mode renders CollectionEditorRow. Both branches
 * pass the updated mask first and the Composer second.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeParamsLambda implements Function2 {

    // Selects which composable invoke() renders.
    public final int mode;

    public final String text2;

    public final String text3;

    public final String text1;

    public final String text4;

    public final Function1 onChange;

    /**
     * Caller-supplied changed mask, kept so that every invoke passes the same adjusted value.
     */
    public final int changedFlags;

    /**
     * Mode 0 takes the Function1 third, between the strings; invoke still passes onChange last.
     */
    public ComposeParamsLambda(String str, String str2, Function1 function1, String str3, String str4, int changedFlags) {
        this.mode = 0;
        this.text1 = str;
        this.text2 = str2;
        this.onChange = function1;
        this.text3 = str3;
        this.text4 = str4;
        this.changedFlags = changedFlags;
    }

    /**
     * Mode 1 takes the four strings in order and the Function1 last.
     */
    public ComposeParamsLambda(String str, String str2, String str3, String str4, Function1 function1, int changedFlags) {
        this.mode = 1;
        this.text1 = str;
        this.text2 = str2;
        this.text3 = str3;
        this.text4 = str4;
        this.onChange = function1;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                ((Number) obj2).intValue();
                // Bit 0 is forced on before updateChangedFlags: changedFlags 6 becomes 7, and 7 stays 7.
                CollectionEditorComponentsKt.CollectionEditorField(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), (Composer) obj, this.text1, this.text2, this.text3, this.text4, this.onChange);
                return unit;
            default:
                ((Number) obj2).intValue();
                // Same argument order and mask handling as mode 0, only the target composable
                // differs.
                CollectionEditorComponentsKt.CollectionEditorRow(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), (Composer) obj, this.text1, this.text2, this.text3, this.text4, this.onChange);
                return unit;
        }
    }
}
