// Hands on to app.search.SearchScreenKt.VoiceSearchScreen (project composable, as ComposeContentLambda kind 6
// calls it), composer and mask unchanged, so decompiled-style Kotlin callers (app.nav.NavRouteContent) can pass them.
package app.search.bridge;

import androidx.compose.runtime.Composer;
import app.search.SearchScreenKt;
import app.search.SearchViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class SearchScreenBridge {
    private SearchScreenBridge() {
    }

    public static void VoiceSearchScreen(SearchViewModel viewModel, Function3 onSearch, Function3 onError, Function0 onResult,
            Composer composer, int changed) {
        SearchScreenKt.VoiceSearchScreen(viewModel, onSearch, onError, onResult, composer, changed);
    }
}
