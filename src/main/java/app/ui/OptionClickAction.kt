package app.ui

import com.sysalin.tv.domain.model.TmdbCollectionMediaType

/**
 * A media type choice's click (MediaTypeOptions): [id] 1 or 6 hands the movie type to [callback], 2 or 7 the
 * series type, and 3 or 8 (the "both" choice, whose callback takes a flag) hands it true.
 */
class OptionClickAction(
    private val id: Int,
    private val callback: (Any?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        when (id) {
            1, 6 -> callback(TmdbCollectionMediaType.MOVIE)
            2, 7 -> callback(TmdbCollectionMediaType.TV)
            else -> callback(true)
        }
    }
}
