/*
 * Builds the detail page's hero as a column with the title, the rating, the description and a row
 * of action buttons. HeroContent wraps a call to the private Hero in a composable lambda and runs
 * it with the caller's composer, so only the fifteen values that lambda names reach the layout.
 * Inside Hero, isExpanded becomes isWatched and onOpenSeasons becomes onToggleWatched. Hero also
 * runs onScroll once when it enters composition, which puts the page back at its saved position.
 */
package app.ui.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import com.richflix.tv.R
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.NextToWatch
import com.sysalin.tv.domain.model.PrivaViaRatings
import com.sysalin.tv.domain.model.Video

/**
 * The detail page's hero row (WatchEntry), [topOffset] dp from the top: the title, its rating
 * unless [hideRating], the description, then the actions: play ([onPlay], carrying
 * [focusRequester]), resume when [onResume] is given (with the saved episode's "S1 E2"
 * when there is one), library ([onToggleWatchlist]), the watched mark ([onOpenSeasons], the title's
 * watched toggle, labelled by [isExpanded], its watched state) and, when [showTrailer], the trailer
 * ([onOpenTrailer]). On first show it runs [onScroll] (the page's saved position comes back). The
 * other values are held for the hero's caller and not read here.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun HeroContent(
    meta: Meta,
    video: Video?,
    nextToWatch: NextToWatch?,
    onPlay: () -> Unit,
    allowResume: Boolean,
    onResume: (() -> Unit)?,
    isInWatchlist: Boolean,
    onToggleWatchlist: () -> Unit,
    onShare: () -> Unit,
    isExpanded: Boolean,
    showHeader: Boolean,
    onOpenSeasons: () -> Unit,
    showTrailer: Boolean,
    onOpenTrailer: () -> Unit,
    isTrailerPlaying: Boolean,
    privaViaRatings: PrivaViaRatings?,
    hideRating: Boolean,
    rating: Float?,
    isLoading: Boolean,
    isError: Boolean,
    focusRequester: FocusRequester,
    topOffset: Int,
    onScroll: () -> Unit,
    onExit: () -> Unit,
    onDialog: () -> Unit,
    onPerson: () -> Unit,
    onLifecycle: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    // The lambda runs with a changed value of 0, not the caller's changed. The parameters it
    // leaves out (video, allowResume, onShare, the loading and error flags, onExit and the others)
    // never reach the layout.
    val body: @Composable () -> Unit = {
        Hero(meta, nextToWatch, onPlay, onResume, isInWatchlist, onToggleWatchlist, isExpanded, onOpenSeasons, showTrailer, onOpenTrailer, hideRating, rating, focusRequester, topOffset, onScroll)
    }
    (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

/**
 * The watched button reads isWatched and onToggleWatched, which HeroContent fills from its
 * isExpanded and onOpenSeasons.
 */
@Composable
private fun Hero(
    meta: Meta,
    nextToWatch: NextToWatch?,
    onPlay: () -> Unit,
    onResume: (() -> Unit)?,
    isInWatchlist: Boolean,
    onToggleWatchlist: () -> Unit,
    isWatched: Boolean,
    onToggleWatched: () -> Unit,
    showTrailer: Boolean,
    onOpenTrailer: () -> Unit,
    hideRating: Boolean,
    rating: Float?,
    focusRequester: FocusRequester,
    topOffset: Int,
    onScroll: () -> Unit,
) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // The effect is keyed on Unit, so onScroll runs once each time the hero enters composition and
    // not on recomposition. The saved position therefore comes back only once per visit.
    LaunchedEffect(Unit) { onScroll() }
    Column(
        modifier = Modifier.padding(top = topOffset.dp),
        verticalArrangement = Arrangement.spacedBy(AppSpacing.itemGap),
    ) {
        Text(text = meta.name, style = typography.headlineSmall, color = colors.textPrimary)
        // The rating shows only when hideRating is false and rating is not null. It is printed
        // with toString, so a rating of 7.5f shows as "7.5".
        if (!hideRating && rating != null) {
            Text(text = rating.toString(), style = typography.bodyMedium, color = colors.textSecondary)
        }
        if (meta.description != null) {
            Text(text = meta.description, style = typography.bodyMedium, color = colors.textSecondary)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(AppSpacing.itemGap)) {
            // Only the play button carries focusRequester, so the caller can move focus onto it.
            Button(onClick = onPlay, modifier = Modifier.focusRequester(focusRequester)) {
                Text(text = stringResource(R.string.cd_play))
            }
            // The resume button shows only when onResume is given.
            if (onResume != null) {
                Button(onClick = onResume) {
                    val season = nextToWatch?.nextSeason
                    val episode = nextToWatch?.nextEpisode
                    val resume = stringResource(R.string.cw_resume)
                    // The label gets the season and episode only when both are non-null, for
                    // example nextSeason 1 and nextEpisode 2 give the resume text followed by the
                    // formatted "S1 E2". If either one is null, only the resume text shows.
                    Text(
                        text = if (season != null && episode != null) "$resume ${stringResource(R.string.season_episode_format, season, episode)}"
                        else resume,
                    )
                }
            }
            Button(onClick = onToggleWatchlist) {
                Text(text = stringResource(if (isInWatchlist) R.string.action_remove_from_library else R.string.action_save_to_library))
            }
            // The label comes from isWatched: it reads "mark unwatched" while the title is watched
            // and "mark watched" otherwise.
            Button(onClick = onToggleWatched) {
                Text(text = stringResource(if (isWatched) R.string.action_mark_unwatched else R.string.action_mark_watched))
            }
            // Without showTrailer the trailer button is not composed at all, so it cannot take
            // focus.
            if (showTrailer) {
                Button(onClick = onOpenTrailer) {
                    Text(text = stringResource(R.string.player_post_play_trailer))
                }
            }
        }
    }
}
