package card;

import app.home.ContentLambda;

import kotlin.jvm.functions.Function0;

/**
 * The card content restarted through app.home.ContentLambda. Nothing in the code says what it draws beyond its
 * modifier: it is a box on [modifier]; its four callbacks and two counts are kept for the restart only.
 */
public final class CardItem {
    private CardItem() {
    }

    public static void content(Function0 header, Function0 footer, int itemCount, int columnCount, androidx.compose.ui.Modifier modifier, Function0 onRetry, Function0 onDismiss, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer composerImpl = composer.startRestartGroup(-1291760843);
        if (composerImpl.shouldExecute(true, changed & 1)) {
            androidx.compose.foundation.layout.BoxKt.Box(modifier, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentLambda(header, footer, itemCount, columnCount, modifier, onRetry, onDismiss, changed));
        }
    }
}
