package actions;

import java.net.HttpURLConnection;
import java.util.function.BiConsumer;

/** Shared BiConsumer lambda: {@code kind} selects how the pair is handed to {@code target}. */
public final class ConsumerAdapter implements BiConsumer {
    public final int kind;
    public final Object target;

    public ConsumerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object first, Object second) {
        // Kind 0 passes the pair to a two-argument function; every other kind treats target as an
        // HttpURLConnection.
        switch (this.kind) {
            case 0:
                kotlin.jvm.functions.Function2 accountSwitchStep = (kotlin.jvm.functions.Function2) this.target;
                accountSwitchStep.invoke(first, second);
                return;
            default:
                HttpURLConnection httpURLConnection = (HttpURLConnection) this.target;
                // The pair is header name then value; addRequestProperty appends instead of
                // replacing and must run before the connection opens.
                httpURLConnection.addRequestProperty((String) first, (String) second);
                return;
        }
    }
}
