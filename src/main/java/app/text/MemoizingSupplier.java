/*
 * Caches the first successful result of a delegate supplier. It computes the result under a
 * private lock on first use and afterwards reads the cached value without locking.
 */
package app.text;

import java.io.Serializable;

public final class MemoizingSupplier implements ValueSupplier, Serializable {
    public final ValueSupplier delegate;
    public final transient Object lock = new Object();
    public transient volatile boolean initialized;
    public transient Object value;

    public MemoizingSupplier(ValueSupplier valueSupplier) {
        this.delegate = valueSupplier;
    }

    /**
     * Deserialization yields a fresh, uncomputed wrapper, since the lock and the cached value are
     * transient.
     */
    private Object readResolve() {
        return new MemoizingSupplier(this.delegate);
    }

    public final Object get() {
        if (!this.initialized) {
            synchronized (this.lock) {
                if (!this.initialized) {
                    Object obj = this.delegate.get();
                    this.value = obj;
                    // Set only after value is written. Because the flag is volatile, a thread that
                    // sees true also sees the value. If delegate.get throws, the flag stays false
                    // and the next call retries.
                    this.initialized = true;
                    return obj;
                }
            }
        }
        return this.value;
    }

    public final String toString() {
        Object obj;
        if (this.initialized) {
            obj = "<supplier that returned " + this.value + ">";
        } else {
            obj = this.delegate;
        }
        return "Suppliers.memoize(" + obj + ")";
    }
}
