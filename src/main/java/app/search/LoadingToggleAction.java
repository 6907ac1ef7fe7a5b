/*
 * Callback that writes a Boolean into a Compose state, then asks a FocusRequester for focus
 * through a bridge helper. The four-argument constructor takes kind explicitly, while the
 * two-argument one fixes kind 1. Every branch runs the same sequence, state first and focus
 * second, and only the written value differs.
 */
package app.search;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Sets the flag (false for kind 1, true otherwise), then requests focus, ignoring any failure.
public final class LoadingToggleAction implements Function0 {

    public final int kind;
    public final MutableState loading;
    public final FocusRequester repository;

    /**
     * kind 1 makes invoke write false, and 0 or any other value writes true.
     */
    public LoadingToggleAction(androidx.compose.foundation.lazy.LazyItemScope owner, MutableState mutableState,
            FocusRequester registry, int kind) {
        this.kind = kind;
        this.loading = mutableState;
        this.repository = registry;
    }

    @Override
    public final Object invoke() {
        int k = kind;
        FocusRequester repo = repository;
        MutableState mutState = loading;
        switch (k) {
            case 0:
                mutState.setValue(Boolean.TRUE);
                // Any Throwable from requestFocus() is caught and wrapped in a Result that is dropped, so the
                // flag change stays and nothing reaches the caller.
                try {
                    Result.Companion companion = Result.Companion;
                    FocusRequester focusCompanion = FocusRequester.Companion.getDefault();
                    androidx.compose.ui.focus.bridge.FocusRequesterBridge.requestFocus(repo);
                } catch (Throwable tempError) {
                    Result.Companion companion = Result.Companion;
                    ResultKt.createFailure(tempError);
                }
                return Unit.INSTANCE;
            case 1:
                // This is the only branch that writes false. Focus is still requested afterwards,
                // with failures handled as in the other branches.
                mutState.setValue(Boolean.FALSE);
                try {
                    Result.Companion companion = Result.Companion;
                    FocusRequester focusCompanion = FocusRequester.Companion.getDefault();
                    androidx.compose.ui.focus.bridge.FocusRequesterBridge.requestFocus(repo);
                } catch (Throwable tempError2) {
                    Result.Companion companion = Result.Companion;
                    ResultKt.createFailure(tempError2);
                }
                return Unit.INSTANCE;
            // Behaves exactly like kind 0.
            default:
                mutState.setValue(Boolean.TRUE);
                try {
                    Result.Companion companion = Result.Companion;
                    FocusRequester focusCompanion = FocusRequester.Companion.getDefault();
                    androidx.compose.ui.focus.bridge.FocusRequesterBridge.requestFocus(repo);
                } catch (Throwable tempError3) {
                    Result.Companion companion = Result.Companion;
                    ResultKt.createFailure(tempError3);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixing kind 1 means callbacks built this way always clear the flag before requesting focus.
     */
    public LoadingToggleAction(MutableState mutableState, FocusRequester registry) {
        this.kind = 1;
        this.loading = mutableState;
        this.repository = registry;
    }
}
