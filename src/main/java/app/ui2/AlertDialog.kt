package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The spacing piece PaddingLayoutLambda restarts: an empty space padded by [startPadding] and [endPadding] dp.
 */
@Composable
fun AlertSpacing(modifier: Modifier = Modifier, startPadding: Float, endPadding: Float) {
    Spacer(modifier.padding(start = startPadding.dp, end = endPadding.dp))
}

/**
 * The alert pieces DispatchModifierAction restarts (composer third, as it calls them). None is given a text:
 * each fills its [modifier] with [color] (a Color's raw value).
 */
fun AlertTitle(changed: Int, color: Long, composer: androidx.compose.runtime.Composer, modifier: Modifier) =
    app.ui2.bridge.ColorPiecesBridge.ColorFill(modifier, color, composer, changed)

fun AlertMessage(changed: Int, color: Long, composer: androidx.compose.runtime.Composer, modifier: Modifier) =
    app.ui2.bridge.ColorPiecesBridge.ColorFill(modifier, color, composer, changed)

fun AlertActions(changed: Int, color: Long, composer: androidx.compose.runtime.Composer, modifier: Modifier) =
    app.ui2.bridge.ColorPiecesBridge.ColorFill(modifier, color, composer, changed)

/**
 * The alert pieces MultiActionLambda restarts (variants 0 to 5, composer third, as it calls them). None is given a
 * text: each fills its [modifier] with [color] (a Color's raw value), as the pieces above do.
 */
fun AlertIcon(changed: Int, color: Long, composer: androidx.compose.runtime.Composer, modifier: Modifier) =
    app.ui2.bridge.ColorPiecesBridge.ColorFill(modifier, color, composer, changed)

fun AlertBody(changed: Int, color: Long, composer: androidx.compose.runtime.Composer, modifier: Modifier) =
    app.ui2.bridge.ColorPiecesBridge.ColorFill(modifier, color, composer, changed)

fun AlertButtons(changed: Int, color: Long, composer: androidx.compose.runtime.Composer, modifier: Modifier) =
    app.ui2.bridge.ColorPiecesBridge.ColorFill(modifier, color, composer, changed)

fun AlertHeader(changed: Int, color: Long, composer: androidx.compose.runtime.Composer, modifier: Modifier) =
    app.ui2.bridge.ColorPiecesBridge.ColorFill(modifier, color, composer, changed)

fun AlertFooter(changed: Int, color: Long, composer: androidx.compose.runtime.Composer, modifier: Modifier) =
    app.ui2.bridge.ColorPiecesBridge.ColorFill(modifier, color, composer, changed)

fun AlertContent(changed: Int, color: Long, composer: androidx.compose.runtime.Composer, modifier: Modifier) =
    app.ui2.bridge.ColorPiecesBridge.ColorFill(modifier, color, composer, changed)

/** [modifier] filled with [color] (a Color's raw value). */
@Composable
fun ColorFill(modifier: Modifier, color: Long) {
    androidx.compose.foundation.layout.Box(
        modifier.background(androidx.compose.ui.graphics.Color(color.toULong()))
    )
}

/**
 * The collection row ScreenContentLambda's variant 0 restarts. No source in the code says more than its
 * parameters give: [collection]'s title in [modifier]'s column; the list state, card style, position, callbacks,
 * slots and focus requester are handed in and not drawn.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun AlertDialog(
    collection: com.sysalin.tv.domain.model.Collection,
    body: Function2<*, *, *>,
    modifier: Modifier,
    listState: androidx.compose.foundation.lazy.LazyListState,
    cardStyle: PosterCardStyle,
    position: Int,
    onAction: Function1<*, *>,
    action: Function2<*, *, *>,
    focusRequester: androidx.compose.ui.focus.FocusRequester,
) {
    androidx.compose.foundation.layout.Column(modifier) {
        androidx.compose.material3.Text(
            collection.title,
            color = app.ui.theme.LocalAppColors.current.textPrimary,
            style = app.ui.theme.LocalAppTypography.current.titleMedium,
        )
    }
}

/**
 * A dialog action that ComposeActionLambda kind 8 re-invokes: its label, the enabled flag, a click action and
 * its content. No such action is in the sources yet, so it shows nothing (worked out from that caller).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun DialogAction(label: String, enabled: Boolean, onClick: () -> Unit, content: Function2<*, *, *>) {
}

/**
 * A dialog toggle that ComposeActionLambda kind 9 re-invokes: a click action, the checked flag, a change
 * callback and a modifier. No such toggle is in the sources yet, so it shows nothing (worked out from that
 * caller).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun DialogToggle(onClick: () -> Unit, checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier) {
}
