/*
 * Forwards one fixed MetaCastMember to onClick when run and returns Unit. All three branches do
 * the same, so kind does not change the outcome.
 */
package app.ui.detail;

import com.sysalin.tv.domain.model.MetaCastMember;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MemberClickAction implements Function0 {
    public final int kind;
    public final Function1 onClick;
    public final MetaCastMember member;

    public MemberClickAction(Function1 onClick, MetaCastMember member, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        // The same member reference is sent on every invoke, as fixed at construction.
        this.member = member;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                this.onClick.invoke(this.member);
                return Unit.INSTANCE;
            }
            case 1: {
                this.onClick.invoke(this.member);
                return Unit.INSTANCE;
            }
            default: {
                this.onClick.invoke(this.member);
                return Unit.INSTANCE;
            }
        }
    }
}
