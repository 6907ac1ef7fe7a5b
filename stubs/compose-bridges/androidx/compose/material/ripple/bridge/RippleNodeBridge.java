// Hands material ripple's own interaction collector (RippleNode$onAttach$1$1, package-private, built from the node
// and its scope) and the node's private interaction source (static access$getInteractionSource$p) to callers
// outside the library, by reflection: app.coroutines.SuspendTask kind 4 is that collecting body under the merged
// name FlowSource kind 1.
package androidx.compose.material.ripple.bridge;

import androidx.compose.foundation.interaction.InteractionSource;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class RippleNodeBridge {
    private static final String NODE = "androidx.compose.material.ripple.RippleNode";
    private static Constructor<?> collector;
    private static Method interactionSource;

    private RippleNodeBridge() {
    }

    public static FlowCollector<Object> collector(Object node, CoroutineScope scope) {
        try {
            if (collector == null) {
                Constructor<?> c = Class.forName(NODE + "$onAttach$1$1").getDeclaredConstructor(Class.forName(NODE), CoroutineScope.class);
                c.setAccessible(true);
                collector = c;
            }
            @SuppressWarnings("unchecked")
            FlowCollector<Object> result = (FlowCollector<Object>) collector.newInstance(node, scope);
            return result;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static InteractionSource interactionSource(Object node) {
        try {
            if (interactionSource == null) {
                interactionSource = Class.forName(NODE).getMethod("access$getInteractionSource$p", Class.forName(NODE));
            }
            return (InteractionSource) interactionSource.invoke(null, node);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
