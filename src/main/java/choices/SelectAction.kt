package choices

import androidx.compose.runtime.MutableState
import settings.SettingsChoice

/** Kind 5: a choice row's click, the choice becoming the selected one. */
class SelectAction(val choice: SettingsChoice, val selected: MutableState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        selected.value = choice
    }
}
