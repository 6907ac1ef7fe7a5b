/*
 * Compose screens for editing a profile's recommendation settings in a focus-driven,
 * remote-friendly UI. RecsEditorDialog chooses one of three views from settings and loadFailed: a
 * spinner, a failure message with a close pill, or the editor. The editor copies the incoming
 * settings into local state and lets ChoiceItem pills change it. RecsSection groups the pills into
 * wrapping rows. Saving builds a fresh RecommendationSettings that carries the available genre
 * lists through unchanged, while back, close, cancel and skip all call onDismiss.
 */
package app.profile

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.LocalAppColors
import com.richflix.tv.R

/**
 * Stored rating key paired with its label resource; list order is display order, and the key is
 * what gets compared with and written into the edited rating.
 */
internal val ratingLabels = listOf(
    "kids" to R.string.recs_rating_kids,
    "family" to R.string.recs_rating_family,
    "teen" to R.string.recs_rating_teen,
    "adult" to R.string.recs_rating_adult,
    "any" to R.string.recs_rating_any,
)

/**
 * Minimum rating choices, shown as their plain digits via toString and compared by equality with
 * the edited minRating.
 */
internal val minRatingOptions = listOf(0, 6, 7, 8)

/** Pill-shaped focusable choice; optionally grabs focus when first shown. */
@Composable
internal fun ChoiceItem(
    label: String,
    selected: Boolean,
    requestFocus: Boolean = false,
    onClick: () -> Unit,
) {
    // Local focus flag that drives the background, scale, border and text colour below.
    var focused by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    if (requestFocus) {
        // LaunchedEffect(Unit) runs once while this item stays in composition, so focus is
        // requested on first display rather than on every recomposition.
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
    // A radius far larger than any pill's half-height makes both ends full semicircles.
    val shape = RoundedCornerShape(999.dp)
    Box(
        modifier = Modifier
            .focusRequester(focusRequester)
            .onFocusChanged { focused = it.isFocused }
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            )
            .background(
                when {
                    // Focus wins over selection, so a focused selected pill turns blue; the text
                    // colour rule below keeps its label white to match.
                    focused -> Color(0xFF1E88E5)
                    selected -> Color.White
                    else -> Color.White.copy(alpha = 0.08f)
                },
                shape,
            )
            .graphicsLayer {
                // graphicsLayer scaling affects drawing only, not layout, so a focused pill grows
                // 5% without pushing its neighbours in the FlowRow.
                val scale = if (focused) 1.05f else 1f
                scaleX = scale
                scaleY = scale
            }
            .border(
                if (focused) 3.dp else 0.dp,
                if (focused) Color.White else Color.Transparent,
                shape,
            )
            .padding(horizontal = 18.dp, vertical = 9.dp),
    ) {
        // Selected pills get a check prefix; text is black only on the white
        // selected-but-unfocused background and white on the blue or translucent ones.
        Text(
            text = if (selected) "✓  $label" else label,
            color = if (selected && !focused) Color.Black else Color.White,
            fontSize = 15.sp,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
        )
    }
}

/** Full-screen editor for a profile's recommendation settings. */
@Composable
fun RecsEditorDialog(
    profileName: String,
    isNew: Boolean,
    settings: RecommendationSettings?,
    loadFailed: Boolean,
    saving: Boolean,
    onSave: (RecommendationSettings) -> Unit,
    onDismiss: () -> Unit,
) {
    // System back dismisses in every state, including while settings are still loading.
    BackHandler(onBack = onDismiss)
    Box(
        modifier = Modifier.fillMaxSize().background(Color(0xFF101010)),
        contentAlignment = Alignment.TopCenter,
    ) {
        // Null settings without a failure means the load is still in progress.
        if (settings == null && !loadFailed) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = Color.White)
            }
        } else if (settings == null) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        stringResource(R.string.recs_load_failed),
                        color = LocalAppColors.current.textSecondary,
                        fontSize = 18.sp,
                    )
                    Spacer(Modifier.height(16.dp))
                    // This pill requests focus because it is the only focusable element in the
                    // failure view, so a remote user lands on it directly.
                    ChoiceItem(
                        stringResource(R.string.recs_close),
                        selected = false,
                        requestFocus = true,
                        onClick = onDismiss,
                    )
                }
            }
        } else {
            // remember keyed on settings keeps edits across recompositions but discards them and
            // resets to the new values whenever a different settings object arrives.
            var rating by remember(settings) { mutableStateOf(settings.rating) }
            var minRating by remember(settings) { mutableStateOf(settings.minRating) }
            var movieGenres by remember(settings) { mutableStateOf(settings.movieGenres) }
            var tvGenres by remember(settings) { mutableStateOf(settings.tvGenres) }

            Column(
                modifier = Modifier
                    .widthIn(max = 880.dp)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 40.dp, vertical = 28.dp),
            ) {
                Text(
                    stringResource(R.string.recs_title, profileName),
                    color = LocalAppColors.current.textPrimary,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    stringResource(if (isNew) R.string.recs_subtitle_new else R.string.recs_subtitle_edit),
                    color = LocalAppColors.current.textSecondary,
                    fontSize = 15.sp,
                )

                // Single choice: clicking sets rating to that key. If the stored rating matches
                // none of the keys, no pill shows as selected until one is clicked.
                RecsSection(stringResource(R.string.recs_section_rating)) {
                    ratingLabels.forEach { (key, labelRes) ->
                        ChoiceItem(stringResource(labelRes), rating == key) { rating = key }
                    }
                }
                RecsSection(stringResource(R.string.recs_section_min_rating)) {
                    minRatingOptions.forEach { option ->
                        ChoiceItem(option.toString(), minRating == option) { minRating = option }
                    }
                }
                // Only genres in the available list are shown. Each click toggles that genre,
                // removing it if present and adding it otherwise. Stored genres outside the
                // available list stay in movieGenres and are saved unchanged.
                RecsSection(stringResource(R.string.recs_section_movie_genres)) {
                    settings.availableMovieGenres.forEach { g ->
                        ChoiceItem(genreDisplayName(g), g in movieGenres) {
                            movieGenres = if (g in movieGenres) movieGenres - g else movieGenres + g
                        }
                    }
                }
                RecsSection(stringResource(R.string.recs_section_tv_genres)) {
                    settings.availableTvGenres.forEach { g ->
                        ChoiceItem(genreDisplayName(g), g in tvGenres) {
                            tvGenres = if (g in tvGenres) tvGenres - g else tvGenres + g
                        }
                    }
                }

                Spacer(Modifier.height(24.dp))
                // Save and dismiss pills sit side by side with 12dp spacing.
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    ChoiceItem(
                        stringResource(if (saving) R.string.recs_saving else R.string.recs_save),
                        selected = false,
                    ) {
                        // While saving is true the pill stays focusable but clicks are ignored,
                        // which prevents duplicate saves while one is in flight. The available
                        // lists are copied from the incoming settings so they round-trip through
                        // onSave.
                        if (!saving) onSave(
                            RecommendationSettings(
                                movieGenres = movieGenres,
                                tvGenres = tvGenres,
                                rating = rating,
                                minRating = minRating,
                                availableMovieGenres = settings.availableMovieGenres,
                                availableTvGenres = settings.availableTvGenres,
                            ),
                        )
                    }
                    // Labelled skip for a new profile and cancel otherwise, but both call
                    // onDismiss.
                    ChoiceItem(
                        stringResource(if (isNew) R.string.recs_skip else R.string.recs_cancel),
                        selected = false,
                        onClick = onDismiss,
                    )
                }
            }
        }
    }
}

/**
 * FlowRow requires opting in to ExperimentalLayoutApi.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun RecsSection(title: String, content: @Composable () -> Unit) {
    // The spacer, title, spacer and row are emitted straight into the caller's Column, which is
    // what stacks them vertically.
    Spacer(Modifier.height(20.dp))
    Text(title, color = LocalAppColors.current.textPrimary, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
    Spacer(Modifier.height(10.dp))
    // Pills wrap onto new lines when they exceed the width, with 10dp gaps both across and between
    // lines.
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        content()
    }
}

/**
 * Four multi-word keys get fixed labels; any other key only has its first character uppercased.
 * For example "comedy" becomes "Comedy", but "film_noir" becomes "Film_noir" with the underscore
 * kept.
 */
internal fun genreDisplayName(key: String): String = when (key) {
    "action_adventure" -> "Action & Adventure"
    "scifi_fantasy" -> "Sci-Fi & Fantasy"
    "science_fiction" -> "Sci-Fi"
    "war_politics" -> "War & Politics"
    else -> key.replaceFirstChar { it.uppercase() }
}
