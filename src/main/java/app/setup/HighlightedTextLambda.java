package app.setup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts AuthComposablesKt.HighlightedText with the arguments it was called with, the changed bits marked
 * as forced (changed | 1), when its recompose scope is invalidated. The kind argument is the one its constructor call passes; it picks nothing.
 */
public final class HighlightedTextLambda implements Function2 {
    private final String text;
    private final long background;
    private final long textColor;
    private final int changed;
    private final int kind;

    public HighlightedTextLambda(String text, long background, long textColor, int changed, int kind) {
        this.text = text;
        this.background = background;
        this.textColor = textColor;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        AuthComposablesKt.HighlightedText(text, background, textColor, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
