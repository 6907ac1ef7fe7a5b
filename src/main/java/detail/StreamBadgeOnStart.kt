package detail

import androidx.datastore.preferences.core.Preferences
import com.sysalin.tv.data.local.StreamBadgeSettingsDataStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The start step of the stream badge store's per-profile read (data/local PreferenceFlowLambda kind 3). In no
 * file and no line shows its work: written from that call, it emits nothing before the store's values.
 */
class StreamBadgeOnStart(
    val store: StreamBadgeSettingsDataStore,
    val profileId: Int,
    val completion: Continuation<Unit>?,
    val kind: Int,
) : suspend (FlowCollector<Preferences>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Preferences>) = Unit
}
