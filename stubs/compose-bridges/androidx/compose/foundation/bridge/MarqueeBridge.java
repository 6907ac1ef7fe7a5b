// Hands on to MarqueeModifierNode's private animation state for a copied runAnimation snapshotFlow lambda: the
// contentWidth, containerWidth and animationMode delegates (private fields, looked up once by name) and the
// spacing in pixels (static access$getSpacingPx); MarqueeModifierNode is package-private, so all by reflection.
package androidx.compose.foundation.bridge;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class MarqueeBridge {
    private static final String NODE = "androidx.compose.foundation.MarqueeModifierNode";
    private static Field contentWidth;
    private static Field containerWidth;
    private static Field animationMode;
    private static Method spacingPx;

    private MarqueeBridge() {
    }

    private static Field field(String name) throws ReflectiveOperationException {
        Field field = Class.forName(NODE).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    public static MutableIntState contentWidth(Object node) {
        try {
            if (contentWidth == null) {
                // This returns the MutableIntState object stored in the property's delegate field,
                // not the Int value that reading the Kotlin property itself returns.
                contentWidth = field("contentWidth$delegate");
            }
            return (MutableIntState) contentWidth.get(node);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static MutableIntState containerWidth(Object node) {
        try {
            if (containerWidth == null) {
                containerWidth = field("containerWidth$delegate");
            }
            return (MutableIntState) containerWidth.get(node);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static MutableState animationMode(Object node) {
        try {
            if (animationMode == null) {
                animationMode = field("animationMode$delegate");
            }
            return (MutableState) animationMode.get(node);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int spacingPx(Object node) {
        try {
            if (spacingPx == null) {
                Method method = Class.forName(NODE).getDeclaredMethod("access$getSpacingPx", Class.forName(NODE));
                method.setAccessible(true);
                spacingPx = method;
            }
            // Any failure thrown by the accessor is wrapped, still inside its
            // InvocationTargetException, in an IllegalStateException instead of being thrown as
            // its own type.
            return (Integer) spacingPx.invoke(null, node);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
