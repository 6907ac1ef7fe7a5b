/*
 * Stores the arguments of one of three composable calls and, when invoked with a Composer and an
 * int, calls that composable again with them. The constructor used sets the kind, and the kind
 * picks the composable: kind 0 calls BellebexSettingsScreens.showProviderCard, kind 1 calls
 * CardAction.SelectionDialog and kind 2 calls MarkdownText. The six Object fields are cast back in
 * invoke to the types of the constructor that filled them, so what a field means depends on the
 * kind. Each call returns Unit.INSTANCE.
 */
package app.ui.settings;

import app.bellebex.BellebexProvider;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeScreenAction implements Function2 {
    // Selects which composable invoke() renders.
    public final int kind;
    /**
     * Holds the provider for kind 0, the selected string for kind 1 and the markdown AST node for
     * kind 2, and each case of invoke casts it to match.
     */
    public final Object subject;
    public final String label;
    public final Object data;
    public final Object handler;
    public final Object action;
    public final Object extra;
    // Changed flags of the original call, passed on when recomposing.
    public final int changed;

    /**
     * Kind 0 keeps the arguments for showProviderCard in the order that call takes them.
     */
    public ComposeScreenAction(BellebexProvider subject, String label, CatalogRepository data, Function1 handler, Function0 action, Function0 extra, int changed) {
        this.kind = 0;
        this.subject = subject;
        this.label = label;
        this.data = data;
        this.handler = handler;
        this.action = action;
        this.extra = extra;
        this.changed = changed;
    }

    /**
     * Kind 2 has no case of its own and is handled by default. Any kind other than 0 or 1
     * therefore renders MarkdownText.
     */
    public ComposeScreenAction(String label, org.intellij.markdown.ast.ASTNode subject, androidx.compose.ui.text.TextStyle data, androidx.compose.ui.Modifier handler, org.intellij.markdown.IElementType action, com.mikepenz.markdown.annotator.AnnotatorSettings extra, int changed) {
        this.kind = 2;
        this.label = label;
        this.subject = subject;
        this.data = data;
        this.handler = handler;
        this.action = action;
        this.extra = extra;
        this.changed = changed;
    }

    /**
     * Kind 1 puts the list into data and the set into extra, and invoke passes them to
     * SelectionDialog as its third and fourth arguments.
     */
    public ComposeScreenAction(String label, String subject, List data, Set extra, Function1 handler, Function0 action, int changed) {
        this.kind = 1;
        this.label = label;
        this.subject = subject;
        this.data = data;
        this.extra = extra;
        this.handler = handler;
        this.action = action;
        this.changed = changed;
    }

    /**
     * The first argument must be a Composer and the second a boxed Integer. That Integer is only
     * unboxed and never used, so a wrong type fails with ClassCastException before anything
     * renders.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Sets the lowest bit of the stored flags before updateChangedFlags adjusts them,
                // so for example stored flags 6 become 7.
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BellebexSettingsScreens.showProviderCard((BellebexProvider) this.subject, this.label, (CatalogRepository) this.data, (Function1) this.handler, (Function0) this.action, (Function0) this.extra, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CardAction.SelectionDialog(this.label, (String) this.subject, (List) this.data, (Set) this.extra, (Function1) this.handler, (Function0) this.action, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                com.mikepenz.markdown.compose.elements.MarkdownTextKt.MarkdownText(this.label, (org.intellij.markdown.ast.ASTNode) this.subject, (androidx.compose.ui.text.TextStyle) this.data, (androidx.compose.ui.Modifier) this.handler, (org.intellij.markdown.IElementType) this.action, (com.mikepenz.markdown.annotator.AnnotatorSettings) this.extra, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
