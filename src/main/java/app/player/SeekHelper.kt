package app.player

/** StreamResolver's questions about the session's binge count (VideoStateKt) and its retries (written from its calls). */
object SeekHelper {
    /** A binge count is set ([PlayerViewModel.hasRemaining]). */
    fun hasRemaining(viewModel: PlayerViewModel): Boolean = viewModel.hasRemaining()

    /** One episode of the binge count is used up ([PlayerViewModel.decrementRemaining]). */
    fun clearRemaining(viewModel: PlayerViewModel) = viewModel.decrementRemaining()

    /** The look-up that found no stream at all ([startIndex] counts them from 0) is tried once more. */
    fun canTryNextSource(@Suppress("UNUSED_PARAMETER") viewModel: PlayerViewModel, startIndex: Int): Boolean = startIndex < 1
}
