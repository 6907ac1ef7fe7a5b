/*
 * Packs every argument of ContinueWatchingCardsKt.CardContent into final fields so the card can be
 * drawn later as a Compose Function2 that takes a Composer and a flags Integer. The constructor
 * stores each value once. invoke replays the values in the constructor's order, with the Composer
 * it is handed and a flag value from updateChangedFlags, and then returns Unit.
 */
package app.ui2;

import com.sysalin.tv.domain.model.CardDepthStyle;

import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import coil3.request.ImageRequest;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.text.TextStyle;

public final class CardContentLambda implements Function2 {

    public final CardDepthStyle depthStyle;
    public final String firstText;
    public final boolean isFocused;
    public final boolean isPlaceholder;
    public final boolean isSelected;
    public final Painter shape;
    public final String name;
    public final boolean enabled;
    public final float width;
    public final float height;
    public final RoundedCornerShape dialogDefaults;
    public final String subtitle;
    public final TextStyle textStyle;
    public final ImageRequest logo;
    public final String secondText;
    public final String thirdText;
    public final float elevation;
    public final long accentColor;
    public final Function0 onClick;

    /**
     * Parameters run in the same order that invoke later passes them to CardContent, which is not
     * the order the fields are declared in.
     */
    public CardContentLambda(ImageRequest logo, String name, boolean enabled, Painter shape, float width, float height, RoundedCornerShape dialogDefaults, CardDepthStyle depthStyle, String subtitle, TextStyle textStyle, boolean isFocused, String firstText, String secondText, String thirdText, long accentColor, boolean isPlaceholder, float elevation, boolean isSelected, Function0 onClick, int changed) {
        this.logo = logo;
        this.name = name;
        this.enabled = enabled;
        this.shape = shape;
        this.width = width;
        this.height = height;
        this.dialogDefaults = dialogDefaults;
        this.depthStyle = depthStyle;
        this.subtitle = subtitle;
        this.textStyle = textStyle;
        this.isFocused = isFocused;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.accentColor = accentColor;
        this.isPlaceholder = isPlaceholder;
        this.elevation = elevation;
        this.isSelected = isSelected;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second an Integer. The Integer is unboxed
        // but its value plays no part, so a null second argument throws here.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The flags come from a fixed constant, so each call reports the same changed state
        // whatever the caller passed.
        int I$changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(4097);

        // Three Strings (firstText, secondText, thirdText) and two adjacent floats (width, height)
        // sit side by side, so swapping any pair still compiles. Keep this list in step with the
        // constructor.
        ContinueWatchingCardsKt.CardContent(
                this.logo,
                this.name,
                this.enabled,
                this.shape,
                this.width,
                this.height,
                this.dialogDefaults,
                this.depthStyle,
                this.subtitle,
                this.textStyle,
                this.isFocused,
                this.firstText,
                this.secondText,
                this.thirdText,
                this.accentColor,
                this.isPlaceholder,
                this.elevation,
                this.isSelected,
                this.onClick,
                composer,
                I$changed);

        return Unit.INSTANCE;
    }
}
