package app.ui.screens;

import kotlin.jvm.functions.Function0;

public final class ProfileLockScreen
implements Function0 {
    public final int kind;
    public final Object target;

    // this form always takes the default branch of invoke()
    public ProfileLockScreen(int n, androidx.compose.runtime.MutableIntState state) {
        this.kind = 2;
        this.target = state;
    }

    /**
     * n must be 0 or 1 here. Any other value reaches the default branch, whose cast to androidx.compose.runtime.MutableIntState
     * throws ClassCastException.
     */
    public ProfileLockScreen(androidx.compose.animation.core.Transition scope, int n) {
        this.kind = n;
        this.target = scope;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        Object object = this.target;
        switch (n) {
            default: {
                androidx.compose.runtime.MutableIntState state = (androidx.compose.runtime.MutableIntState)object;
                // This branch returns false whatever getIntValue() returns.
                if (state.getIntValue() >= 0) {
                    state.getIntValue();
                }
                return false;
            }
            case 1: {
                return ((androidx.compose.animation.core.Transition)object).getCurrentState();
            }
            // Case 0 falls out of the switch to the return below.
            case 0: 
        }
        return ((androidx.compose.animation.core.Transition)object).getTargetState();
    }
}
