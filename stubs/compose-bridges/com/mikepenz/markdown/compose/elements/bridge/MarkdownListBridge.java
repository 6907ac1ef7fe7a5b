// Hands on to the markdown renderer's MarkdownListKt.MarkdownNestedListItem (private to its file class, so looked up
// once by name and invoked reflectively), for settings' MultiActionLambda, its restart lambda; every argument, the
// composer and the mask unchanged.
package com.mikepenz.markdown.compose.elements.bridge;

import bridge.BridgeFailures;

import androidx.compose.runtime.Composer;
import com.mikepenz.markdown.compose.components.MarkdownComponents;
import com.mikepenz.markdown.compose.elements.MarkdownListKt;
import com.mikepenz.markdown.model.MarkdownTypography;
import org.intellij.markdown.ast.ASTNode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MarkdownListBridge {
    private static final Method NESTED_LIST_ITEM;

    static {
        try {
            NESTED_LIST_ITEM = MarkdownListKt.class.getDeclaredMethod("MarkdownNestedListItem", ASTNode.class, String.class, int.class,
                    MarkdownComponents.class, MarkdownTypography.class, Composer.class, int.class);
            NESTED_LIST_ITEM.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private MarkdownListBridge() {
    }

    public static void MarkdownNestedListItem(ASTNode node, String content, int level, MarkdownComponents components,
            MarkdownTypography typography, Composer composer, int changed) {
        try {
            NESTED_LIST_ITEM.invoke(null, node, content, level, components, typography, composer, changed);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
