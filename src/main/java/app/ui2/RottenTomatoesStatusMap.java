/*
 * The array is filled once, at class initialization, and indexed by RottenTomatoesStatus ordinal:
 * CERTIFIED_FRESH gets 1, ROTTEN 2, VERIFIED_HOT 3 and STALE 4. Any other status stays 0.
 */
package app.ui2;

import com.sysalin.tv.domain.model.RottenTomatoesStatus;

// Maps Rotten Tomatoes statuses to the case labels used by switch statements over them.
public abstract class RottenTomatoesStatusMap {
    public static final int[] $SwitchMap$com$sysalin$tv$domain$model$RottenTomatoesStatus;

    static {
        int[] is = new int[RottenTomatoesStatus.values().length];
        // Each NoSuchFieldError is swallowed, so a constant absent at run time leaves its slot at
        // 0 instead of failing class initialization.
        try {
            is[RottenTomatoesStatus.CERTIFIED_FRESH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[RottenTomatoesStatus.ROTTEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[RottenTomatoesStatus.VERIFIED_HOT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[RottenTomatoesStatus.STALE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$sysalin$tv$domain$model$RottenTomatoesStatus = is;
    }
}
