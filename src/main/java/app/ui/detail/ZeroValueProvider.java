/*
 * BringIntoViewSpec that always reports zero scroll distance, so bring-into-view requests scroll
 * nothing.
 */
package app.ui.detail;

public final class ZeroValueProvider implements androidx.compose.foundation.gestures.BringIntoViewSpec {
    @Override
    public final float calculateScrollDistance(final float offset, final float size, final float containerSize) {
        return 0.0f;
    }
}
