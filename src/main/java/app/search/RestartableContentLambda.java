/*
 * Restart lambda that replays CarryStoresContinuation.SearchResults with ten captured arguments
 * when its scope recomposes. invoke takes the Composer from its first argument and only
 * cast-checks the Integer in its second.
 */
package app.search;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RestartableContentLambda implements Function2 {

    public final String query;
    public final List items;
    public final FocusRequester scrollState;
    public final Function1 onSelect;
    public final Function0 onBack;
    public final Function0 onRetry;
    public final Function0 onLongPress;
    public final Function1 onPlay;
    public final Modifier modifier;
    public final Function0 onClose;

    /**
     * The arguments are kept in call order, and the Composer is supplied later by invoke.
     */
    public RestartableContentLambda(String query, List items, FocusRequester scrollState,
                                    Function1 onSelect, Function0 onBack, Function0 onRetry,
                                    Function0 onLongPress, Function1 onPlay, Modifier modifier,
                                    Function0 onClose, int changed) {
        this.query = query;
        this.items = items;
        this.scrollState = scrollState;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onLongPress = onLongPress;
        this.onPlay = onPlay;
        this.modifier = modifier;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer c = (Composer) p0;
        ((Integer) p1).getClass();
        // The mask comes from the fixed value 385 rather than from any stored field, so every
        // replay passes the same flags no matter how the first call was made.
        int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
        CarryStoresContinuation.SearchResults(query, items, scrollState, onSelect, onBack, onRetry, onLongPress, onPlay, modifier, onClose, c, n);
        return Unit.INSTANCE;
    }
}
