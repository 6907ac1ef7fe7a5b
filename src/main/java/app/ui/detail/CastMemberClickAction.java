/*
 * Reports a click on a cast or preview entry: invoke hands an id to onIdClick, then an entry to
 * onMemberClick, and may then clear selectedState. One constructor takes a String id and a
 * MetaCastMember with a caller-chosen kind. The other takes a PreviewItem and a Function0 and
 * fixes kind at 2. Kinds 0 and 1 read the id and the member straight from item and payload, while
 * other kinds pull both out of the PreviewItem.
 */
package app.ui.detail;

import com.sysalin.tv.domain.model.MetaCastMember;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CastMemberClickAction implements Function0 {
    public final int kind;
    public final Function1 onIdClick;
    /**
     * Holds a String or a PreviewItem depending on the constructor; invoke casts it by kind, so a
     * String paired with kind 2 or higher throws ClassCastException.
     */
    public final Object item;
    public final Function1 onMemberClick;
    public final Object payload;
    public final boolean resetOnClick;
    public final int index;
    public final androidx.compose.runtime.MutableState selectedState;

    public CastMemberClickAction(Function1 onIdClick, PreviewItem item, Function1 onMemberClick, boolean resetOnClick, int index, Function0 payload, androidx.compose.runtime.MutableState selectedState) {
        this.kind = 2;
        this.onIdClick = onIdClick;
        this.item = item;
        this.onMemberClick = onMemberClick;
        this.resetOnClick = resetOnClick;
        this.index = index;
        this.payload = payload;
        this.selectedState = selectedState;
    }

    public CastMemberClickAction(Function1 onIdClick, String item, Function1 onMemberClick, MetaCastMember payload, boolean resetOnClick, int index, androidx.compose.runtime.MutableState selectedState, int kind) {
        this.kind = kind;
        this.onIdClick = onIdClick;
        this.item = item;
        this.onMemberClick = onMemberClick;
        this.payload = payload;
        this.resetOnClick = resetOnClick;
        this.index = index;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                String id = (String)this.item;
                this.onIdClick.invoke(id);
                MetaCastMember member = (MetaCastMember)this.payload;
                this.onMemberClick.invoke(member);
                // With resetOnClick true, index 0 leaves the state as it is while index 3 sets it
                // to false; the two callbacks above have already run either way.
                if(this.resetOnClick && this.index > 0) {
                    this.selectedState.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String id = (String)this.item;
                this.onIdClick.invoke(id);
                MetaCastMember member = (MetaCastMember)this.payload;
                this.onMemberClick.invoke(member);
                if(this.resetOnClick && this.index > 0) {
                    this.selectedState.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            default: {
                PreviewItem preview = (PreviewItem)this.item;
                String id = preview.preview.getId();
                this.onIdClick.invoke(id);
                this.onMemberClick.invoke(preview.entry);
                // Only in this branch, and only when the reset happens, is the stored Function0
                // run, after the state is already false.
                if(this.resetOnClick && this.index > 0) {
                    this.selectedState.setValue(Boolean.FALSE);
                    ((Function0)this.payload).invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
