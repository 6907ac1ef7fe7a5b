// Hands on RecyclerView's package-private exceptionLabel() (the " RecyclerView..., adapter:..., layout:..." suffix of
// its error messages), read by reflection.
package androidx.recyclerview.bridge;

import java.lang.reflect.Method;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Looked up once at load; a missing exceptionLabel makes this class fail initialization.
 */
public final class RecyclerViewBridge {
    private static final Method EXCEPTION_LABEL;

    static {
        try {
            EXCEPTION_LABEL = RecyclerView.class.getDeclaredMethod("exceptionLabel");
            EXCEPTION_LABEL.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private RecyclerViewBridge() {
    }

    public static String exceptionLabel(RecyclerView view) {
        try {
            return (String) EXCEPTION_LABEL.invoke(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
