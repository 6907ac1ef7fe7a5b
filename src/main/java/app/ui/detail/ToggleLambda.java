/*
 * Pairs a MutableState with a Function0 and, depending on kind, uses them as a click handler or as
 * a derived value. Most kinds write the state and then run the action, or branch on the state's
 * Boolean value. Kinds 7 and 8 instead call action as a supplier of a StreamItem and return a
 * computed value rather than Unit. Kind 11 stores a PickerMode, so the state is not always a
 * Boolean.
 */
package app.ui.detail;

import app.home.StreamItem;
import app.player.PickerMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleLambda implements Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;
    public final Function0 action;

    /**
     * kind comes last, and state and action are stored as given.
     */
    public ToggleLambda(androidx.compose.runtime.MutableState state, Function0 action, int arg) {
        this.kind = arg;
        this.state = state;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {

            case 0: {
                // Kinds 0, 9, 13, 15 and 16 share this logic: while the value is true, a call only
                // clears it, and the action runs only on a call made while it is false, so two
                // calls starting from true first clear the value and then act. A null value throws
                // on unboxing.
                if (((Boolean) state.getValue()).booleanValue()) {
                    state.setValue(Boolean.FALSE);
                } else {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }

            case 1: {
                // Kinds 1, 2, 10, 12 and 14 and the default write true before running the action,
                // so an action that reads state on the same thread sees true.
                this.state.setValue(Boolean.TRUE);
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 2: {
                this.state.setValue(Boolean.TRUE);
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 3: {
                // Kinds 3 and 4 do the same, but with false.
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 4: {
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 5: {
                androidx.compose.runtime.MutableState isLoading = this.state;
                Function0 refreshAction = this.action;

                // Kinds 5 and 6 run the action only while the value is false and never write
                // state; the auto-unboxing throws if the value is null.
                if (!((Boolean) isLoading.getValue())) {
                    refreshAction.invoke();
                }
                return Unit.INSTANCE;
            }

            case 6: {
                androidx.compose.runtime.MutableState isLoading = this.state;
                Function0 refreshAction = this.action;

                if (!((Boolean) isLoading.getValue())) {
                    refreshAction.invoke();
                }
                return Unit.INSTANCE;
            }

            case 7: {
                // The action runs on every call, even when the state is true. When the state is
                // false and item.isLoading is false, the item's message is returned; if either is
                // true, the result is null.
                StreamItem item = (StreamItem) action.invoke();
                return !((Boolean) state.getValue()).booleanValue() && !item.isLoading ? item.message : null;
            }

            case 8: {
                // Returns false while the state is true; otherwise it reads isLoading of the
                // StreamItem from action, so action is called only in that case.
                return ((Boolean) state.getValue()).booleanValue() ? false : ((StreamItem) action.invoke()).isLoading;
            }

            case 9: {
                if (((Boolean) state.getValue()).booleanValue()) {
                    state.setValue(Boolean.FALSE);
                } else {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }

            case 10: {
                state.setValue(Boolean.TRUE);
                action.invoke();
                return Unit.INSTANCE;
            }

            case 11: {
                androidx.compose.runtime.MutableState returnValue = this.state;
                Function0 onChange = this.action;
                PickerMode mode = PickerMode.PICK_LINE;

                // Kind 11 writes PickerMode.PICK_LINE before running the action.
                returnValue.setValue(mode);
                onChange.invoke();

                return Unit.INSTANCE;
            }

            case 12: {
                this.state.setValue(Boolean.TRUE);
                this.action.invoke();
                return Unit.INSTANCE;
            }

            case 13: {
                if (((Boolean) state.getValue()).booleanValue()) {
                    state.setValue(Boolean.FALSE);
                } else {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }

            case 14: {
                androidx.compose.runtime.MutableState flag = this.state;
                Function0 content = this.action;

                Boolean b = Boolean.TRUE;

                flag.setValue(b);
                content.invoke();
                return Unit.INSTANCE;
            }

            case 15: {
                if (((Boolean) state.getValue()).booleanValue()) {
                    state.setValue(Boolean.FALSE);
                } else {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }

            case 16: {
                if (((Boolean) state.getValue()).booleanValue()) {
                    state.setValue(Boolean.FALSE);
                } else {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }

            default: {
                state.setValue(Boolean.TRUE);
                action.invoke();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * This overload takes action first and state second; both constructors fill the same fields,
     * so either argument order gives the same behaviour for a given kind.
     */
    public ToggleLambda(Function0 action, androidx.compose.runtime.MutableState state, int arg) {
        this.kind = arg;
        this.action = action;
        this.state = state;
    }
}
