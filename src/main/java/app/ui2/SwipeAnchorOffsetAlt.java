/*
 * Supplies a BringIntoViewSpec with the same distance formula as SwipeAnchorOffset and an
 * animation spec read once from the given spec. A displayHeight larger than scrollRange never
 * takes the alternative subtraction.
 */
package app.ui2;

public final class SwipeAnchorOffsetAlt implements androidx.compose.foundation.gestures.BringIntoViewSpec {

    public final androidx.compose.animation.core.AnimationSpec<Float> initialVelocity;
    public final boolean showProgressBar;
    public final int progressColor;

    public SwipeAnchorOffsetAlt(androidx.compose.foundation.gestures.BringIntoViewSpec mediaPlayer, boolean isAtEnd, int endInset) {
        this.initialVelocity = mediaPlayer.getScrollAnimationSpec();
        this.showProgressBar = isAtEnd;
        this.progressColor = endInset;
    }

    @Override
    public final float calculateScrollDistance(float displayWidth, float displayHeight, float scrollRange) {
        float handler = Math.abs(displayHeight);
        boolean isAtEnd = handler <= scrollRange;
        if (this.showProgressBar) {
            // Example with inset 20, scrollRange 300 and displayWidth 10: displayHeight 100 gives
            // 10 + 100 - 280 = -170. displayHeight 290 fits and exceeds 280, giving 10 + 290 - 290
            // = 10.
            float end = scrollRange - this.progressColor;
            return displayWidth + displayHeight - ((isAtEnd && end < handler) ? handler : end);
        }
        // With the same numbers, displayHeight 100 gives 10 - 20 = -10, and displayHeight 290
        // gives 10 - (300 - 290) = 0.
        return displayWidth - ((isAtEnd && scrollRange - this.progressColor < handler) ? scrollRange - handler : this.progressColor);
    }

    @Override
    public final androidx.compose.animation.core.AnimationSpec<Float> getScrollAnimationSpec() {
        return this.initialVelocity;
    }
}
