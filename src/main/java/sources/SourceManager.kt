package sources

/** The sync sources (MultiStateSuspendLambda kind 8): the [currentSource]'s id, looked up in [registry]. */
class SourceManager(val registry: SourceRegistry) {
    var currentSource: String? = null
}

/** The known sources by id. */
fun interface SourceRegistry {
    fun find(id: String): EpisodeProgressSource?
}

/** A source; whether it supplies episode progress itself. */
fun interface EpisodeProgressSource {
    fun providesEpisodeProgress(): Boolean
}
