// Hands on to the text-field semantics internals a setSelection body copies (CoreTextFieldSemanticsModifierNode's
// applySemantics setSelection action, inlined in a merged lambda): the node's getters and
// TextFieldSelectionManager.enterSelectionMode$foundation (Kotlin-internal, public in bytecode, called directly),
// LegacyTextFieldState.getOnValueChange, HandleState.None; the manager's private updateFloatingToolbar(boolean) and
// setHandleState(HandleState), looked up once by name and invoked with their arguments unchanged.
package androidx.compose.foundation.text.input.internal.bridge;

import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TextFieldValue;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function1;

public final class CoreTextFieldSemanticsBridge {
    private static Method updateFloatingToolbar;
    private static Method setHandleState;

    private CoreTextFieldSemanticsBridge() {
    }

    public static OffsetMapping offsetMapping(Object node) {
        return ((CoreTextFieldSemanticsModifierNode) node).getOffsetMapping();
    }

    public static boolean enabled(Object node) {
        return ((CoreTextFieldSemanticsModifierNode) node).getEnabled();
    }

    public static TextFieldValue value(Object node) {
        return ((CoreTextFieldSemanticsModifierNode) node).getValue();
    }

    public static Object manager(Object node) {
        return ((CoreTextFieldSemanticsModifierNode) node).getManager();
    }

    public static Function1 onValueChange(Object node) {
        return ((CoreTextFieldSemanticsModifierNode) node).getState().getOnValueChange();
    }

    public static void enterSelectionMode(Object manager, boolean showFloatingToolbar) {
        ((TextFieldSelectionManager) manager).enterSelectionMode$foundation(showFloatingToolbar);
    }

    public static void updateFloatingToolbar(Object manager, boolean show) {
        try {
            if (updateFloatingToolbar == null) {
                Method method = TextFieldSelectionManager.class.getDeclaredMethod("updateFloatingToolbar", boolean.class);
                method.setAccessible(true);
                updateFloatingToolbar = method;
            }
            // An exception thrown inside the private updateFloatingToolbar arrives as an
            // InvocationTargetException, which the catch below wraps in IllegalStateException,
            // unlike a direct call, which throws it unchanged.
            updateFloatingToolbar.invoke(manager, show);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setHandleState(Object manager, Object state) {
        try {
            if (setHandleState == null) {
                Method method = TextFieldSelectionManager.class.getDeclaredMethod("setHandleState", HandleState.class);
                method.setAccessible(true);
                setHandleState = method;
            }
            // A failure inside setHandleState likewise reaches the caller wrapped in
            // IllegalStateException.
            setHandleState.invoke(manager, state);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object handleStateNone() {
        return HandleState.None;
    }
}
