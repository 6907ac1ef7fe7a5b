/*
 * Performs one loading step picked by stage: stages 0 and 2 suspend until the account's metadata
 * flow emits matching callback flags, stage 1 loads, and any other stage refreshes.
 */
package display.refresh

import kotlinx.coroutines.flow.first
import meta.MetaRepository

/**
 * Runs one of four loading steps for an account, chosen by [stage].
 */
class ChannelLoader(private val controller: ExternalPlaybackTracker, private val params: AccountViewModel, private val stage: Int) {
    suspend fun run() = when (stage) {
        // Needs all three low flag bits set: 0b101111 passes, 0b000101 doesn't.
        0 -> MetaRepository.flowOf(controller.metaRepository, params.token, params.accountId)
            .first { m -> (m.callbackFlags and 0b000111) == 0b000111 }
        1 -> controller.load(params)
        // Also needs bit 4, so 0b000111 no longer passes.
        2 -> MetaRepository.flowOf(controller.metaRepository, params.token, params.accountId)
            .first { m -> (m.callbackFlags and 0b010111) == 0b010111 }
        else -> controller.refresh(params)
    }
}
