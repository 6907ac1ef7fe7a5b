/*
 * Builds once, at class load, a set of eight tracker id names in listed order.
 */
package actions;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class KnownTrackerIds {
    public static final Set names;

    public KnownTrackerIds() {
    }

    static {
        names = SetsKt.setOf(new String[]{"tmdb", "tvdb", "mal", "anidb", "anilist", "kitsu", "simkl", "imdb"});
    }
}
