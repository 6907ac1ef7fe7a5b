package sources

/** The known sync sources by id (MultiStateSuspendLambda kind 8). */
fun interface SourceRegistry {
    fun find(id: String): EpisodeProgressSource?
}
