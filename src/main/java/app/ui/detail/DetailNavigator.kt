package app.ui.detail

import com.sysalin.tv.domain.model.MetaPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The detail view model's navigator (DetailEventHandler mode 10): holds the title asked to open next (with
 * its addon URL, when one is given) until the screen takes it.
 */
class DetailNavigator {
    private val pending = MutableStateFlow<Pair<MetaPreview, String?>?>(null)
    val pendingOpen: StateFlow<Pair<MetaPreview, String?>?> = pending

    fun open(preview: MetaPreview, addonBaseUrl: String?) {
        pending.value = preview to addonBaseUrl
    }
}
