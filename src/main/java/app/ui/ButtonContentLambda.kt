/*
 * Emits the wrapped composable action unchanged as row content whenever Content is called.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal class ButtonContentLambda(
    private val kind: Int,
    private val action: @Composable () -> Unit,
) {
    @Composable
    fun RowScope.Content() {
        action()
    }
}
