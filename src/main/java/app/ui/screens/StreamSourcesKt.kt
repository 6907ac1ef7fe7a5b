package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.addons.AddonLoadState
import app.ui.theme.AppSpacing
import app.ui2.PeerState
import com.richflix.tv.R

/** The stream sources list (settings ScreenContentLambda kind 4). */
object StreamSourcesKt {
    /**
     * One button per add-on of [groups] (picking it hands its name to [onSelected]; the one named [selectedId] is
     * marked, a loading one says so), then a retry button while one has failed.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun StreamSources(
        addons: List<*>?, groups: List<*>, selectedId: String?, anyLoading: Boolean, onRetry: () -> Unit,
        onSelected: (Any?) -> Unit, firstExtras: List<*>?, secondExtras: List<*>?, modifier: Modifier?, screen: String,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(AppSpacing.small)) {
                for (group in groups as List<AddonLoadState>) {
                    val mark = if (group.addonName == selectedId) "> " else ""
                    val loading = if (group.state == PeerState.LOADING) " …" else ""
                    Button(onClick = { onSelected(group.addonName) }) { Text(mark + group.addonName + loading) }
                }
                if (!anyLoading && groups.any { (it as AddonLoadState).state == PeerState.ERROR }) {
                    Button(onClick = onRetry) { Text(stringResource(R.string.action_retry)) }
                }
            }
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
