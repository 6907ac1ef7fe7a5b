package app.ui

import com.sysalin.tv.domain.model.Video

/**
 * Small lambdas of the detail rows, merged into one class by [kind]: 14 and 28 are frame callbacks
 * handed to withFrameNanos (nobody reads their result); 18 is the key of an episode row's item (the
 * episode's id) and 19 its content type, the "episode_card" that the row's content-type callback gives; 17 is
 * the key of a collection card (app.ui.detail.CollectionDetail), which holds only its colour: the card's identity.
 */
class GridCellSpec(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        14, 28 -> Unit
        18 -> (p as Video).id
        19 -> "episode_card"
        17 -> System.identityHashCode(p as app.ui.detail.CollectionDetail)
        else -> throw IllegalArgumentException("GridCellSpec kind $kind")
    }
}
