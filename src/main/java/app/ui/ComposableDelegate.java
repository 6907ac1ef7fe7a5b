/*
 * Captures the arguments of one of several composable calls so that invoke, given a Composer and
 * an Integer, can repeat that call. $kind selects the target and four Object slots hold its
 * arguments. Both general constructors put their function parameter in $accValue and their third
 * Object in $title; they differ only in parameter order and type. A third constructor fixes kind 5
 * for Markdown headers. In kinds 0 to 4, flags is the stored changed mask, while the Markdown
 * branch passes it as a separate final argument.
 */
package app.ui;

import coil3.compose.AsyncImagePainter;

import com.mikepenz.markdown.compose.elements.MarkdownHeaderKt;
import app.player.EpisodeScreenKt;
import app.player.PlayerUiState;
import app.ui.settings.ImageContentKt;
import app.ui.settings.ImageSource;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableDelegate implements Function2 {
    // Selects which composable this lambda calls.
    public final int $kind;
    /**
     * The four Object slots take their types from the kind. $accValue, for example, is a Function1
     * in kinds 0 to 3, a ComposableLambdaImpl in kind 4 and an IElementType in the default branch.
     */
    public final Object $value;
    public final Object $accTitle;
    public final Object $title;
    public final Object $accValue;
    /**
     * In kinds 0 to 4, flags is ORed with 1 before updateChangedFlags, so a stored 6 is passed in
     * as 7.
     */
    public final int flags;

    public ComposableDelegate(Object obj, Object obj2, Object obj3, Function function, int i, int kind) {
        this.$kind = kind;
        this.$value = obj;
        this.$accTitle = obj2;
        this.$title = obj3;
        this.$accValue = function;
        this.flags = i;
    }

    public ComposableDelegate(Object obj, Object obj2, Function1 function1, Object obj3, int i, int kind) {
        this.$kind = kind;
        this.$value = obj;
        this.$accTitle = obj2;
        this.$accValue = function1;
        this.$title = obj3;
        this.flags = i;
    }

    /**
     * Fixes kind 5 and stores its last parameter in flags. The default branch reads the four slots
     * as String, ASTNode, TextStyle and IElementType.
     */
    public ComposableDelegate(String value, org.intellij.markdown.ast.ASTNode accTitle, androidx.compose.ui.text.TextStyle title, org.intellij.markdown.IElementType accValue, int i, int flags) {
        this.$kind = 5;
        this.$value = value;
        this.$accTitle = accTitle;
        this.$title = title;
        this.$accValue = accValue;
        this.flags = flags;
    }

    /**
     * Casts obj to Composer in each branch and returns Unit.INSTANCE. Every $kind other than 0 to
     * 4 reaches MarkdownHeader.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$kind) {
            // intValue here and getClass in the other branches both require obj2 to be an Integer.
            // A non-Integer throws ClassCastException and null throws NullPointerException.
            case 0:
                ((Integer) obj2).intValue();
                SettingsComponents.SettingsEntry((String) this.$value, (String) this.$accTitle, (Function1) this.$accValue, (String) this.$title, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                // The trailing 0 is passed after the changed mask. $title must be the
                // LifecycleOwner, and $accTitle goes in without a cast.
                androidx.lifecycle.compose.LifecycleEffectKt.LifecycleResumeEffect((Boolean) this.$value, this.$accTitle, (androidx.lifecycle.LifecycleOwner) this.$title, (Function1) this.$accValue, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0);
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                EpisodeScreenKt.SeasonTabs((List) this.$value, (Integer) this.$accTitle, (androidx.compose.ui.focus.FocusRequester) this.$title, (Function1) this.$accValue, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).getClass();
                EpisodeScreenKt.EpisodesListContent((PlayerUiState) this.$value, (androidx.compose.ui.focus.FocusRequester) this.$accTitle, (Function1) this.$accValue, (Function1) this.$title, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 4:
                ((Integer) obj2).getClass();
                ImageContentKt.ImageContent((ImageSource) this.$value, (AsyncImagePainter) this.$accTitle, (Function0) this.$title, (androidx.compose.runtime.internal.ComposableLambdaImpl) this.$accValue, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                // Unlike the other branches, the changed mask here is built from a constant 1, and
                // flags goes in as the final argument instead.
                MarkdownHeaderKt.MarkdownHeader((String) this.$value, (org.intellij.markdown.ast.ASTNode) this.$accTitle, (androidx.compose.ui.text.TextStyle) this.$title, (org.intellij.markdown.IElementType) this.$accValue, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                return Unit.INSTANCE;
        }
    }
}
