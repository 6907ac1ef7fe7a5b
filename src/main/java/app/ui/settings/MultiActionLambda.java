/*
 * Replays one of five composable calls chosen by caseId: a settings range row, a settings option
 * dialog, a settings group, a markdown checkbox or a nested markdown list item. Four Object fields
 * act as shared slots whose contents depend on the case, and each constructor decides which value
 * goes into which slot. invoke casts the slots back to the types its case expects and makes the
 * call on the Composer it receives.
 */
package app.ui.settings;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class MultiActionLambda implements Function2 {
    public final int caseId;
    /**
     * $$changed is an ordinary argument in cases 0, 1 and 4 but is the flag word, ORed with 1, in
     * cases 2 and 3. $$default is an argument in case 0, the flag word in cases 1 and 4, and the
     * trailing int in cases 2 and 3.
     */
    public final int $$changed;
    public final int $$default;
    /**
     * The slot names fit only cases 0 and 1: in case 2 $first holds a Modifier, in case 3 a
     * String, and in case 4 an ASTNode.
     */
    public final Object $first;
    public final Object $label;
    public final Object $onDismiss;
    public final Object $second;

    /**
     * Sets case 0; the two ints become the first two arguments of SettingsRangeRow.
     */
    public MultiActionLambda(int i, int i2, Function1 function1, Function1 function12, Function0 function0, Function0 function02, int i3) {
        this.caseId = 0;
        this.$$changed = i;
        this.$$default = i2;
        this.$first = function1;
        this.$label = function12;
        this.$onDismiss = function0;
        this.$second = function02;
    }

    /**
     * Sets case 1, storing the dialog label, the int, the option list, the selection callback and
     * the dismiss callback for SettingsOptionDialog.
     */
    public MultiActionLambda(String str, int i, List list, Function1 function1, Function0 function0, int i2) {
        this.caseId = 1;
        this.$label = str;
        this.$$changed = i;
        this.$second = list;
        this.$first = function1;
        this.$onDismiss = function0;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                Function1 function1 = (Function1) this.$first;
                Function1 function12 = (Function1) this.$label;
                Function0 function0 = (Function0) this.$onDismiss;
                Function0 function02 = (Function0) this.$second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Case 0 uses the constant 196609 as its flag input rather than a captured word.
                int I = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(196609);
                CardAction.SettingsRangeRow(this.$$changed, this.$$default, function1, function12, function0, function02, (androidx.compose.runtime.Composer) obj, I);
                return Unit.INSTANCE;
            case 1:
                String str = (String) this.$label;
                List list = (List) this.$second;
                Function1 function13 = (Function1) this.$first;
                Function0 function03 = (Function0) this.$onDismiss;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Here $$default is the flag word, ORed with 1 before updateChangedFlags, and
                // $$changed is passed as an ordinary argument.
                int I2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1);
                CardAction.SettingsOptionDialog(str, this.$$changed, list, function13, function03, (androidx.compose.runtime.Composer) obj, I2);
                return Unit.INSTANCE;
            case 2:
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.$first;
                String str2 = (String) this.$label;
                String str3 = (String) this.$onDismiss;
                androidx.compose.runtime.internal.ComposableLambda composableLambda = (androidx.compose.runtime.internal.ComposableLambda) this.$second;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Case 2 reads the slots as Modifier, String, String and ComposableLambda; the
                // lambda is passed where SettingsGroup takes a three-argument function.
                SettingsComposablesKt.SettingsGroup(modifier, str2, str3, (kotlin.jvm.functions.Function3) composableLambda, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            case 3:
                String str4 = (String) this.$first;
                org.intellij.markdown.ast.ASTNode contentItem = (org.intellij.markdown.ast.ASTNode) this.$label;
                androidx.compose.ui.text.TextStyle textStyle = (androidx.compose.ui.text.TextStyle) this.$onDismiss;
                Function4 function4 = (Function4) this.$second;
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Case 3 expects a String, an ASTNode, a TextStyle and a Function4 in the four
                // slots.
                com.mikepenz.markdown.compose.elements.MarkdownCheckBoxKt.MarkdownCheckBox(str4, contentItem, textStyle, function4, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            default:
                // Every caseId other than 0 to 3 lands here, so the slots must hold an ASTNode, a
                // String, MarkdownComponents and MarkdownTypography, or the casts throw
                // ClassCastException.
                org.intellij.markdown.ast.ASTNode contentItem2 = (org.intellij.markdown.ast.ASTNode) this.$first;
                String str5 = (String) this.$label;
                com.mikepenz.markdown.compose.components.MarkdownComponents options = (com.mikepenz.markdown.compose.components.MarkdownComponents) this.$onDismiss;
                com.mikepenz.markdown.model.MarkdownTypography state = (com.mikepenz.markdown.model.MarkdownTypography) this.$second;
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int I3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1);
                // The markdown renderer's MarkdownNestedListItem is private to its MarkdownListKt, so
                // it is reached through the bridge.
                com.mikepenz.markdown.compose.elements.bridge.MarkdownListBridge.MarkdownNestedListItem(contentItem2, str5, this.$$changed, options, state, (androidx.compose.runtime.Composer) obj, I3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes caseId as its last argument, so it can build case 2 or case 3. The caller must store
     * values that match that case's casts. The fourth argument is declared as Function4, yet case
     * 2 casts it to ComposableLambda.
     */
    public MultiActionLambda(Object obj, Object obj2, Object obj3, Function4 function4, int i, int i2, int i3) {
        this.caseId = i3;
        this.$first = obj;
        this.$label = obj2;
        this.$onDismiss = obj3;
        this.$second = function4;
        this.$$changed = i;
        this.$$default = i2;
    }

    /**
     * Sets case 4 for a nested markdown list item: $first gets the node, $label the String,
     * $onDismiss the components and $second the typography.
     */
    public MultiActionLambda(org.intellij.markdown.ast.ASTNode contentItem, String str, int i, com.mikepenz.markdown.compose.components.MarkdownComponents options, com.mikepenz.markdown.model.MarkdownTypography state, int i2) {
        this.caseId = 4;
        this.$first = contentItem;
        this.$label = str;
        this.$$changed = i;
        this.$onDismiss = options;
        this.$second = state;
        this.$$default = i2;
    }
}
