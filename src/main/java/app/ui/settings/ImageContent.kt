package app.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/**
 * The title's image block that MetadataActionLambda re-invokes: title, image, subtitle,
 * description, genre, year, runtime, rating, release date, the movie, watched and favourite
 * flags, the three ratings, play, trailer and back, and the backdrop url. No such block is in the
 * sources yet, so it shows nothing.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ImageContent(
    title: String?,
    image: Painter?,
    subtitle: String?,
    description: String?,
    genre: String?,
    year: String?,
    runtime: String?,
    rating: String?,
    releaseDate: Long?,
    isMovie: Boolean,
    isWatched: Boolean,
    isFavorite: Boolean,
    imdbRating: String?,
    tmdbRating: String?,
    letterboxdRating: String?,
    onPlayClick: () -> Unit,
    onTrailerClick: () -> Unit,
    onBackClick: () -> Unit,
    backdropUrl: String?,
) {
}

/**
 * The title's image block that HeaderLambda re-invokes: its state and header item, title,
 * subtitle, description, caption and label, the focused flag, click and long click, a badge, the
 * shape, the highlighted flag and two actions. No such block is in the sources yet, so it shows
 * nothing. Its Java caller passes one changed word and the defaults mask, so it takes the composer
 * itself.
 */
@Suppress("UNUSED_PARAMETER")
fun ImageContent(
    state: ImageContentState,
    headerItem: headers.HeaderItem,
    title: String?,
    subtitle: String?,
    description: String?,
    caption: String?,
    label: String?,
    focused: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    badge: String?,
    catalogShape: app.catalog.CatalogShape,
    highlighted: Boolean,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int,
) {
}

/**
 * An image preview that ComposeActionLambda kind 7 re-invokes: the image painter, the enabled flag and two
 * actions. No such preview is in the sources yet, so it shows nothing (worked out from that caller).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ImagePreview(painter: coil3.compose.AsyncImagePainter, enabled: Boolean, onAction: () -> Unit, onSecondaryAction: () -> Unit) {
}

/**
 * An image block ComposableDelegate kind 4 restarts: the source's loaded [painter] and then [content], run by
 * [onClick] when clicked; the source is handed in only, as no line reads it.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ImageContent(source: ImageSource, painter: coil3.compose.AsyncImagePainter, onClick: () -> Unit, content: @Composable () -> Any?) {
    androidx.compose.foundation.layout.Box(androidx.compose.ui.Modifier.clickable(onClick = onClick)) {
        androidx.compose.foundation.Image(painter, null)
        content()
    }
}
