package app.player

import androidx.compose.runtime.MutableState

/**
 * Written from its uses: app.profile.ProfileLockAnimatedContent builds it (kind 10) and hands it to the PIN entry as
 * its backspace, which drops the typed PIN's ([second]) last digit while no check runs ([first]);
 * app.ui.ScreenContentLambda3's server menu makes kind 24 its "use official" item's click, which closes the menu ([first]) and opens that item's dialog ([second]), as the menu's other item
 * (app.setup.ServerOptionAction) closes it and opens the address entry. Kind 12 is the copy-settings list's "Start fresh"
 * (app.ui.ComposeLambdaHost kind 12): it chooses no profile ([first] to null).
 */
class StatePairAction(val first: MutableState<*>, val second: MutableState<*>, val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 10) {
            if (first.value != true) (second as MutableState<String>).value = (second.value as String).dropLast(1)
        } else if (kind == 12) {
            (first as MutableState<Any?>).value = null
        } else if (kind == 24) {
            (first as MutableState<Any?>).value = false
            (second as MutableState<Any?>).value = true
        }
    }
}
