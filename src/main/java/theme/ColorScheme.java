package theme;

/**
 * The seven colours (packed Compose colours) DefaultsProvider kind 4 builds: four fixed greys and gold around the
 * palette's primary and secondary. No line reads one back.
 */
public final class ColorScheme {
    public final long background;
    public final long surface;
    public final long text;
    public final long textMuted;
    public final long primary;
    public final long secondary;
    public final long highlight;

    public ColorScheme(long background, long surface, long text, long textMuted, long primary, long secondary,
            long highlight) {
        this.background = background;
        this.surface = surface;
        this.text = text;
        this.textMuted = textMuted;
        this.primary = primary;
        this.secondary = secondary;
        this.highlight = highlight;
    }
}
