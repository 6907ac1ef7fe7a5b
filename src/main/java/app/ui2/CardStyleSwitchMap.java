/*
 * Gives POSTER, WIDE and CARD the case numbers 1, 2 and 3 at their ordinals, leaving 0 for any
 * other constant.
 */
package app.ui2;

import com.sysalin.tv.domain.model.ContinueWatchingCardStyle;

/**
 * Ordinal lookup table for switches on {@link ContinueWatchingCardStyle}.
 */
public abstract class CardStyleSwitchMap {
    public static final int[] $SwitchMap$com$sysalin$tv$domain$model$ContinueWatchingCardStyle;

    static {
        int[] can_can = new int[ContinueWatchingCardStyle.values().length];
        // Each constant has its own try, so a NoSuchFieldError for one leaves only that slot at 0
        // while the others still fill.
        try {
            can_can[ContinueWatchingCardStyle.POSTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            can_can[ContinueWatchingCardStyle.WIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            can_can[ContinueWatchingCardStyle.CARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$sysalin$tv$domain$model$ContinueWatchingCardStyle = can_can;
    }
}
