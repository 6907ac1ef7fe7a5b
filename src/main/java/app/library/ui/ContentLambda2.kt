/*
 * Factories here return composable slot lambdas that draw single-line, ellipsized text or a
 * rotating refresh icon. Each function captures its arguments and returns content for the caller
 * to place in a slot. The three text variants differ only in style: the ambient default, a text
 * direction taken from the content, or the theme's titleSmall. The refresh vector is built on its
 * first composition and kept in a private holder shared by every later icon lambda.
 */
package app.library.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import animation.RotationAnimation
import com.richflix.tv.R
import components.RotationLayerBlock
import lines.TextLine
import app.util.textDirectionFor

/**
 * Passes no style, so the surrounding text style applies; a long entry.text is cut to one line and
 * ends with an ellipsis.
 */
internal fun labelEntryText(entry: LabelEntry, color: Color): @Composable () -> Unit = {
    Text(
        text = entry.text,
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * The TextStyle is built again on each recomposition, so the direction follows line.text whenever
 * the line changes.
 */
internal fun directionalLineText(line: TextLine, color: Color): @Composable () -> Unit = {
    val text = line.text
    // Text direction is derived from the line's own content
    val style = TextStyle(textDirection = textDirectionFor(line.text))
    Text(
        text = text,
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style
    )
}

/**
 * The icon is drawn at 20dp with a graphicsLayer block that is remembered per rotation instance,
 * so the spin is applied at draw time without rebuilding the vector.
 */
internal fun refreshIconContent(rotation: RotationAnimation, tint: Color): @Composable () -> Unit = {
    // The refresh vector is built once and cached
    var icon = IconCache.refreshIcon
    if (icon == null) {
        // The 24-unit viewport matches the 24dp default size, so path coordinates are in dp until
        // the 20dp size modifier scales them; autoMirror false keeps the arrow unflipped in
        // right-to-left layouts.
        val builder = ImageVector.Builder(
            name = "Rounded.Refresh",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        )
        // Black is only the fill stored in the vector; the Icon's tint recolours it when drawn.
        val fill = SolidColor(Color.Black)
        val path = PathBuilder()
        path.moveTo(17.65f, 6.35f)
        path.curveToRelative(-1.63f, -1.63f, -3.94f, -2.57f, -6.48f, -2.31f)
        path.curveToRelative(-3.67f, 0.37f, -6.69f, 3.35f, -7.1f, 7.02f)
        path.curveTo(3.52f, 15.91f, 7.27f, 20.0f, 12.0f, 20.0f)
        path.curveToRelative(3.19f, 0.0f, 5.93f, -1.87f, 7.21f, -4.56f)
        path.curveToRelative(0.32f, -0.67f, -0.16f, -1.44f, -0.9f, -1.44f)
        path.curveToRelative(-0.37f, 0.0f, -0.72f, 0.2f, -0.88f, 0.53f)
        path.curveToRelative(-1.13f, 2.43f, -3.84f, 3.97f, -6.8f, 3.31f)
        path.curveToRelative(-2.22f, -0.49f, -4.01f, -2.3f, -4.48f, -4.52f)
        path.curveTo(5.31f, 9.44f, 8.26f, 6.0f, 12.0f, 6.0f)
        path.curveToRelative(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f)
        path.lineToRelative(-1.51f, 1.51f)
        path.curveToRelative(-0.63f, 0.63f, -0.19f, 1.71f, 0.7f, 1.71f)
        path.horizontalLineTo(19.0f)
        path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
        path.verticalLineTo(6.41f)
        path.curveToRelative(0.0f, -0.89f, -1.08f, -1.34f, -1.71f, -0.71f)
        path.lineToRelative(-0.64f, 0.65f)
        path.close()
        // The path nodes become a single filled path with the non-zero winding rule.
        builder.addPath(pathData = path.nodes, pathFillType = PathFillType.NonZero, fill = fill)
        icon = builder.build()
        // Later compositions find the vector here and skip the builder; this file never resets the
        // cached value.
        IconCache.refreshIcon = icon
    }
    val contentDescription = stringResource(R.string.cd_refresh)
    val sized = Modifier.size(20.dp)
    val layerBlock = remember(rotation) { RotationLayerBlock(rotation, 1) }
    Icon(
        imageVector = icon,
        contentDescription = contentDescription,
        modifier = sized.graphicsLayer(layerBlock),
        tint = tint
    )
}

/**
 * Reads titleSmall from the current MaterialTheme each time the lambda composes, so theme changes
 * apply.
 */
internal fun ellipsizedText(text: String, color: Color): @Composable () -> Unit = {
    val style = MaterialTheme.typography.titleSmall
    Text(
        text = text,
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style
    )
}

/**
 * A process-wide holder, shared by every lambda that refreshIconContent returns.
 */
private object IconCache {
    var refreshIcon: ImageVector? = null
}
