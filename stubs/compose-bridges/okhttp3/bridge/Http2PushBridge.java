// Does what okhttp's private push tasks of Http2Connection do (pushRequestLater / pushResetLater, as javap -c of
// okhttp 4.12.1 shows their runOnce bodies), for a merged first-commit lambda that holds them (app.ui.LazyThunk
// kinds 2 and 3). The connection's push observer and its set of pending push requests are private: they are read
// through the connection's own accessors (access$getPushObserver$p, access$getCurrentPushRequests$p), looked up
// once by name.
package okhttp3.bridge;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Header;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.PushObserver;

public final class Http2PushBridge {
    private static volatile Method pushObserver;
    private static volatile Method currentPushRequests;

    private Http2PushBridge() {
    }

    /** A pushed request: the observer decides; a cancelled push is reset on the wire and forgotten. */
    @SuppressWarnings("unchecked")
    public static Object pushRequest(Http2Connection connection, int streamId, List<Header> requestHeaders) {
        boolean cancel = observer(connection).onRequest(streamId, requestHeaders);
        try {
            if (cancel) {
                connection.getWriter().rstStream(streamId, ErrorCode.CANCEL);
                synchronized (connection) {
                    pending(connection).remove(streamId);
                }
            }
        } catch (IOException ignored) {
            // As okhttp's task: I/O failures here are ignored.
        }
        return Unit.INSTANCE;
    }

    /** A pushed stream was reset: the observer is told and the stream is forgotten. */
    public static Object pushReset(Http2Connection connection, int streamId, ErrorCode errorCode) {
        observer(connection).onReset(streamId, errorCode);
        synchronized (connection) {
            pending(connection).remove(streamId);
        }
        return Unit.INSTANCE;
    }

    private static PushObserver observer(Http2Connection connection) {
        Method m = pushObserver;
        if (m == null) {
            m = accessor("access$getPushObserver$p");
            pushObserver = m;
        }
        return (PushObserver) call(m, connection);
    }

    @SuppressWarnings("unchecked")
    private static Set<Integer> pending(Http2Connection connection) {
        Method m = currentPushRequests;
        if (m == null) {
            m = accessor("access$getCurrentPushRequests$p");
            currentPushRequests = m;
        }
        return (Set<Integer>) call(m, connection);
    }

    private static Method accessor(String name) {
        try {
            Method m = Http2Connection.class.getDeclaredMethod(name, Http2Connection.class);
            m.setAccessible(true);
            return m;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object call(Method m, Http2Connection connection) {
        try {
            return m.invoke(null, connection);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
