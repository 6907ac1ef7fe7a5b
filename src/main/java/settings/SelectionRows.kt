package settings

import androidx.compose.runtime.Composer

/** The selection pickers' rows (app.config.DispatchingLambda kinds 13 and 14), as SettingsRows' rows; a pair shows its first value. */
object SelectionRows {
    @JvmStatic
    fun PairOptionRow(pair: Pair<*, *>, onSelect: Function1<*, *>, onDismiss: Function0<*>, composer: Composer, changed: Int) =
        pickRow({ pair.first.toString() }, { select(onSelect, pair) }, onDismiss, composer)

    @JvmStatic
    fun ChoiceRow(choice: Choice, onSelect: Function1<*, *>, onDismiss: Function0<*>, composer: Composer, changed: Int) =
        pickRow({ choice.toString() }, { select(onSelect, choice) }, onDismiss, composer)
}
