// Hands on to app.search.SearchScreenKt.VoiceSearchScreen (project composable, as ComposeContentLambda kind 6
// calls it) and RecentSearches (as app.ui.DeferredScreenContent kind 2 and the pending app.ui.ScreenContentLambda3 kind 1
// call it), composer and mask unchanged, so decompiled-style Kotlin callers (app.nav.NavRouteContent) can pass them.
package app.search.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import app.search.SearchScreenKt;
import app.search.SearchViewModel;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SearchScreenBridge {
    private SearchScreenBridge() {
    }

    public static void VoiceSearchScreen(SearchViewModel viewModel, Function3 onSearch, Function3 onError, Function0 onResult,
            Composer composer, int changed) {
        SearchScreenKt.VoiceSearchScreen(viewModel, onSearch, onError, onResult, composer, changed);
    }

    public static void RecentSearches(List searches, Function1 callback, Function0 onDone, Function1 callback2, Function1 callback3,
            FocusRequester focusRequester, FocusRequester focusRequester2, Modifier modifier, Composer composer, int changed) {
        SearchScreenKt.RecentSearches(searches, callback, onDone, callback2, callback3, focusRequester, focusRequester2, modifier,
                composer, changed);
    }
}
