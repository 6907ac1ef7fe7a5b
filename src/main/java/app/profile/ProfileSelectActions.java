/*
 * A handler that clears the selected and PIN states and then stores the profile in profileState.
 * Kind 0 stores the profile as it is, and any other kind wraps it in a ProfileActionEdit. Both
 * branches clear the other two states first.
 */
package app.profile;

import androidx.compose.runtime.MutableState;

import com.sysalin.tv.domain.model.UserProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileSelectActions implements Function0 {
    public final UserProfile profile;
    public final MutableState selectedState;
    public final MutableState pinState;
    public final MutableState profileState;
    public final int kind;

    public ProfileSelectActions(UserProfile userProfile, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.kind = i;
        this.profile = userProfile;
        this.selectedState = mutableState;
        this.pinState = mutableState2;
        this.profileState = mutableState3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.selectedState.setValue(null);
                this.pinState.setValue(null);
                this.profileState.setValue(this.profile);
                return Unit.INSTANCE;
            default:
                this.selectedState.setValue(null);
                this.pinState.setValue(null);
                // profileState therefore holds either a UserProfile or a ProfileActionEdit,
                // depending on kind.
                ProfileActionEdit action = new ProfileActionEdit(this.profile);
                this.profileState.setValue(action);
                return Unit.INSTANCE;
        }
    }
}
