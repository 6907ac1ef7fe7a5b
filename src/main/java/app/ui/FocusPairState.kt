package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import app.ui.settings.SettingsButton
import com.richflix.tv.R

/**
 * The copy-settings list's "Start fresh" item before the profiles (app.ui.detail.MultiLambda kind 12), written
 * from its use as the profile tiles (GridItemRenderer kind 3) are drawn: it is marked while no profile is chosen
 * in [chosen], takes [focusRequester] when [focusedId] names no profile, and a click chooses none.
 */
class FocusPairState(
    private val focusedId: Int?,
    private val focusRequester: FocusRequester,
    private val chosen: MutableState<Any?>,
    @Suppress("unused") private val position: MutableState<Any?>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        Box(if (focusedId == null) Modifier.focusRequester(focusRequester) else Modifier) {
            SettingsButton(stringResource(R.string.profile_copy_settings_start_fresh), { chosen.value = null }, primary = chosen.value == null)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
