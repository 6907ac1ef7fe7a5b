/*
 * Function0 that picks a FocusRequester each time it is called. It reads activeState at call time,
 * so a change to that state changes the next answer. The checks run in a fixed order, so an active
 * state wins even when useDefault is true.
 */
package app.ui.detail;

import kotlin.jvm.functions.Function0;

/**
 * Chooses the focus requester: the active one while activeState is true, otherwise androidx.compose.ui.focus.FocusRequester.Companion.getCancel() when
 * useDefault is set, otherwise the fallback.
 */
public final class SelectedValueProvider implements Function0 {
    public final int kind;
    public final androidx.compose.ui.focus.FocusRequester activeRequester;
    public final boolean useDefault;
    public final androidx.compose.ui.focus.FocusRequester fallbackRequester;
    /**
     * Must hold a Boolean. Any other value fails the cast in invoke.
     */
    public final androidx.compose.runtime.MutableState activeState;

    public SelectedValueProvider(final androidx.compose.ui.focus.FocusRequester activeRequester, final boolean useDefault, final androidx.compose.ui.focus.FocusRequester fallbackRequester, final androidx.compose.runtime.MutableState activeState, final int kind) {
        this.kind = kind;
        this.activeRequester = activeRequester;
        this.useDefault = useDefault;
        this.fallbackRequester = fallbackRequester;
        this.activeState = activeState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                if (((Boolean)this.activeState.getValue()).booleanValue()) {
                    return this.activeRequester;
                }
                if (this.useDefault) {
                    return androidx.compose.ui.focus.FocusRequester.Companion.getCancel();
                }
                return this.fallbackRequester;
            }
            // This branch and the default branch are identical, so kind never changes the result.
            case 0: {
                if (((Boolean)this.activeState.getValue()).booleanValue()) {
                    return this.activeRequester;
                }
                if (this.useDefault) {
                    return androidx.compose.ui.focus.FocusRequester.Companion.getCancel();
                }
                return this.fallbackRequester;
            }
        }
    }
}
