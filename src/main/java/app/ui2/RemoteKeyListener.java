/*
 * Forwards each key event's code, action and repeat count to the Function3 currently held in
 * $handler, and returns its Boolean as the consumed result of onKey.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.functions.Function3;

public final class RemoteKeyListener implements View.OnKeyListener {
    public final androidx.compose.runtime.MutableState $handler;

    public RemoteKeyListener(androidx.compose.runtime.MutableState handler) {
        this.$handler = handler;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        Boolean bool = (Boolean) ((Function3) this.$handler.getValue()).invoke(Integer.valueOf(keyCode), Integer.valueOf(event.getAction()), Integer.valueOf(event.getRepeatCount()));
        // A null result throws on unboxing.
        return bool.booleanValue();
    }
}
