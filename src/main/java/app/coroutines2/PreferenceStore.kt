package app.coroutines2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.unit.dp

/**
 * The brush-filled placeholder pieces that app.ui2's restart lambdas call back into
 * (ComposeCallAction, FloatSizeLambda, ComposableInvoker, DispatchTargetAction, ComposeRetryAction).
 * No source in the code says what they draw beyond their parameters: a piece given a size (or a sized
 * modifier) fills it with its brush or colour; the others draw nothing of their own.
 */
object PreferenceStore {
    @JvmStatic
    @Composable
    fun PreferenceIcon(size: Float, brush: LinearGradient) {
        Box(Modifier.size(size.dp).background(brush))
    }

    @JvmStatic
    @Composable
    fun PreferenceSizedBox(width: Float, height: Float, brush: LinearGradient) {
        Box(Modifier.size(width.dp, height.dp).background(brush))
    }

    /**
     * The indicator that ui2/LoadingLabelContent calls as indicator(modifier, colour): its sized
     * modifier filled with [color] (a Color's raw value).
     */
    @JvmStatic
    @Composable
    fun PreferenceTimed(modifier: Modifier = Modifier, color: Long) {
        Box(modifier.background(Color(color.toULong())))
    }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun PreferenceBox(startValue: Float, endValue: Float, brush: Brush, trailingValue: Float) {
        Box(Modifier.background(brush))
    }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun PreferenceBoxBrush(startValue: Float, endValue: Float, brush: LinearGradient, trailingValue: Float) {
        Box(Modifier.background(brush))
    }

    @JvmStatic
    @Composable
    fun PreferenceHeader(brush: LinearGradient) {
        Box(Modifier.background(brush))
    }

    @JvmStatic
    @Composable
    fun PreferenceFooter(brush: LinearGradient) {
        Box(Modifier.background(brush))
    }

    @JvmStatic
    @Composable
    fun PreferenceDivider(brush: LinearGradient) {
        Box(Modifier.background(brush))
    }

    /** The labelled button TextButtonLambda (variant 0) restarts: [label] on a button that runs [onClick]. */
    @JvmStatic
    @Composable
    fun PreferenceButton(label: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
        androidx.tv.material3.Button(onClick = onClick, modifier = modifier) { androidx.tv.material3.Text(label) }
    }
}
