/*
 * A Compose content lambda that stores seven arguments and, when invoked with a Composer, passes
 * them unchanged to CardItem.content with a fixed changed-flags value.
 */
package app.home;

import card.CardItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final Function0 footer;
    public final Function0 header;
    public final int itemCount;
    public final androidx.compose.ui.Modifier itemContent;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    public final int columnCount;

    /**
     * The Modifier argument is stored in the field named itemContent, which invoke passes as the
     * fifth argument of CardItem.content.
     */
    public ContentLambda(Function0 header, Function0 footer, int itemCount, int columnCount, androidx.compose.ui.Modifier modifier, Function0 onRetry, Function0 onDismiss, int i) {
        this.header = header;
        this.footer = footer;
        this.itemCount = itemCount;
        this.columnCount = columnCount;
        this.itemContent = modifier;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        ((Integer) value2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        // A fixed value is passed through updateChangedFlags instead of the incoming flags.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1769527);
        CardItem.content(this.header, this.footer, this.itemCount, this.columnCount, this.itemContent, this.onRetry, this.onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
