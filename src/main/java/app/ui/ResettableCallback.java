/*
 * Runs one of several no-argument actions that feed a Function1 callback from, or alongside, a
 * MutableState, with kind picking the action. Kinds 0 to 3 reset the state and send the callback a
 * fixed value. Kinds 4 to 7 send text derived from the query of a SearchUiState held in the state,
 * and any other kind sends the state's value as a String.
 */
package app.ui;

import app.search.SearchUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ResettableCallback implements Function0 {
    // Selects which of the bundled callback variants runs on invoke.
    public final int kind;
    public final Function1 callback;
    /**
     * Its stored type depends on kind: SearchUiState for kinds 4 to 7, String for the default
     * branch, and a value that null or Boolean.FALSE replaces for kinds 0 to 3.
     */
    public final androidx.compose.runtime.MutableState resetState;

    public ResettableCallback(Function1 callback, androidx.compose.runtime.MutableState resetState, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.resetState = resetState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0, 2 and 3 clear the state before calling back, whereas kind 1 calls back
            // first, so its callback still sees the old state.
            case 0:
                this.resetState.setValue(null);
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke("");
                this.resetState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.resetState.setValue(null);
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.resetState.setValue(null);
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                // Leading and trailing whitespace is removed, so a query of "  star  " is sent as
                // "star".
                this.callback.invoke(StringsKt.trim(((SearchUiState) this.resetState.getValue()).getQuery()).toString());
                return Unit.INSTANCE;
            case 5:
                // Drops one character from the end, so "abc" becomes "ab", and an empty query
                // stays empty.
                this.callback.invoke(StringsKt.dropLast(((SearchUiState) this.resetState.getValue()).getQuery(), 1));
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(StringsKt.trim(((SearchUiState) this.resetState.getValue()).getQuery()).toString());
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(StringsKt.trim(((SearchUiState) this.resetState.getValue()).getQuery()).toString());
                return Unit.INSTANCE;
            default:
                this.callback.invoke((String) this.resetState.getValue());
                return Unit.INSTANCE;
        }
    }
}
