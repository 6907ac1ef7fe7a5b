package coroutines

import app.autoplay.StreamsViewModel
import com.sysalin.tv.domain.model.AddonStreams

/**
 * The stream preparer's hand-back to the stream screen (app.autoplay.StreamFetchTask passes kind
 * 16, the one kind the code uses): the prepared groups are shown as the screen's streams.
 */
class SettingsNavLambda(
    private val viewModel: StreamsViewModel,
    private val kind: Int,
) : (List<AddonStreams>) -> Unit {
    override fun invoke(streams: List<AddonStreams>) {
        viewModel.publishStreams(streams)
    }
}
