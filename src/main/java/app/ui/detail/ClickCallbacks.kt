package app.ui.detail

/**
 * A remembered click wrapper (app.home.ContinueWatchingItem builds kind 5 around a card's click
 * callback): kind 5 hands the clicked item on to [onClick] unchanged. Its only caller uses kind 5.
 */
class ClickCallbacks(
    private val kind: Int,
    private val onClick: (Any?) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        onClick(item)
    }
}
