package app.ui.detail

import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.MetaBehaviorHints
import com.sysalin.tv.domain.model.NextToWatch
import com.sysalin.tv.domain.model.Video
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The video the detail page's Play (and play-on-load) starts: the next-up episode by id, else by its season and
 * episode, else the meta's hinted default while available, else the selected season's first episode.
 */
class DefaultVideoPickTest {

    private val s1 = (1..3).map { Video("tt1:1:$it", "E$it", 1, it) }
    private val s2 = listOf(Video("tt1:2:1", "S2", 2, 1), Video("tt1:2:2", "S2b", 2, 2, available = false))
    private fun series(default: String? = null) =
        Meta("tt1", ContentType.SERIES, name = "One", videos = s1 + s2, behaviorHints = default?.let { MetaBehaviorHints(it) })

    private fun pick(meta: Meta, next: NextToWatch? = null) = pickDefaultVideo(meta, next, s1)?.id

    @Test
    fun nextUpThenHintedDefaultThenTheSeasonsFirstEpisode() {
        assertEquals("tt1:2:1", pick(series("tt1:1:3"), NextToWatch("tt1:2:1", 1, 2)))
        assertEquals("tt1:1:2", pick(series("tt1:1:3"), NextToWatch("gone", 1, 2)))
        assertEquals("tt1:1:3", pick(series("tt1:1:3"), NextToWatch("gone", 9, 9)))
        assertEquals("tt1:1:1", pick(series("tt1:2:2")))
        assertEquals("tt1:1:1", pick(series()))
        assertNull(pickDefaultVideo(Meta("tt9", ContentType.MOVIE, name = "Movie"), null, emptyList()))
    }
}
