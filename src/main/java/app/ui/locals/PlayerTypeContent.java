package app.ui.locals;

import com.mikepenz.markdown.model.State;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

import com.mikepenz.markdown.compose.components.MarkdownComponents;

import androidx.compose.ui.Modifier;
/**
 * Chooses one of three content lambdas by the concrete markdown State subtype. A new subtype needs its
 * own branch, or it reaches the throw.
 */
public final class PlayerTypeContent implements Function2 {
    public final State playerType;
    public final Function3 movieContent;
    public final Modifier modifier;
    public final Function3 seriesContent;
    public final Function5 sourceContent;
    public final MarkdownComponents listener;

    public PlayerTypeContent(
            State playerType,
            Function3 movieContent,
            Modifier modifier,
            Function3 seriesContent,
            Function5 sourceContent,
            MarkdownComponents listener
    ) {
        this.playerType = playerType;
        this.movieContent = movieContent;
        this.modifier = modifier;
        this.seriesContent = seriesContent;
        this.sourceContent = sourceContent;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();

        // Every branch is skipped only when the low two bits of changed equal 2 and getSkipping() is true.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            State playerType = this.playerType;
            if (playerType instanceof State.Error) {
                // Each branch opens with its own constant in startReplaceGroup and closes with endReplaceGroup(). The
                // constants must stay distinct.
                composer.startReplaceGroup(-900495891);
                movieContent.invoke(modifier, composer, 0);
                composer.endReplaceGroup();
            } else if (playerType instanceof State.Loading) {
                composer.startReplaceGroup(-900494353);
                seriesContent.invoke(modifier, composer, 0);
                composer.endReplaceGroup();
            } else if (playerType instanceof State.Success) {
                composer.startReplaceGroup(-900492731);
                // Only the source branch also receives the player type and the listener.
                sourceContent.invoke(playerType, listener, modifier, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-900497619);
                composer.endReplaceGroup();
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }

        return Unit.INSTANCE;
    }
}
