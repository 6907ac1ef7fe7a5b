package app.ui.events

import coil3.compose.AsyncImagePainter

/** An image's load-error callback: a failed load calls [onError] (the card then shows its fallback). */
class ImageErrorHandler(
    private val kind: Int,
    private val onError: () -> Unit,
) : (AsyncImagePainter.State.Error) -> Unit {
    override fun invoke(error: AsyncImagePainter.State.Error) {
        onError()
    }
}
