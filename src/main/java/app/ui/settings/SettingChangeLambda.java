/*
 * Turns a single-argument callback into a debug event: kind picks the event type that wraps the
 * incoming value, and the event goes to the stored DebugViewModel's onEvent. The value must match
 * the kind: a MemberTier for kind 0, an Integer for kind 2 and a Boolean for every other kind. A
 * wrong type throws ClassCastException, and a null Integer or Boolean throws NullPointerException
 * when unboxed.
 */
package app.ui.settings;

import com.sysalin.tv.domain.model.MemberTier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingChangeLambda implements Function1 {
    public final int kind;
    public final DebugViewModel callbacks;

    public SettingChangeLambda(final DebugViewModel callbacks, final int kind) {
        this.kind = kind;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object value) {

        switch (kind) {
        case 0: {
            MemberTier it = (MemberTier) value;
            CatalogViewModel event = new CatalogViewModel(it);
            this.callbacks.onEvent(event);
            return Unit.INSTANCE;
        }
        case 1: {
            final boolean it1 = (Boolean) value;
            ToggleSyncCodeFeatures event = new ToggleSyncCodeFeatures(it1);
            this.callbacks.onEvent(event);
            return Unit.INSTANCE;
        }
        case 2: {
            int it2 = (Integer) value;
            MetaRepository event = new MetaRepository(it2);
            this.callbacks.onEvent(event);
            return Unit.INSTANCE;
        }
        case 3: {
            final boolean it3 = (Boolean) value;
            MembershipState event = new MembershipState(it3);
            this.callbacks.onEvent(event);
            return Unit.INSTANCE;
        }
        case 4: {
            final boolean it4 = (Boolean) value;
            ToggleBufferLogs event = new ToggleBufferLogs(it4);
            this.callbacks.onEvent(event);
            return Unit.INSTANCE;
        }
        // Kind 5 and any kind outside 0 to 4 end up here and wrap the Boolean in
        // ToggleComposeHighlighter.
        default: {
            final boolean it5 = (Boolean) value;
            ToggleComposeHighlighter event = new ToggleComposeHighlighter(it5);
            this.callbacks.onEvent(event);
            return Unit.INSTANCE;
        }
        }
    }
}
