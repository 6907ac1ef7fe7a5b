package app.nav;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Hosts the detail destination (NavRouteContent index 13): composes the detail content it is
 * given in place.
 */
public final class DetailHosts {
    private DetailHosts() {
    }

    public static void DetailHost(androidx.navigation.NavHostController navController, Function2 content, Composer composer, int changed) {
        content.invoke(composer, 0);
    }
}
