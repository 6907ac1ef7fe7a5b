/*
 * Builds a table from MemberTier ordinals to case numbers: SUPPORTER maps to 1, SUPPORTER_PLUS to
 * 2, and every other tier stays 0.
 */
package app.ui2;

import com.sysalin.tv.domain.model.MemberTier;

public abstract class MemberTierOrdinals {
    public static final int[] $SwitchMap$com$sysalin$tv$domain$model$MemberTier;

    static {
        int[] mapping = new int[MemberTier.values().length];
        try {
            mapping[MemberTier.SUPPORTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MemberTier.SUPPORTER_PLUS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$sysalin$tv$domain$model$MemberTier = mapping;
    }
}
