// Hands on to foundation's private MagnifierNode.drawSignalChannel and magnifier (static access$getDrawSignalChannel$p
// and access$getMagnifier$p, looked up once by name) for the copied magnifier update loop
// (com.sysalin.tv.data.local.SwitchingSuspendLambda kind 20).
package androidx.compose.foundation.bridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.Unit;
import kotlinx.coroutines.channels.Channel;

public final class MagnifierNodeBridge {
    private static final String NODE = "androidx.compose.foundation.MagnifierNode";
    private static Method drawSignalChannel;
    private static Method magnifier;

    private MagnifierNodeBridge() {
    }

    @SuppressWarnings("unchecked")
    public static Channel<Unit> drawSignalChannel(Object node) {
        if (drawSignalChannel == null) drawSignalChannel = lookUp("access$getDrawSignalChannel$p");
        return (Channel<Unit>) call(drawSignalChannel, node);
    }

    public static Object magnifier(Object node) {
        if (magnifier == null) magnifier = lookUp("access$getMagnifier$p");
        return call(magnifier, node);
    }

    private static Method lookUp(String name) {
        try {
            return Class.forName(NODE).getMethod(name, Class.forName(NODE));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object call(Method method, Object node) {
        try {
            return method.invoke(null, node);
        } catch (InvocationTargetException e) {
            // Unlike calling the library accessor directly, any failure it throws reaches the
            // caller as an IllegalStateException whose cause is that failure, not as its own type.
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
