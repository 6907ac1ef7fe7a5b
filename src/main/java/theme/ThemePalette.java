package theme;

/** A palette's primary and secondary colours (packed Compose colours), as DefaultsProvider kinds 4 and 9 read them. */
public final class ThemePalette {
    public final long primary;
    public final long secondary;

    public ThemePalette(long primary, long secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
