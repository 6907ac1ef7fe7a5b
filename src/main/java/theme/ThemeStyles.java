package theme;

/** The style DefaultsProvider kind 5 hands back; no line reads a member of it. */
public final class ThemeStyles {
    public static final ThemeStyles STANDARD = new ThemeStyles();

    private ThemeStyles() {
    }
}
