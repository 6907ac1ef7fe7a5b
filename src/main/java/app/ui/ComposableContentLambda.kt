package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.tv.material3.Text
import com.richflix.tv.R
import com.sysalin.tv.domain.model.UserProfile

/**
 * A button's label drawn from state; [kind] picks it. Kind 7 (the profile edit menu's PIN button,
 * app.profile.ProfileEditDialogContent): "Change PIN" for a profile whose entry in [states] is true, else "Set PIN".
 */
class ComposableContentLambda(
    private val profile: UserProfile,
    private val states: State<*>,
    private val kind: Int,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        val hasPin = (states.value as Map<*, *>)[profile.id] == true
        val body: @androidx.compose.runtime.Composable () -> Unit = {
            Text(androidx.compose.ui.res.stringResource(if (hasPin) R.string.profile_change_pin else R.string.profile_set_pin))
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
