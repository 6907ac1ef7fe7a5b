/*
 * Reads one Compose State on every invoke and turns its value into a result chosen by checkKind.
 * Kinds 0–2, 5, 6, 12 and 13 compare a float against a threshold. Kinds 3, 4 and 8 return the
 * Boolean as is, and kind 9 returns a Float. Kinds 10 and 11 return one half of a Pair, kind 7
 * returns a StreamItem flag, and kind 14 and above return a boxed Offset.
 */
package app.ui.screens;

import app.home.StreamItem;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.bridge.OffsetBridge;

import androidx.compose.runtime.State;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class StateReader implements Function0 {
    public final int checkKind;
    public final State source;

    public StateReader(State state, int kind) {
        this.checkKind = kind;
        this.source = state;
    }

    @Override
    public final Object invoke() {
        State e = this.source;
        switch (this.checkKind) {
            case 0:
                // The bound is strict. Example: 0.2 gives false and 0.21 gives true.
                return Boolean.valueOf(((Number) e.getValue()).floatValue() > 0.2f);
            case 1:
                return Boolean.valueOf(((Number) e.getValue()).floatValue() > 0.01f);
            case 2:
                // Strict upper bound: 0.98 itself gives false.
                return Boolean.valueOf(((Number) e.getValue()).floatValue() < 0.98f);
            case 3:
                return (Boolean) e.getValue();
            case 4: {
                Boolean bool = (Boolean) e.getValue();
                bool.booleanValue();
                return bool;
            }
            case 5:
                // Kind 5 is the opposite of kinds 6, 12 and 13, except for NaN, which makes both
                // false.
                return Boolean.valueOf(((Number) e.getValue()).floatValue() <= 0.0f);
            case 6:
                return Boolean.valueOf(((Number) e.getValue()).floatValue() > 0.0f);
            case 7:
                return ((StreamItem) e.getValue()).isEnabled;
            case 8:
                return (Boolean) e.getValue();
            case 9:
                // Any Number subtype is accepted and re-boxed as a Float. Example: Double 1.5
                // gives 1.5f.
                return Float.valueOf(((Number) e.getValue()).floatValue());
            case 10:
                return (String) ((Pair) e.getValue()).getFirst();
            case 11:
                return (String) ((Pair) e.getValue()).getSecond();
            case 12:
                return Boolean.valueOf(((Number) e.getValue()).floatValue() > 0.0f);
            case 13:
                return Boolean.valueOf(((Number) e.getValue()).floatValue() > 0.0f);
            case 14:
                // getPackedValue gives the Offset's long form, and OffsetBridge.box wraps it back
                // into an object.
                long packedValue = ((Offset) e.getValue()).getPackedValue();
                return OffsetBridge.box(packedValue);
            // Kinds 15 and above, and negative kinds, return the same boxed Offset as kind 14.
            default:
                androidx.compose.animation.core.AnimationVector2D defaultSpec = new androidx.compose.animation.core.AnimationVector2D(Float.NaN, Float.NaN);
                long packedValue2 = ((Offset) e.getValue()).getPackedValue();
                return OffsetBridge.box(packedValue2);
        }
    }
}
