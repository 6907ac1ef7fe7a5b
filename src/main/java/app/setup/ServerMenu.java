package app.setup;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/**
 * The sign-in screen's server options menu, as its decompiled caller (app.ui.ScreenContentLambda3, case 6) calls it:
 * MenuItem hands on to ErrorText.ServerMenuItem with the composer and change flags unchanged.
 */
public final class ServerMenu {
    private ServerMenu() {
    }

    public static void MenuItem(String label, Function0 onClick, Modifier modifier, Composer composer, int changed) {
        ErrorText.ServerMenuItem(label, onClick, modifier, composer, changed);
    }
}
