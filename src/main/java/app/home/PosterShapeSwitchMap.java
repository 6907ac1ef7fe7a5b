/*
 * Maps PosterShape ordinals to fixed case numbers: LANDSCAPE 1, SQUARE 2, POSTER 3. A switch over
 * these numbers is unaffected by enum reordering, and any other constant stays 0.
 */
package app.home;

import com.sysalin.tv.domain.model.PosterShape;

public abstract class PosterShapeSwitchMap {
    public static final int[] $SwitchMap$com$sysalin$tv$domain$model$PosterShape;

    static {
        // Each store sits in its own try, so a constant missing at run time leaves its slot at 0
        // and the other entries still load.
        int[] iArr = new int[PosterShape.values().length];
        try {
            iArr[PosterShape.LANDSCAPE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PosterShape.SQUARE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[PosterShape.POSTER.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$sysalin$tv$domain$model$PosterShape = iArr;
    }
}
