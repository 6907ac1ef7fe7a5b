/*
 * Draws the information overlay shown while playback is paused. The constructor takes the values
 * to show and the callbacks, and invoke composes them into a bottom-anchored column that scrolls.
 * The column holds a logo or title, a subtitle, a rating, a synopsis, an optional tips panel and
 * an optional cast row. The caller owns the current tip index: arrow keys only report the next
 * index through onTipClick, and the caller must build a new overlay with the updated tipIndex for
 * the change to show. The caller also holds tipsFocusRequester, so it can move focus into the tips
 * panel, and cast items use it as their upward focus target.
 */
package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.theme.AppRadius
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.util.formatRating
import app.util.horizontalAlignmentFor
import app.util.textDirectionFor
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.richflix.tv.R

/**
 * Pause overlay that shows the logo or title, subtitle, rating and synopsis,
 * plus optional tips / cast panels.
 * The tips panel is focusable and switches tips with the left / right keys.
 */
class PauseOverlay(
    private val logoUrl: String?,
    private val title: String,
    private val subtitle: String?,
    private val contentType: String?,
    private val season: Int?,
    private val episode: Int?,
    private val rating: String?,
    private val synopsis: String?,
    private val tips: List<String>,
    private val tipIndex: Int,
    private val tipsFocusRequester: FocusRequester,
    private val onTipClick: (Int) -> Unit,
    private val castMembers: List<String>,
    private val onCastClick: (String) -> Unit,
) {
    /**
     * Operator form, so callers write overlay(this) inside a BoxWithConstraints block; the scope
     * supplies maxHeight and the box-only align modifier used below.
     */
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val scrollState = rememberScrollState()
        // The Unit key means this runs once when the overlay enters composition and never on later
        // recompositions, so the column starts scrolled to the top.
        LaunchedEffect(Unit) {
            scrollState.scrollTo(0)
        }

        Column(
            modifier = with(scope) {
                // Capping the height at the box's maxHeight keeps the column inside the box, so
                // longer content scrolls instead of overflowing. BottomStart anchors it to the
                // lower left corner, and with(scope) is needed because align and maxHeight exist
                // only in that scope.
                Modifier
                    .fillMaxWidth(1f)
                    .heightIn(max = maxHeight)
                    .align(Alignment.BottomStart)
            }.verticalScroll(scrollState),
        ) {
            Text(
                text = stringResource(R.string.pause_you_are_watching),
                color = LocalAppColors.current.textSecondary,
                style = MaterialTheme.typography.bodyLarge,
            )
            Spacer(modifier = Modifier.height(AppSpacing.large))

            // Logo image, falling back to the title text when there is no logo or it fails to load.
            if (!logoUrl.isNullOrBlank()) {
                // Keyed on logoUrl, so a new URL clears an earlier failure and gets a fresh load
                // attempt.
                var logoFailed by remember(logoUrl) { mutableStateOf(false) }
                if (!logoFailed) {
                    // The URL doubles as the memory cache key. onError flips logoFailed, and the
                    // recomposition that follows swaps the image for the title text in the branch
                    // below.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(logoUrl)
                            .memoryCacheKey(logoUrl)
                            .crossfade(true)
                            .build(),
                        contentDescription = title,
                        modifier = Modifier.height(96.dp),
                        onError = { logoFailed = true },
                        alignment = Alignment.BottomStart,
                        contentScale = ContentScale.Fit,
                    )
                } else {
                    // Same title text as the no-logo branch, aligned to the side that the
                    // direction helpers pick for the title's script.
                    Text(
                        text = title,
                        modifier = Modifier.align(horizontalAlignmentFor(textDirectionFor(title))),
                        color = Color.White,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.headlineLarge,
                    )
                }
            } else {
                Text(
                    text = title,
                    modifier = Modifier.align(horizontalAlignmentFor(textDirectionFor(title))),
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.headlineLarge,
                )
            }

            if (!subtitle.isNullOrBlank()) {
                // Adds the season and episode only for "series" or "tv" when both numbers are
                // present. For example, subtitle "Pilot" with season 2 and episode 5 gives "Pilot
                // • " followed by the formatted season/episode string. A null contentType or a
                // missing number leaves just "Pilot".
                val epiStr = if (contentType in listOf("series", "tv") && season != null && episode != null) {
                    " \u2022 " + stringResource(R.string.season_episode_format, season, episode)
                } else ""
                Text(
                    text = subtitle + epiStr,
                    modifier = Modifier.padding(top = AppSpacing.medium),
                    color = LocalAppColors.current.textTertiary,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }

            if (!rating.isNullOrBlank()) {
                // The raw rating string goes through formatRating with the current context before
                // display.
                Text(
                    text = formatRating(LocalContext.current, rating),
                    modifier = Modifier.padding(top = AppSpacing.large),
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.titleLarge,
                )
            }

            if (!synopsis.isNullOrBlank()) {
                // The text direction is taken from the synopsis itself, so right-to-left text lays
                // out correctly. It is clipped to two lines with an ellipsis.
                Text(
                    text = synopsis,
                    modifier = Modifier.padding(top = AppSpacing.large),
                    color = LocalAppColors.current.textTertiary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyLarge.copy(textDirection = textDirectionFor(synopsis)),
                )
            }

            // ── Tips panel ──
            if (tips.isNotEmpty()) {
                // Drives only the panel highlight and header colour. It is not keyed, so it
                // persists across recompositions while the panel stays in the tree.
                var tipFocused by remember { mutableStateOf(false) }
                // Clamps an out-of-range index for display: with 3 tips, 7 becomes 2 and -1
                // becomes 0.
                val tipText = tips[tipIndex.coerceIn(tips.indices)]
                // Modifier order matters here. The background sits before padding so the highlight
                // covers the padded area, and the focusRequester, focus listener and key handler
                // all come before focusable so they attach to this focus target. Only KeyDown is
                // handled, and returning true consumes left/right so focus does not leave the
                // panel. Other keys return false and carry on to normal focus navigation.
                Column(
                    modifier = Modifier
                        .padding(top = AppSpacing.large)
                        .fillMaxWidth(1f)
                        .clip(RoundedCornerShape(AppRadius.medium))
                        .background(if (tipFocused) Color.White.copy(alpha = 0.12f) else Color.Transparent)
                        .focusRequester(tipsFocusRequester)
                        .onFocusChanged { tipFocused = it.isFocused }
                        // Left / right cycle through the tips.
                        .onKeyEvent { event ->
                            if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                            when (event.key) {
                                Key.DirectionLeft -> {
                                    // Adding tips.size before the modulo keeps the result
                                    // non-negative. With 3 tips, index 0 wraps to (0 - 1 + 3) % 3
                                    // = 2, the last tip.
                                    onTipClick((tipIndex - 1 + tips.size) % tips.size)
                                    true
                                }
                                Key.DirectionRight -> {
                                    // Wraps forward: with 3 tips, index 2 becomes (2 + 1) % 3 = 0.
                                    onTipClick((tipIndex + 1) % tips.size)
                                    true
                                }
                                else -> false
                            }
                        }
                        .focusable()
                        .padding(10.dp),
                ) {
                    // The counter is one-based and appears only when there is more than one tip.
                    // For example, clamped index 1 of 3 tips reads "2 of 3" between the arrow
                    // glyphs.
                    Text(
                        text = if (tips.size > 1) {
                            "Did you know?  \u25c0  ${tipIndex.coerceIn(tips.indices) + 1} of ${tips.size}  \u25b6"
                        } else {
                            "Did you know?"
                        },
                        color = if (tipFocused) Color.White else LocalAppColors.current.textSecondary,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Text(
                        text = tipText,
                        modifier = Modifier.padding(top = AppSpacing.small),
                        color = Color.White.copy(alpha = 0.9f),
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            }

            // ── Cast panel ──
            if (castMembers.isNotEmpty()) {
                Spacer(modifier = Modifier.height(AppSpacing.large))
                Text(
                    text = stringResource(R.string.pause_cast_label),
                    color = LocalAppColors.current.textSecondary,
                    style = MaterialTheme.typography.titleSmall,
                )
                Spacer(modifier = Modifier.height(AppSpacing.large))
                // The row only lays out items as they come into view, spaced 14dp apart.
                LazyRow(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                    // clickable makes each name focusable and passes the name string to
                    // onCastClick. When tips exist, pressing Up from any name moves focus straight
                    // to the tips panel; otherwise default focus search applies.
                    items(castMembers) { member ->
                        Text(
                            text = member,
                            modifier = Modifier
                                .focusProperties { if (tips.isNotEmpty()) up = tipsFocusRequester }
                                .clickable { onCastClick(member) },
                            color = Color.White,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }
        }
    }
}
