// Hands on to the constructor of compose runtime-saveable's SaveableStateHolderImpl(Map) (a package-private class, so
// by reflection), which rememberSaveableStateHolder's init lambda calls with a new map, for a merged copy of that lambda.
package androidx.compose.runtime.saveable.bridge;

import bridge.BridgeFailures;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

import androidx.compose.runtime.saveable.SaveableStateHolder;

public final class SaveableStateHolderBridge {
    private static volatile Constructor<?> constructor;

    private SaveableStateHolderBridge() {
    }

    public static SaveableStateHolder newSaveableStateHolder(Map<?, ?> savedStates) {
        try {
            Constructor<?> c = constructor;
            if (c == null) {
                c = Class.forName("androidx.compose.runtime.saveable.SaveableStateHolderImpl").getConstructor(Map.class);
                c.setAccessible(true);
                constructor = c;
            }
            return (SaveableStateHolder) c.newInstance(savedStates);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
