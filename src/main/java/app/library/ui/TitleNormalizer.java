/*
 * Compiles two patterns once at class load. YEAR_PATTERN matches a standalone four-digit number
 * from 1900 to 2099, and ARTICLE_PATTERN matches a leading the, an or a followed by whitespace, in
 * any letter case.
 */
package app.library.ui;

import java.util.Locale;

import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

public abstract class TitleNormalizer {
    public static final Regex ARTICLE_PATTERN;
    public static final Regex YEAR_PATTERN;

    static {
        final Regex regex = new Regex("\\b(19|20)\\d{2}\\b");
        YEAR_PATTERN = regex;
        final Regex regex1 = new Regex("^(the|an|a)\\s+", RegexOption.IGNORE_CASE);
        ARTICLE_PATTERN = regex1;
    }

    // Trims the title, strips a leading article and lower-cases the rest.
    public static final String normalizeTitle(String str) {
        final CharSequence charSequence = StringsKt.trim(str).toString();
        // Trimming first matters because the pattern is anchored at the start. Example: "  The
        // Matrix " becomes "The Matrix", then "Matrix", then "matrix". "Another" keeps all its
        // letters because no whitespace follows "an".
        final String charSequence1 = ARTICLE_PATTERN.replace(charSequence, "");
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps the result independent of the device's locale-specific case rules.
        String lowerCase = charSequence1.toLowerCase(locale);
        return lowerCase;
    }
}
