// Hands on to the composable app.ui2.PosterCardKt.PosterCard with the composer and the $changed and
// $default masks unchanged, for Kotlin callers written with an explicit composer (the Compose plugin
// rejects their direct calls).
package app.ui2.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import app.ui2.PosterCardKt;
import app.ui2.PosterCardStyle;
import com.sysalin.tv.domain.model.MetaPreview;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PosterCardBridge {

    private PosterCardBridge() {
    }

    public static void PosterCard(MetaPreview item, Function0<Unit> onClick, Modifier modifier, PosterCardStyle cardStyle,
            boolean showLabels, boolean isWatched, boolean isMovieWatched, FocusRequester focusRequester,
            FocusRequester upFocusRequester, FocusRequester downFocusRequester, Object unusedSlot10,
            Function0<Unit> onLongPress, Function0<Unit> onFocus, Composer composer, int changed, int changed1, int defaults) {
        PosterCardKt.PosterCard(item, onClick, modifier, cardStyle, showLabels, isWatched, isMovieWatched, focusRequester,
                upFocusRequester, downFocusRequester, unusedSlot10, onLongPress, onFocus, composer, changed, changed1, defaults);
    }
}
