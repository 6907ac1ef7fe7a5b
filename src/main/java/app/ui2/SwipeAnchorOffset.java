/*
 * Supplies a BringIntoViewSpec whose animation spec is read once from the given spec, with a
 * distance built from a fixed inset. With the boolean set, it returns displayWidth + displayHeight
 * minus either |displayHeight| or scrollRange - inset. Without it, the result is displayWidth
 * minus either scrollRange - |displayHeight| or the inset.
 */
package app.ui2;

public final class SwipeAnchorOffset implements androidx.compose.foundation.gestures.BringIntoViewSpec {

    public final androidx.compose.animation.core.AnimationSpec<Float> initialVelocity;
    public final boolean showProgressBar;
    public final int progressColor;

    public SwipeAnchorOffset(androidx.compose.foundation.gestures.BringIntoViewSpec mediaPlayer, boolean isAtEnd, int endInset) {
        this.initialVelocity = mediaPlayer.getScrollAnimationSpec();
        this.showProgressBar = isAtEnd;
        this.progressColor = endInset;
    }

    @Override
    public final float calculateScrollDistance(float displayWidth, float displayHeight, float scrollRange) {
        float handler = Math.abs(displayHeight);
        boolean isAtEnd = handler <= scrollRange;
        if (this.showProgressBar) {
            // Example with inset 40, scrollRange 400 and displayWidth 100: displayHeight 50 gives
            // 100 + 50 - 360 = -210. displayHeight 380 exceeds 360 and fits the range, giving 100
            // + 380 - 380 = 100.
            float end = scrollRange - this.progressColor;
            return displayWidth + displayHeight - ((isAtEnd && end < handler) ? handler : end);
        }
        // With the same numbers, displayHeight 50 gives 100 - 40 = 60, and displayHeight 380 gives
        // 100 - (400 - 380) = 80.
        return displayWidth - ((isAtEnd && scrollRange - this.progressColor < handler) ? scrollRange - handler : this.progressColor);
    }

    @Override
    public final androidx.compose.animation.core.AnimationSpec<Float> getScrollAnimationSpec() {
        return this.initialVelocity;
    }
}
