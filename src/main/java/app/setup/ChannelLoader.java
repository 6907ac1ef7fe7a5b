package app.setup;

import androidx.compose.runtime.Composer;
import com.richflix.tv.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The secondary (onCancel) button's label in AuthComposablesKt.AuthContent: the finishing message
 * while a login finishes, "Next" once an account is connected (the button then leaves the screen),
 * else "Cancel".
 */
public final class ChannelLoader implements Function3 {
    public final boolean finishing;
    public final boolean connected;

    public ChannelLoader(boolean finishing, boolean connected) {
        this.finishing = finishing;
        this.connected = connected;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Composer impl = (Composer) composer;
        int label = finishing ? R.string.auth_qr_finishing : connected ? R.string.action_next : R.string.action_cancel;
        androidx.compose.material3.bridge.TextBridge.Text(androidx.compose.ui.res.StringResources_androidKt.stringResource(label, impl, 0),
                null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0, 131070);
        return Unit.INSTANCE;
    }
}
