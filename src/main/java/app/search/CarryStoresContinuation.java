package app.search;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Java bridge for the search results composable that RestartableContentLambda calls again on
 * restart; the caller's changed mask is passed on as it is.
 */
public final class CarryStoresContinuation {

    private CarryStoresContinuation() {
    }

    public static void SearchResults(String query, List items, FocusRequester scrollState,
                                     Function1 onSelect, Function0 onBack, Function0 onRetry,
                                     Function0 onLongPress, Function1 onPlay, Modifier modifier,
                                     Function0 onClose, Composer composer, int changed) {
        SearchResultsPaneKt.SearchResults(query, items, scrollState, onSelect, onBack, onRetry,
                onLongPress, onPlay, modifier, onClose, composer, changed);
    }

    /** Hands on to SearchResultsPaneKt.ActionChip with the boxed padding's value; masks unchanged. */
    public static void ActionChip(String title, androidx.compose.ui.unit.Dp padding, Function0 onClick,
                                  Modifier modifier, boolean enabled, Composer composer, int changed, int defaults) {
        SearchResultsPaneKt.ActionChip(title, padding.getValue(), onClick, modifier, enabled, composer, changed, defaults);
    }
}
