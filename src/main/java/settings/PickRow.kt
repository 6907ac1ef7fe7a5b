/*
 * select calls a one-argument callback of unknown type with a value; pickRow draws a clickable
 * text label that selects, then dismisses.
 */
package settings

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.tv.material3.Text
import app.ui.theme.LocalAppColors

/**
 * The unchecked cast lets any value through, so a value of the wrong type fails only inside the
 * callback.
 */
@Suppress("UNCHECKED_CAST")
internal fun select(onSelect: Function1<*, *>, value: Any?) {
    (onSelect as (Any?) -> Any?)(value)
}

/** One picker row: its [label]; a click runs [onSelect], then [onDismiss]. */
@Suppress("UNCHECKED_CAST")
internal fun pickRow(label: @Composable () -> String, onSelect: () -> Unit, onDismiss: Function0<*>, composer: Composer) {
    // onSelect runs before onDismiss, so the choice is handed on before the picker closes.
    val body: @Composable () -> Unit = {
        Text(label(), color = LocalAppColors.current.textPrimary, modifier = Modifier.clickable { onSelect(); onDismiss() })
    }
    (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
}
