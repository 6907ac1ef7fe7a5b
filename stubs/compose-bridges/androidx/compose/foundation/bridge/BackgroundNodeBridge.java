// Hands on to BackgroundNode's shape and tmpOutline (the node of Modifier.background; package-private in
// androidx.compose.foundation) for a copied getOutline lambda; fields looked up once by name, values unchanged.
package androidx.compose.foundation.bridge;

import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Shape;
import java.lang.reflect.Field;

public final class BackgroundNodeBridge {
    private static final String NODE = "androidx.compose.foundation.BackgroundNode";
    private static Field shape;
    private static Field tmpOutline;

    private BackgroundNodeBridge() {
    }

    private static Field field(String name) throws ReflectiveOperationException {
        Field field = Class.forName(NODE).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    public static Shape shape(Object node) {
        try {
            if (shape == null) {
                shape = field("shape");
            }
            return (Shape) shape.get(node);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setTmpOutline(Object node, Outline outline) {
        try {
            if (tmpOutline == null) {
                tmpOutline = field("tmpOutline");
            }
            tmpOutline.set(node, outline);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
