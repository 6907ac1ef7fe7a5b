/*
 * Builds a switch lookup table for ScreenState. It is sized to the enum's constant count, index 1
 * maps to case 1, and every other entry stays 0.
 */
package app.ui.screens;

import app.ui.state.ScreenState;

public abstract class StateMapping {
    // Ordinal lookup table for switches over ScreenState
    public static final int[] $SwitchMap$app$ui$state$ScreenState;

    static {
        int[] is = new int[ScreenState.values().length];
        try {
            ScreenState idle = ScreenState.Idle;
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$state$ScreenState = is;
    }
}
