/*
 * Computes one of three results from an enabled flag and three Object slots whose types depend on
 * variant. The results are a focus-requester choice, a combined boolean from snapshot states, or a
 * dispatch of a job to one of two callbacks. The four-argument constructor always builds variant
 * 1. The general constructor takes any variant, and invoke casts the slots without checks, so the
 * caller must pass slots of the matching types.
 */
package app.ui.detail;

import app.player.AddonSyncJob;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateSelectionSupplier implements Function0 {
    public final int variant;
    public final boolean enabled;
    /**
     * A FocusRequester for variant 0, a Boolean State for variant 1 and a Function1 for every
     * other variant.
     */
    public final Object primary;
    public final Object fallback;
    public final Object target;

    public StateSelectionSupplier(boolean enabled, androidx.compose.runtime.State primary, androidx.compose.runtime.State fallback, androidx.compose.runtime.MutableState target) {
        variant = 1;
        this.enabled = enabled;
        this.primary = primary;
        this.fallback = fallback;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) this.primary;
                    androidx.compose.runtime.State useFallback = (androidx.compose.runtime.MutableState) target;
                    androidx.compose.runtime.State fallbackState = (androidx.compose.runtime.MutableState) this.fallback;
                    // The fallback wins whenever useFallback is true, even when enabled is false.
                    // Only otherwise does enabled switch to androidx.compose.ui.focus.FocusRequester.Companion.getCancel(), and with neither the
                    // primary requester is returned.
                    if ((Boolean) useFallback.getValue()) {
                        focusRequester = (androidx.compose.ui.focus.FocusRequester) fallbackState.getValue();
                    } else if (enabled) {
                        focusRequester = androidx.compose.ui.focus.FocusRequester.Companion.getCancel();
                    }
                    return focusRequester;
                }
            case 1:
                {
                    androidx.compose.runtime.State primaryState = (androidx.compose.runtime.State) this.primary;
                    androidx.compose.runtime.State fallbackState = (androidx.compose.runtime.State) this.fallback;
                    androidx.compose.runtime.State targetState = (androidx.compose.runtime.MutableState) target;
                    // enabled is tested first, so when it is false neither state is read.
                    // Otherwise primary or fallback must be true, and target must also be true.
                    // For example, enabled true, primary false, fallback true and target true give
                    // true, while target false gives false.
                    return enabled && ((Boolean) primaryState.getValue() || (Boolean) fallbackState.getValue())
                            && (Boolean) targetState.getValue();
                }
            default:
                {
                    Function1 onEnabled = (Function1) this.primary;
                    AddonSyncJob job = (AddonSyncJob) target;
                    Function1 onDisabled = (Function1) this.fallback;
                    // Exactly one of the two callbacks runs, and both receive the same job.
                    if (enabled) {
                        onEnabled.invoke(job);
                    } else {
                        onDisabled.invoke(job);
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Parameter order here puts target before fallback, unlike the fields and the other
     * constructor. Positional calls must follow this signature.
     */
    public StateSelectionSupplier(boolean enabled, Object primary, Object target, Object fallback, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.primary = primary;
        this.target = target;
        this.fallback = fallback;
    }
}
