/*
 * A stateless PrimeStrategy whose instances all compare equal and share one hash. That hash comes
 * from the fixed flags that toString reports.
 */
package app.player;

public final class ColdStartPrime extends PrimeStrategy {
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ColdStartPrime)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Always 1231 * 31 + 1237 = 39398.
        int i = (Boolean.hashCode(true) * 31) + Boolean.hashCode(false);
        return i;
    }

    public String toString() {
        return "ColdStartPrime(setPlayWhenReady=" + true + ", callPlay=" + false + ")";
    }
}
