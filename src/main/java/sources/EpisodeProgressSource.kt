package sources

/** A sync source; whether it supplies episode progress itself (MultiStateSuspendLambda kind 8). */
fun interface EpisodeProgressSource {
    fun providesEpisodeProgress(): Boolean
}
