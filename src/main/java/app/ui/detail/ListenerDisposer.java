/*
 * Undoes one registration when the Compose DisposableEffect that returned it is disposed. The
 * constructor stores an owner, a listener and a kind, and dispose switches on kind to cast both
 * and remove the listener in the matching way: from a lifecycle, an ExoPlayer, a View or the
 * view's ViewTreeObserver, or by calling b on an e.c_2 owner. Kind 8 removes nothing and instead
 * resets or clears the display mode. The casts run only in dispose, so a kind that does not match
 * the stored objects fails there with ClassCastException.
 */
package app.ui.detail;

import android.app.Activity;
import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

import app.profile.KeyboardVisibilityListener;

import app.search.ResumeLifecycleObserver;

import com.sysalin.tv.data.local.StartStopMode;

import display.refresh.DisplayModes;

public final class ListenerDisposer implements androidx.compose.runtime.DisposableEffectResult {
    public final int kind;
    /**
     * owner is the object the listener is removed from, except in kind 8, where it is an Activity;
     * its type depends on kind.
     */
    public final Object owner;
    public final Object listener;

    /**
     * kind is the last argument, after owner and listener.
     */
    public ListenerDisposer(Object owner, Object listener, int arg) {
        this.kind = arg;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            // Kinds 0, 1, 4, 7, 10 to 12, 14 to 16 and default all remove the listener from the
            // owner's lifecycle. Kinds 4, 7 and 15 are identical, as are 10 and 12, and 14 and
            // default.
            case 0:
                ((androidx.lifecycle.LifecycleOwner) owner).getLifecycle().removeObserver((androidx.lifecycle.LifecycleObserver) listener);
                break;
            case 1:
                ((androidx.lifecycle.LifecycleOwner) owner).getLifecycle().removeObserver((androidx.lifecycle.LifecycleObserver) listener);
                break;
            case 2:
                ((e.c_2) owner).b((d.h_2) listener);
                break;
            case 3:
                ((e.c_2) owner).b((d.l) listener);
                break;
            case 4:
                ((androidx.lifecycle.LifecycleOwner) owner).getLifecycle().removeObserver((androidx.lifecycle.LifecycleObserver) listener);
                break;
            case 5: {
                ((ExoPlayer) owner).removeListener((androidx.media3.common.Player.Listener) listener);
                break;
            }
            case 6: {
                ((View) owner).removeOnLayoutChangeListener((View.OnLayoutChangeListener) listener);
                break;
            }
            case 7: {
                ((androidx.lifecycle.LifecycleOwner) owner).getLifecycle().removeObserver((androidx.lifecycle.LifecycleObserver) listener);
                break;
            }
            // This is the only kind that tolerates a null owner, and a null activity skips both
            // branches. Here listener is a state holder whose value is read as a StartStopMode and
            // compared with START_STOP.
            case 8: {
                Activity activity = (Activity) owner;
                if (activity != null) {
                    // The == test compares enum constants by identity; any other state value, null
                    // included, takes the else branch, which sets the saved mode id to null
                    // instead of resetting the activity's display mode.
                    if ((StartStopMode) ((androidx.compose.runtime.MutableState) listener).getValue() == StartStopMode.START_STOP) {
                        DisplayModes.INSTANCE.resetDisplayMode(activity);
                    } else {
                        DisplayModes.INSTANCE.setSavedModeId(null);
                    }
                }
                break;
            }
            case 9: {
                ((View) owner).getViewTreeObserver().removeOnGlobalLayoutListener((KeyboardVisibilityListener) listener);
                break;
            }
            case 10:
                ((androidx.lifecycle.LifecycleOwner) owner).getLifecycle().removeObserver((androidx.lifecycle.LifecycleObserver) listener);
                break;
            case 11:
                ((androidx.lifecycle.LifecycleOwner) owner).getLifecycle().removeObserver((ResumeLifecycleObserver) listener);
                break;
            case 12:
                ((androidx.lifecycle.LifecycleOwner) owner).getLifecycle().removeObserver((androidx.lifecycle.LifecycleObserver) listener);
                break;

            case 13:
                ((androidx.navigation.NavBackStackEntry) owner).getLifecycle().removeObserver((androidx.lifecycle.LifecycleObserver) listener);
                break;

            case 14:
                ((androidx.lifecycle.LifecycleOwner) owner).getLifecycle().removeObserver((androidx.lifecycle.LifecycleObserver) listener);
                break;

            case 15:
                ((androidx.lifecycle.LifecycleOwner) owner).getLifecycle().removeObserver((androidx.lifecycle.LifecycleObserver) listener);
                break;
            case 16:
                ((androidx.lifecycle.LifecycleOwner) owner).getLifecycle().removeObserver((androidx.lifecycle.LifecycleObserver) listener);
                break;
            default:
                ((androidx.lifecycle.LifecycleOwner) owner).getLifecycle().removeObserver((androidx.lifecycle.LifecycleObserver) listener);
        }
    }
}
