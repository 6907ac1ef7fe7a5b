// Hands on to the markdown renderer's members for app.media.util.MediaUtils' markdown composables, which hold an explicit
// composer and mask: the state holder (MarkdownStateImpl, internal to the library's Kotlin callers), MarkdownElement and
// MarkdownText(AnnotatedString, ...); every argument, the composer and the mask unchanged.
package com.mikepenz.markdown.compose.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import com.mikepenz.markdown.compose.MarkdownExtensionKt;
import com.mikepenz.markdown.compose.components.MarkdownComponents;
import com.mikepenz.markdown.compose.elements.MarkdownTextKt;
import com.mikepenz.markdown.model.Input;
import com.mikepenz.markdown.model.MarkdownState;
import com.mikepenz.markdown.model.MarkdownStateImpl;
import org.intellij.markdown.ast.ASTNode;

public final class MarkdownBridge {
    private MarkdownBridge() {
    }

    public static MarkdownState newState(Input input) {
        return new MarkdownStateImpl(input);
    }

    public static void element(ASTNode node, MarkdownComponents components, String content, boolean includeSpacer,
            boolean skipLinkDefinition, Composer composer, int changed, int defaults) {
        MarkdownExtensionKt.MarkdownElement(node, components, content, includeSpacer, skipLinkDefinition, composer, changed, defaults);
    }

    public static void text(AnnotatedString content, Modifier modifier, TextStyle style, Composer composer, int changed) {
        MarkdownTextKt.MarkdownText(content, modifier, style, (kotlin.jvm.functions.Function2) null, composer, changed, 8);
    }

    public static void text(String content, Modifier modifier, TextStyle style, Composer composer, int changed) {
        MarkdownTextKt.MarkdownText(content, modifier, style, composer, changed, 0);
    }
}
