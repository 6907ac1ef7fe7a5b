/*
 * The array is filled once, at class initialization, and indexed by ordinal: ON_RESUME gets 1,
 * ON_PAUSE 2, ON_STOP 3, and every other event stays 0.
 */
package app.ui2;

// Maps lifecycle events to the case labels used by switch statements over them.
public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$o_2;

    static {
        int[] is = new int[androidx.lifecycle.Lifecycle.Event.values().length];
        // Each NoSuchFieldError is swallowed, so an event absent at run time leaves its slot at 0
        // instead of failing class initialization.
        try {
            is[androidx.lifecycle.Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[androidx.lifecycle.Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[androidx.lifecycle.Lifecycle.Event.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$o_2 = is;
    }
}
