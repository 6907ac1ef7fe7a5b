package app.ui.settings;

import androidx.compose.runtime.Composer;
import coil3.compose.AsyncImagePainter;
import kotlin.jvm.functions.Function0;
import tracking.TrackingService;

/**
 * A connected tracking account's dialog body, for SettingsComposeLambda mode 4 (called with its composer): drawn by
 * TrackingAccountDialogBody. The service and the last five values (left to their defaults there) are handed in only.
 */
public final class TrackingDialog {
    private TrackingDialog() {
    }

    public static void show(TrackingService service, AsyncImagePainter painter, String name, String connectedAs, String description,
            String statusText, String errorText, boolean busy, Function0 onDisconnect, Function0 onDismiss, Object extra1, Object extra2,
            boolean flag, Object extra3, Object extra4, Composer composer, int changed, int defaults) {
        PrivaViaConnectKt.TrackingAccountDialogBody(painter, name, connectedAs, description, statusText, errorText, busy, onDisconnect,
                onDismiss, composer, 0);
    }
}
