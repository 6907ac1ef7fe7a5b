package app.bellebex

import bellebex.BellebexResult
import bellebex.BellebexUnresolved
import com.sysalin.tv.domain.model.Stream
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Resolves a stream through the direct resolver for the player and the channel tuner
 * (channel.tuner.ChannelStreamResolver).
 */
@Singleton
class DirectBellebexResolver @Inject constructor() {
    /** The streams only bellebex can play: direct bellebex streams and url-less torrents. */
    fun accepts(stream: Stream): Boolean = stream.isDirectBellebex || stream.needsLocalBellebexResolve()

    /**
     * The url of [stream] (for [season]/[episode]). Nothing in the code resolves a bellebex stream
     * yet (no bellebex account service is written, as DirectBellebexStreamPreparer says), so none
     * resolves.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun resolveBellebex(stream: Stream, season: Int?, episode: Int?): BellebexResult = BellebexUnresolved
}
