package app.autoplay

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.settings.StreamInfoStyle
import com.sysalin.tv.domain.model.Stream

/**
 * The stream selection list's item content (StreamListContent): the card ([StreamCard]) of the stream at the
 * item's index. The card at [focusedIndex] holds [listFocusRequester], the others a requester per key kept in
 * [itemFocusRequesters]; a card gaining focus marks the initial focus done ([initialFocusDone]) and is reported to
 * [onStreamFocused]. [autoPlayActive], [activeFilter] and [addonTabs] are handed in with the list but draw nothing
 * here (written from StreamListContent's call).
 */
class RouteBuilder(
    private val streams: List<Stream>,
    private val showFileSize: Boolean,
    private val showAddonLogo: Boolean,
    private val infoStyle: StreamInfoStyle,
    private val expanded: Boolean,
    private val onStreamClick: (Stream) -> Unit,
    private val autoPlayActive: Boolean,
    private val focusedIndex: Int,
    private val items: List<Stream>,
    private val listFocusRequester: FocusRequester,
    private val itemFocusRequesters: Map<String, Any>,
    private val streamKeys: List<String>,
    private val initialFocusDone: MutableState<Boolean>,
    private val activeFilter: String?,
    private val addonTabs: List<String>,
    private val onStreamFocused: (Stream) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val stream = items[index]
        val key = streamKeys[index]
        val requester = if (index == focusedIndex) {
            listFocusRequester
        } else {
            (itemFocusRequesters as MutableMap<String, Any>).getOrPut(key) { FocusRequester() } as FocusRequester
        }
        val card: @Composable () -> Unit = {
            StreamCard(stream, showFileSize, showAddonLogo, infoStyle, expanded, { onStreamClick(stream) }, requester, { focused ->
                if (focused) {
                    initialFocusDone.value = true
                    onStreamFocused(stream)
                }
            }, null)
        }
        (card as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
