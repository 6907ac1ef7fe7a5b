/*
 * Mutable holder for a count, a last time value and an active flag.
 */
package app.ui.detail;

public final class StateHolder {
    public int count;
    public long lastTime;
    public boolean active;

    public final int getCount() {
        return this.count;
    }

    public final boolean isActive() {
        return this.active;
    }
}
