// Hands on to androidx.hilt.navigation.compose.HiltViewModelKt.createHiltViewModelFactory(ViewModelStoreOwner,
// Composer, int), for decompiled Kotlin callers that pass the composer themselves.
package androidx.hilt.navigation.compose.bridge;

import androidx.compose.runtime.Composer;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class HiltViewModelBridge {
    private HiltViewModelBridge() {}

    public static ViewModelProvider.Factory createHiltViewModelFactory(ViewModelStoreOwner owner, Composer composer, int changed) {
        return HiltViewModelKt.createHiltViewModelFactory(owner, composer, changed);
    }
}
