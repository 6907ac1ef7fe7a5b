package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util.castTo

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

/**
 * The dialog app.profile.ComposeLambda case 2 opens (the custom theme editor), written from its call: [title] and
 * [subtitle] over [content] (a ColumnScope content) in the project's settings dialog, which [onDismiss] closes. The
 * other values it is handed (840, 0, two flags, two nulls, two sizes, 20, 12, a null) have no line that shows their
 * role and are not read.
 */
@Suppress("UNUSED_PARAMETER")
fun AlertDialogContent(
    onDismiss: Function0<*>, title: String, subtitle: String?, p3: Int, p4: Int, p5: Boolean, p6: Boolean, p7: Any?,
    p8: Any?, p9: Float, p10: Float, p11: Int, p12: Int, p13: Any?, content: Any?,
    composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, defaults: Int,
) {
    val body: @Composable () -> Unit = {
        app.ui.dialog.SettingsDialog(onDismiss as () -> Unit, title, subtitle) {
            content!!.castTo<@Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit>().invoke(this)
        }
    }
    body.castTo<Function2<androidx.compose.runtime.Composer, Int, Unit>>().invoke(composer, changed and 1)
}

/** The P2P consent dialog's accept button content (app.profile.ComposeLambda case 12); no file words it, so it is empty. */
@JvmField
val acceptButtonContent: Function3<*, *, *, *> = emptyLabel()

private fun emptyLabel(): Function3<*, *, *, *> {
    val content: @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit = { androidx.compose.material3.Text("") }
    return content.castTo()
}

/**
 * The alert app.ui.ActionLambda's last kind restarts, written from its call: [title], [subtitle] and [message], one
 * under another, in [modifier]. No line shows what [flag] and [iconRes] change.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun AlertDialog(title: String, subtitle: String, message: String, flag: Boolean, iconRes: Int?, modifier: Modifier) {
    androidx.compose.foundation.layout.Column(modifier) {
        androidx.tv.material3.Text(title)
        androidx.tv.material3.Text(subtitle)
        androidx.tv.material3.Text(message)
    }
}
