/*
 * Handles a selection index by storing it in an int state, then setting a section key string in a
 * second state. Kind 0 writes upcoming_section, and every other kind writes continue_watching.
 */
package app.home;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SectionSelectHandler implements Function1 {
    public final int kind;
    public final androidx.compose.runtime.MutableIntState pageState;
    public final androidx.compose.runtime.MutableState sectionState;

    public SectionSelectHandler(androidx.compose.runtime.MutableIntState pageState, androidx.compose.runtime.MutableState sectionState, int kind) {
        this.kind = kind;
        this.pageState = pageState;
        this.sectionState = sectionState;
    }

    @Override
    public final Object invoke(Object a) {
        int kind = this.kind;
        // A null or non-Integer argument throws before either state changes, so the index and the
        // section key are never left half-updated.
        int intValue = (Integer) a;
        switch (kind) {
            case 0:
            {
                pageState.setIntValue(intValue);
                sectionState.setValue("upcoming_section");
                return Unit.INSTANCE;
            }
            default:
            {
                pageState.setIntValue(intValue);
                sectionState.setValue("continue_watching");
                return Unit.INSTANCE;
            }
        }
    }
}
