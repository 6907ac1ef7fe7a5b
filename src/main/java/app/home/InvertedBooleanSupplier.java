/*
 * Returns, on every invoke, the boxed negation of the boolean given at construction, so true
 * yields Boolean.FALSE.
 */
package app.home;

import kotlin.jvm.functions.Function0;

public final class InvertedBooleanSupplier implements Function0 {
    public final boolean value;

    public InvertedBooleanSupplier(boolean value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(!this.value);
    }
}
