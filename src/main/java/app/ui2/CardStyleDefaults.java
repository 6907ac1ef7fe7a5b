/*
 * Keeps one shared PosterCardStyle built wholly from theme defaults.
 */
package app.ui2;

public abstract class CardStyleDefaults {

    public static final PosterCardStyle Default = new PosterCardStyle(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 31);

    public static PosterCardStyle getDefaultStyle() {
        return Default;
    }
}
