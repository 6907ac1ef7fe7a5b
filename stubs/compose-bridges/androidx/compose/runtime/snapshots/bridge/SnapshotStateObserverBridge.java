// Hands on to SnapshotStateObserver's private notification state for a copied sendNotifications body:
// observedScopeMapsLock, sendingNotifications, observedScopeMaps (MutableVector.getContent/getSize) and
// drainChanges(), and ObservedScopeMap's invalidated set and getOnChanged(); each member looked up once by name
// and used reflectively, values unchanged.
package androidx.compose.runtime.snapshots.bridge;

import androidx.collection.MutableScatterSet;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.snapshots.SnapshotStateObserver;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function1;

public final class SnapshotStateObserverBridge {
    private static final String SCOPE_MAP = "androidx.compose.runtime.snapshots.SnapshotStateObserver$ObservedScopeMap";
    private static Field lock;
    private static Field sending;
    private static Field maps;
    private static Method drain;
    private static Field invalidated;
    private static Method onChanged;

    private SnapshotStateObserverBridge() {
    }

    private static Field field(Class<?> owner, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    public static Object lock(Object observer) {
        try {
            if (lock == null) {
                lock = field(SnapshotStateObserver.class, "observedScopeMapsLock");
            }
            return lock.get(observer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isSendingNotifications(Object observer) {
        try {
            if (sending == null) {
                sending = field(SnapshotStateObserver.class, "sendingNotifications");
            }
            return sending.getBoolean(observer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setSendingNotifications(Object observer, boolean value) {
        try {
            if (sending == null) {
                sending = field(SnapshotStateObserver.class, "sendingNotifications");
            }
            sending.setBoolean(observer, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static MutableVector vector(Object observer) throws ReflectiveOperationException {
        if (maps == null) {
            maps = field(SnapshotStateObserver.class, "observedScopeMaps");
        }
        return (MutableVector) maps.get(observer);
    }

    public static Object[] scopeMaps(Object observer) {
        try {
            return vector(observer).getContent();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int scopeMapCount(Object observer) {
        try {
            return vector(observer).getSize();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static MutableScatterSet invalidated(Object scopeMap) {
        try {
            if (invalidated == null) {
                invalidated = field(Class.forName(SCOPE_MAP), "invalidated");
            }
            return (MutableScatterSet) invalidated.get(scopeMap);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Any exception thrown inside getOnChanged likewise comes back wrapped in
     * IllegalStateException, not as itself.
     */
    public static Function1 onChanged(Object scopeMap) {
        try {
            if (onChanged == null) {
                Method method = Class.forName(SCOPE_MAP).getDeclaredMethod("getOnChanged");
                method.setAccessible(true);
                onChanged = method;
            }
            return (Function1) onChanged.invoke(scopeMap);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Unlike a direct call to drainChanges, which would throw its own exception unchanged, this
     * wrapper turns any exception thrown inside drainChanges into an IllegalStateException,
     * because InvocationTargetException is a ReflectiveOperationException and is caught by the
     * single catch below.
     */
    public static boolean drainChanges(Object observer) {
        try {
            if (drain == null) {
                Method method = SnapshotStateObserver.class.getDeclaredMethod("drainChanges");
                method.setAccessible(true);
                drain = method;
            }
            return (Boolean) drain.invoke(observer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
