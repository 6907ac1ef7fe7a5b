// Hands on to androidx.navigation.compose.ComposeNavGraphNavigator's constructor: the class is Kotlin-internal (public
// in bytecode), so Kotlin callers (ComposeUtils.createNavController, a copy of the library's createNavController)
// reach it through Java.
package androidx.navigation.compose.bridge;

import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.compose.ComposeNavGraphNavigator;

public final class ComposeNavGraphNavigatorBridge {
    private ComposeNavGraphNavigatorBridge() {
    }

    public static NavGraphNavigator create(NavigatorProvider provider) {
        return new ComposeNavGraphNavigator(provider);
    }
}
