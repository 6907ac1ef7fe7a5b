/*
 * Caches a delegate supplier's first result. Completion is marked by swapping the volatile
 * delegate field to a shared sentinel, which also releases the original delegate.
 */
package app.text;

public final class OnceSupplier implements ValueSupplier {
    // Replaces the delegate once its value has been computed.
    public static final FactorySupplier UNINITIALIZED;
    public final Object lock = new Object();
    public Object value;
    public volatile ValueSupplier delegate;

    static {
        FactorySupplier sentinel = new FactorySupplier(0);
        UNINITIALIZED = sentinel;
    }

    public OnceSupplier(ValueSupplier valueSupplier) {
        this.delegate = valueSupplier;
    }

    public final Object get() {
        if (this.delegate != UNINITIALIZED) {
            synchronized (this.lock) {
                ValueSupplier valueSupplier = this.delegate;
                FactorySupplier sentinel = UNINITIALIZED;
                if (valueSupplier != sentinel) {
                    Object obj = this.delegate.get();
                    this.value = obj;
                    // Written after value, so this volatile write publishes the value to threads
                    // that read the sentinel outside the lock. If the delegate throws, it stays in
                    // place and the next call retries.
                    this.delegate = sentinel;
                    return obj;
                }
            }
        }
        return this.value;
    }

    public final String toString() {
        Object obj;
        Object obj2 = this.delegate;
        if (obj2 == UNINITIALIZED) {
            obj = "<supplier that returned " + this.value + ">";
        } else {
            obj = obj2;
        }
        return "Suppliers.memoize(" + obj + ")";
    }
}
