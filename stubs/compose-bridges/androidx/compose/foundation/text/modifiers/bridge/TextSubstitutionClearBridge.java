// Hands on to the text nodes' substitution state for a copied clearTextSubstitution action: sets the private
// textSubstitution field of TextStringSimpleNode or TextAnnotatedStringNode (Kotlin-internal classes) to null,
// the field looked up once per class by name.
package androidx.compose.foundation.text.modifiers.bridge;

import java.lang.reflect.Field;
import java.util.concurrent.ConcurrentHashMap;

public final class TextSubstitutionClearBridge {
    private static final ConcurrentHashMap<Class<?>, Field> FIELDS = new ConcurrentHashMap<>();

    private TextSubstitutionClearBridge() {
    }

    public static void clear(Object node) {
        try {
            Field field = FIELDS.get(node.getClass());
            if (field == null) {
                field = node.getClass().getDeclaredField("textSubstitution");
                field.setAccessible(true);
                FIELDS.put(node.getClass(), field);
            }
            field.set(node, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
