package colors;

import theme.ThemePalette;

/** DefaultsProvider kind 9 maps the default palette; no line shows a mapping, so the palette comes back as it is. */
public final class ThemeMapper {
    private ThemeMapper() {
    }

    public static ThemePalette map(ThemePalette palette) {
        return palette;
    }
}
