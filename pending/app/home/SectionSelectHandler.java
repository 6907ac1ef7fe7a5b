package app.home;

import g1.MutableIntState;
import g1.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets the page index and the section key together. Kind 0 selects "upcoming_section"; any other
 * kind selects "continue_watching".
 */
public final class SectionSelectHandler implements Function1 {
    public final int kind;
    public final MutableIntState pageState;
    public final MutableState sectionState;

    public SectionSelectHandler(MutableIntState pageState, MutableState sectionState, int kind) {
        this.kind = kind;
        this.pageState = pageState;
        this.sectionState = sectionState;
    }

    @Override
    public final Object invoke(Object a) {
        int kind = this.kind;
        // Unboxing throws NullPointerException if invoked with null.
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
