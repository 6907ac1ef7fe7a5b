// Stands in for the tv-material button's inner content (androidx.tv:tv-material, not served by any
// registry; R8 name x5.s_2.a): the button's RowScope content laid out in a centred Row padded by the
// content padding, under the given text style, as the stand-in Button (stubs/tv-material) lays out its own.
// Callers with an explicit composer reach it through ButtonContentBridge.
package androidx.tv.material3.bridge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

@Composable
fun ButtonContent(content: @Composable RowScope.() -> Unit, textStyle: TextStyle, contentPadding: PaddingValues) {
    ProvideTextStyle(textStyle) {
        Row(
            modifier = Modifier.defaultMinSize(minWidth = 58.dp, minHeight = 40.dp).padding(contentPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }
}
