/*
 * Defines three small function objects: one maps an index to a quality chip or null, one builds a
 * prefixed string key for an index, and one pushes subtitle cues to a view only when the view's
 * tag matches a generation string.
 */
package app.ui

import androidx.media3.common.text.Cue
import androidx.media3.ui.SubtitleView
import app.ui.detail.QualityChip
import com.sysalin.tv.domain.model.MetaCompany
import com.richflix.tv.R

internal class ListItemMapper(
    private val list: List<Any?>,
    private val prefix: String
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // getOrNull gives null for an index out of range, so such an index yields null instead of
        // throwing. A non-null element of another type fails the cast.
        val company = list.getOrNull(index) as MetaCompany?
        return if (company != null) QualityChip(prefix, index, company) else null
    }
}

internal class IndexedKeyMapper(
    private val prefix: String,
    private val list: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // For prefix "a" and element 3, this gives "a_3". Indexing throws for an index outside the
        // list.
        return "${prefix}_${list[index]}"
    }
}

internal class SidecarCuesUpdater(
    private val generation: String,
    private val cues: List<Cue>
) : (SubtitleView) -> Unit {
    /**
     * The tag is compared with == against the generation string, so a tag of another type never
     * matches and the view keeps its cues.
     */
    override fun invoke(view: SubtitleView) {
        // Only apply cues that belong to the sidecar generation currently attached to the view
        if (view.getTag(R.id.player_view_sidecar_generation_tag) == generation) {
            view.setCues(cues)
        }
    }
}
