/*
 * Packages the full set of inputs for a title detail view so that ImageContentKt.ImageContent can
 * be called, and called again, with the same values from a stored object. The inputs are text
 * fields, an artwork painter, ratings, watched and favourite state, three click callbacks and a
 * backdrop URL. The call passes the fields in the order the constructor received them, followed by
 * the composer and two flag words.
 */
package app.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MetadataActionLambda implements Function2 {

    public final String title;
    public final androidx.compose.ui.graphics.painter.Painter image;
    public final String subtitle;
    public final String description;
    public final String genre;
    public final String year;
    public final String runtime;
    public final String rating;
    /**
     * A boxed Long, so null is accepted and passed on unchanged; nothing in this class unboxes it.
     */
    public final Long releaseDate;
    public final boolean isMovie;
    public final boolean isWatched;
    public final boolean isFavorite;
    /**
     * The three rating strings are forwarded in imdb, tmdb, letterboxd order. Because they share a
     * type, swapping two of them would still compile.
     */
    public final String imdbRating;
    public final String tmdbRating;
    public final String letterboxdRating;
    public final Function0 onPlayClick;
    public final Function0 onTrailerClick;
    public final Function0 onBackClick;
    public final String backdropUrl;
    /**
     * Second flag word, forwarded untouched after the first.
     */
    public final int changed1;

    public MetadataActionLambda(final String title, final androidx.compose.ui.graphics.painter.Painter image, final String subtitle, final String description, final String genre, final String year, final String runtime, final String rating, final Long releaseDate, final boolean isMovie, final boolean isWatched, final boolean isFavorite, final String imdbRating, final String tmdbRating, final String letterboxdRating, final Function0 onPlayClick, final Function0 onTrailerClick, final Function0 onBackClick, final String backdropUrl, final int changed, final int changed1) {
        this.title = title;
        this.image = image;
        this.subtitle = subtitle;
        this.description = description;
        this.genre = genre;
        this.year = year;
        this.runtime = runtime;
        this.rating = rating;
        this.releaseDate = releaseDate;
        this.isMovie = isMovie;
        this.isWatched = isWatched;
        this.isFavorite = isFavorite;
        this.imdbRating = imdbRating;
        this.tmdbRating = tmdbRating;
        this.letterboxdRating = letterboxdRating;
        this.onPlayClick = onPlayClick;
        this.onTrailerClick = onTrailerClick;
        this.onBackClick = onBackClick;
        this.backdropUrl = backdropUrl;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // The composer must be a androidx.compose.runtime.Composer and changedFlags a non-null Integer.
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changedFlags).getClass();
        // The first flag word comes from the fixed value 65 rather than from a stored field. The
        // changedFlags argument is not used beyond the type check above.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(65);
        ImageContentKt.ImageContent(this.title, this.image, this.subtitle, this.description, this.genre, this.year, this.runtime, this.rating, this.releaseDate, this.isMovie, this.isWatched, this.isFavorite, this.imdbRating, this.tmdbRating, this.letterboxdRating, this.onPlayClick, this.onTrailerClick, this.onBackClick, this.backdropUrl, currentComposer, updatedChanged, this.changed1);
        return Unit.INSTANCE;
    }
}
