/*
 * Builds the same PosterShape table as PosterShapeOrdinals in a separate array: POSTER 1,
 * LANDSCAPE 2, SQUARE 3, anything else 0. The array is sized by values().length, so every ordinal
 * has a slot.
 */
package app.ui2;

import com.sysalin.tv.domain.model.PosterShape;

public abstract class PosterShapeOrdinalsAlt {
    public static final int[] $SwitchMap$com$sysalin$tv$domain$model$PosterShape;

    static {
        int[] mapping = new int[PosterShape.values().length];
        try {
            mapping[PosterShape.POSTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PosterShape.LANDSCAPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PosterShape.SQUARE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$sysalin$tv$domain$model$PosterShape = mapping;
    }
}
