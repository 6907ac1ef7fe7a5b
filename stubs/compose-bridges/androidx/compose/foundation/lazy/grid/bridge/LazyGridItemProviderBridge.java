// Hands on to the file-private androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl constructor
// (state, interval content, key index map), called by reflection.
package androidx.compose.foundation.lazy.grid.bridge;

import bridge.BridgeFailures;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemProvider;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap;

public final class LazyGridItemProviderBridge {
    private static final Constructor<?> ITEM_PROVIDER;

    static {
        try {
            ITEM_PROVIDER = Class.forName("androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl")
                    .getDeclaredConstructor(LazyGridState.class, LazyGridIntervalContent.class, LazyLayoutKeyIndexMap.class);
            ITEM_PROVIDER.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private LazyGridItemProviderBridge() {
    }

    public static LazyGridItemProvider itemProvider(LazyGridState state, LazyGridIntervalContent intervalContent,
            LazyLayoutKeyIndexMap keyIndexMap) {
        try {
            return (LazyGridItemProvider) ITEM_PROVIDER.newInstance(state, intervalContent, keyIndexMap);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        }
    }
}
