// Hands on to androidx.datastore.preferences.PreferenceDataStoreDelegateKt.preferencesDataStore$default (synthetic, so
// javac cannot call it) for Java callers in the R8 shape (name, corruptionHandler, mask): produceMigrations and scope go
// as null and the $default mask is passed unchanged, so the masked ones take the library's defaults.
package androidx.datastore.preferences.bridge;

import bridge.BridgeFailures;

import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.Preferences;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadOnlyProperty;
import kotlinx.coroutines.CoroutineScope;

public final class PreferenceDataStoreBridge {
    private static Method preferencesDataStoreDefault;

    private PreferenceDataStoreBridge() {
    }

    @SuppressWarnings("unchecked")
    public static ReadOnlyProperty<Context, DataStore<Preferences>> preferencesDataStore(String name,
            ReplaceFileCorruptionHandler<Preferences> corruptionHandler, int defaults) {
        try {
            if (preferencesDataStoreDefault == null) {
                preferencesDataStoreDefault = PreferenceDataStoreDelegateKt.class.getMethod("preferencesDataStore$default",
                        String.class, ReplaceFileCorruptionHandler.class, Function1.class, CoroutineScope.class, int.class,
                        Object.class);
            }
            return (ReadOnlyProperty<Context, DataStore<Preferences>>) preferencesDataStoreDefault.invoke(null, name,
                    corruptionHandler, null, null, defaults, null);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
