package player

/** A movie's library and watched states as a pair (PreferenceFlowLambda kind 9, as the poster options pair them). In no file: written from that call. */
class PlayerDecisionCombiner : suspend (Boolean, Boolean) -> Pair<Boolean, Boolean> {
    override suspend fun invoke(inLibrary: Boolean, watched: Boolean) = inLibrary to watched
}
