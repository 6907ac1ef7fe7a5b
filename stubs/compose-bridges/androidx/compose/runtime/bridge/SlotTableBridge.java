// Hands on to the private androidx.compose.runtime.SlotTableKt.slotAnchor(int[], int) (a group's first slot index),
// called by reflection.
package androidx.compose.runtime.bridge;

import bridge.BridgeFailures;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class SlotTableBridge {
    private static final Method SLOT_ANCHOR;

    static {
        try {
            SLOT_ANCHOR = Class.forName("androidx.compose.runtime.SlotTableKt").getDeclaredMethod("slotAnchor", int[].class, int.class);
            SLOT_ANCHOR.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private SlotTableBridge() {
    }

    public static int slotAnchor(int[] groups, int address) {
        try {
            return (Integer) SLOT_ANCHOR.invoke(null, groups, address);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        }
    }
}
