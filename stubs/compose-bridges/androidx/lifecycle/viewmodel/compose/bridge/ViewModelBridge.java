// Hands on to androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(Class, ViewModelStoreOwner, String,
// ViewModelProvider.Factory, CreationExtras, Composer, int, int), for decompiled Kotlin callers that pass the
// composer themselves.
package androidx.lifecycle.viewmodel.compose.bridge;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

public final class ViewModelBridge {
    private ViewModelBridge() {}

    public static ViewModel viewModel(Class modelClass, ViewModelStoreOwner owner, String key,
            ViewModelProvider.Factory factory, CreationExtras extras, Composer composer, int changed, int defaults) {
        return ViewModelKt.viewModel((Class<ViewModel>) modelClass, owner, key, factory, extras, composer, changed, defaults);
    }
}
