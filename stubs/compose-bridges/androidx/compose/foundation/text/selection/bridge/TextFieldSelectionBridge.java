// Hands on to the text-field mouse-selection internals ActionHandler kind 2 copies (the drag step of
// TextFieldSelectionManager's mouseSelectionObserver, MouseSelectionObserver.onDrag inlined):
// TextFieldSelectionManager.getEnabled/getValue$foundation/getState$foundation and
// LegacyTextFieldState.getLayoutResult (Kotlin-internal, public in bytecode, called directly);
// SelectionAdjustment.Companion.getNone (called directly); the anonymous observer's this$0 field and its
// updateMouseSelection(TextFieldValue, long, boolean, SelectionAdjustment), looked up once by name and used
// reflectively with their arguments unchanged.
package androidx.compose.foundation.text.selection.bridge;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.text.input.TextFieldValue;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class TextFieldSelectionBridge {
    private static final String OBSERVER =
            "androidx.compose.foundation.text.selection.TextFieldSelectionManager$mouseSelectionObserver$1";
    private static Field managerField;
    private static Method updateMouseSelection;

    private TextFieldSelectionBridge() {
    }

    /** The selection manager the observer belongs to (its this$0). */
    public static Object manager(Object observer) {
        try {
            if (managerField == null) {
                Field field = Class.forName(OBSERVER).getDeclaredField("this$0");
                field.setAccessible(true);
                managerField = field;
            }
            return managerField.get(observer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isEnabled(Object manager) {
        return ((TextFieldSelectionManager) manager).getEnabled();
    }

    public static TextFieldValue currentValue(Object manager) {
        return ((TextFieldSelectionManager) manager).getValue$foundation();
    }

    /** The field's current layout result, or null without a state or a layout. */
    public static Object layoutResult(Object manager) {
        LegacyTextFieldState state = ((TextFieldSelectionManager) manager).getState$foundation();
        return state == null ? null : state.getLayoutResult();
    }

    /** The observer's updateMouseSelection at (x, y); returns the new selection's packed TextRange. */
    public static long updateSelection(Object observer, TextFieldValue value, float x, float y, boolean isStartOfSelection,
            Object adjustment) {
        try {
            if (updateMouseSelection == null) {
                Method method = Class.forName(OBSERVER).getDeclaredMethod("updateMouseSelection", TextFieldValue.class,
                        long.class, boolean.class, SelectionAdjustment.class);
                method.setAccessible(true);
                updateMouseSelection = method;
            }
            return (Long) updateMouseSelection.invoke(observer, value, OffsetKt.Offset(x, y), isStartOfSelection,
                    adjustment);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The adjustment a single-click mouse drag uses. */
    public static Object dragAdjustment() {
        return SelectionAdjustment.Companion.getNone();
    }
}
