/*
 * Maps each ContentType ordinal to a case number for switches: MOVIE 1, SERIES 2, TV 3, any other
 * constant 0. Each store sits in its own try, so a constant absent at run time only leaves its own
 * slot at 0.
 */
package app.ui.detail;

import com.sysalin.tv.domain.model.ContentType;

public abstract class ContentTypeSwitchMap {
    public static final int[] $SwitchMap$com$sysalin$tv$domain$model$ContentType;

    static {
        int[] mapping = new int[ContentType.values().length];
        try {
            mapping[ContentType.MOVIE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ContentType.SERIES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ContentType.TV.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$sysalin$tv$domain$model$ContentType = mapping;
    }
}
