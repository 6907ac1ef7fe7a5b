// Hands on to app.search.T9KeyboardKt.SearchScreen (the T9 keypad, project composable), composer and mask unchanged,
// so decompiled-style Kotlin callers (app.ui.SearchScreenContent's T9 panel) can pass them.
package app.search.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import app.search.T9KeyboardKt;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class T9SearchBridge {
    private T9SearchBridge() {
    }

    public static void T9SearchPanel(String query, List suggestions, List vocabulary, FocusRequester firstKeyFocusRequester,
            Function1 onQueryChanged, Function0 onSubmit, Function1 onPickSuggestion, Function0 onSwitchToQwerty,
            Modifier modifier, Composer composer, int changed) {
        T9KeyboardKt.SearchScreen(query, suggestions, vocabulary, firstKeyFocusRequester, onQueryChanged, onSubmit,
                onPickSuggestion, onSwitchToQwerty, modifier, composer, changed);
    }
}
