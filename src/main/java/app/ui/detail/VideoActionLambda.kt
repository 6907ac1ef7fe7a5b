package app.ui.detail

/** Hands [video] to [onClick] when run (CollectionEditorLambda kind 3: a video button's click). */
class VideoActionLambda(
    val onClick: Function1<*, Unit>,
    val video: Any?,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (onClick as (Any?) -> Unit).invoke(video)
    }
}
