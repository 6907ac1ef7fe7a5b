// Hands on to the text-field magnifier internals a composed body copies (TextFieldSelectionManager.android's
// textFieldMagnifier composed factory, inlined in a merged lambda): its magnifier-centre lambda
// (textFieldMagnifier$lambda$0$3$0(manager, size)) and its platform-magnifier lambda
// (textFieldMagnifier$lambda$0$4$0(density, size, center)), private, looked up once by name and invoked with their
// arguments unchanged; SelectionMagnifierKt.animatedSelectionMagnifier (Kotlin-internal, public in bytecode).
package androidx.compose.foundation.text.selection.bridge;

import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Density;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextFieldMagnifierBridge {
    private static final String OWNER = "androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt";
    private static Method center;
    private static Method platform;

    private TextFieldMagnifierBridge() {
    }

    public static Function0 magnifierCenter(Object manager, MutableState size) {
        return () -> {
            try {
                if (center == null) {
                    Method method = Class.forName(OWNER).getDeclaredMethod("textFieldMagnifier$lambda$0$3$0",
                            TextFieldSelectionManager.class, MutableState.class);
                    method.setAccessible(true);
                    center = method;
                }
                return center.invoke(null, manager, size);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        };
    }

    public static Function1 platformMagnifier(Density density, MutableState size) {
        return (Object centerFn) -> {
            try {
                if (platform == null) {
                    Method method = Class.forName(OWNER).getDeclaredMethod("textFieldMagnifier$lambda$0$4$0",
                            Density.class, MutableState.class, Function0.class);
                    method.setAccessible(true);
                    platform = method;
                }
                return platform.invoke(null, density, size, centerFn);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        };
    }

    public static Modifier animatedSelectionMagnifier(Modifier modifier, Function0 magnifierCenter,
            Function1 platformMagnifier) {
        return SelectionMagnifierKt.animatedSelectionMagnifier(modifier, magnifierCenter, platformMagnifier);
    }
}
