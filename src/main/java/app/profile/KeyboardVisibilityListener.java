/*
 * Recomputes keyboard visibility and bottom extent on each global layout pass and publishes the
 * result into the shared MutableState as a KeyboardVisibilityState. The reading from the window
 * insets is preferred. When the insets do not report the IME as visible, the code falls back to
 * comparing the visible display frame with the root view's height.
 */
package app.profile;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.MutableState;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.WeakHashMap;

import kotlin.ranges.RangesKt;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    /**
     * visibleFrame is reused as the out-parameter of getWindowVisibleDisplayFrame on every pass,
     * so its contents always reflect the latest layout.
     */
    public final Rect visibleFrame;
    public final MutableState state;

    public KeyboardVisibilityListener(View view, Rect rect, MutableState mutableState) {
        this.view = view;
        this.visibleFrame = rect;
        this.state = mutableState;
    }

    @Override
    public final void onGlobalLayout() {
        View view = this.view;
        Rect rect = this.visibleFrame;
        view.getWindowVisibleDisplayFrame(rect);
        int height = view.getRootView().getHeight();
        // The covered height is the root height minus the visible frame height, clamped at 0. For
        // example, 1920 - 1200 gives 720.
        int iCoerceAtLeast = RangesKt.coerceAtLeast(height - rect.height(), 0);
        WindowInsetsCompat windowInsetsCompatA = ViewCompat.getRootWindowInsets(view);
        // inset type 8 is the IME
        Insets insets = windowInsetsCompatA != null ? windowInsetsCompatA.getInsets(8) : null;
        boolean z = windowInsetsCompatA != null && windowInsetsCompatA.isVisible(8);
        // without IME insets, a covered area above 12% of the root height counts as the keyboard
        boolean z2 = z || iCoerceAtLeast > ((int) (((float) height) * 0.12f));
        // The bottom value is the IME bottom inset when the insets report the IME as visible,
        // otherwise the covered height if the fallback fired, otherwise 0. For example, with no
        // insets and a root of 1920, 720 exceeds 230 (1920 times 0.12 is 230.4, truncated), giving
        // (true, 720).
        this.state.setValue(new KeyboardVisibilityState(z2, z && insets != null ? insets.bottom : z2 ? iCoerceAtLeast : 0));
    }
}
