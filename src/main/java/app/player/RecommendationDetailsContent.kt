package app.player

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester

/**
 * The post-play recommendation's details (SectionContentLambda kind 2's animated content): a
 * context, three focus requesters, the recommendation and two actions. No such details are in the
 * sources yet, so it shows nothing.
 */
@Suppress("UNUSED_PARAMETER")
fun RecommendationDetailsContent(
    context: Context,
    focusRequester: FocusRequester,
    secondaryFocusRequester: FocusRequester,
    tertiaryFocusRequester: FocusRequester,
    recommendation: PostPlayRecommendation,
    onAction: () -> Unit,
    onItemAction: Function1<*, *>,
): @Composable AnimatedContentScope.(PostPlayRecommendation) -> Unit = {}
