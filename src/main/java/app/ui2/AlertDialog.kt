package app.ui2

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
