/*
 * Maps each ContinueWatchingCardStyle ordinal to a switch case number: POSTER to 1, WIDE to 2,
 * CARD to 3, and any other constant to 0.
 */
package app.home;

import com.sysalin.tv.domain.model.ContinueWatchingCardStyle;

/* Ordinal lookup table used by switches over ContinueWatchingCardStyle. */
public abstract class ContinueWatchingCardStyleMap {
    public static final int[] $SwitchMap$com$sysalin$tv$domain$model$ContinueWatchingCardStyle;

    static {
        int[] table = new int[ContinueWatchingCardStyle.values().length];
        // If a constant is missing at run time, the NoSuchFieldError is swallowed. Its slot stays
        // 0 and the remaining entries are still filled.
        try {
            table[ContinueWatchingCardStyle.POSTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[ContinueWatchingCardStyle.WIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[ContinueWatchingCardStyle.CARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$sysalin$tv$domain$model$ContinueWatchingCardStyle = table;
    }
}
