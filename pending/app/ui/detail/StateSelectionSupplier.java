package app.ui.detail;

import app.player.AddonSyncJob;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The meaning of primary, fallback and target depends on the variant, and each branch casts them
 * to its own types.
 */
public final class StateSelectionSupplier implements Function0 {
    public final int variant;
    public final boolean enabled;
    public final Object primary;
    public final Object fallback;
    public final Object target;

    /**
     * Always sets variant 1. The three states are read as Boolean values in invoke.
     */
    public StateSelectionSupplier(boolean enabled, g1.g3_2 primary, g1.g3_2 fallback, g1.k1_2 target) {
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
                    b2.a0_2 focusRequester = (b2.a0_2) this.primary;
                    g1.g3_2 useFallback = (g1.k1_2) target;
                    g1.g3_2 fallbackState = (g1.k1_2) this.fallback;
                    // The fallback wins whenever useFallback is true, even when enabled is false.
                    // Only otherwise does enabled switch to b2.a0_2.c, and with neither the
                    // primary requester is returned.
                    if ((Boolean) useFallback.getValue()) {
                        focusRequester = (b2.a0_2) fallbackState.getValue();
                    } else if (enabled) {
                        focusRequester = b2.a0_2.c;
                    }
                    return focusRequester;
                }
            case 1:
                {
                    g1.g3_2 primaryState = (g1.g3_2) this.primary;
                    g1.g3_2 fallbackState = (g1.g3_2) this.fallback;
                    g1.g3_2 targetState = (g1.k1_2) target;
                    // && short-circuits, so with enabled false no state is read. For example,
                    // enabled true, primary false, fallback true and target true gives true.
                    return enabled && ((Boolean) primaryState.getValue() || (Boolean) fallbackState.getValue())
                            && (Boolean) targetState.getValue();
                }
            default:
                {
                    Function1 onEnabled = (Function1) this.primary;
                    AddonSyncJob job = (AddonSyncJob) target;
                    Function1 onDisabled = (Function1) this.fallback;
                    // Exactly one of the two callbacks runs, always with the same job.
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
     * The parameter order is primary, target, fallback, which differs from the field order.
     * Swapping the last two changes which value each branch casts.
     */
    public StateSelectionSupplier(boolean enabled, Object primary, Object target, Object fallback, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.primary = primary;
        this.target = target;
        this.fallback = fallback;
    }
}
