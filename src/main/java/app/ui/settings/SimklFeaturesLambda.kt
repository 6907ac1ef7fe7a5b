package app.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.richflix.tv.R

/**
 * The tracking page's Simkl features (TrackingSectionsBuilder's "tracking_simkl_features" item, kind 0,
 * added only while Simkl is connected): a Simkl group with the anime id preference of [state], whose
 * click calls [onClick]; enabled once the state is ready.
 */
class SimklFeaturesLambda(
    private val state: TrackingSettingsUiState,
    private val onClick: () -> Unit,
    @Suppress("unused") private val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        SettingsGroup(title = stringResource(R.string.simkl_name)) {
            SettingsCard(
                title = stringResource(R.string.simkl_anime_id_title),
                subtitle = state.simklAnimeIdPreference.name.lowercase().replaceFirstChar { it.uppercase() },
                onClick = onClick,
                enabled = state.isReady,
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
