/*
 * Stores a content level for several profile ids, then runs
 * ContentRatingFilter.filterItemsForProfile over six fixed previews. The previews mix padded and
 * mixed-case ratings, blank or missing ratings, and padded genres, so the expected id lists show
 * how such values are matched.
 */
package com.sysalin.tv.data.local

import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.MetaPreview
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The per-profile content level that keeps mature titles from kids and family profiles. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ContentRatingFilterTest {

    /**
     * Builds a movie preview named after its id; the rating defaults to null and the genres may be
     * empty.
     */
    private fun item(id: String, rating: String? = null, vararg genres: String) =
        MetaPreview(id = id, type = ContentType.MOVIE, name = id, ageRating = rating, genres = genres.toList())

    /**
     * The order matters because the assertions compare ordered id lists.
     */
    private val items = listOf(
        item("g", " tv-y7 "),
        item("pg", "PG"),
        item("r", "R", "Animation"),
        item("cartoon-horror", null, " Animation ", "horror"),
        item("thriller", "  ", "Thriller"),
        item("unrated"),
    )

    private fun shown(profileId: Int) =
        ContentRatingFilter.filterItemsForProfile(profileId, RuntimeEnvironment.getApplication(), items).map { it.id }

    @Test
    fun theStoredLevelOfEachProfileDecidesWhatItSees() {
        val context = RuntimeEnvironment.getApplication()
        // Profile 5 is never given a level.
        ContentRatingFilter.setProfileLevel(context, 2, "kids")
        ContentRatingFilter.setProfileLevel(context, 3, "family")
        ContentRatingFilter.setProfileLevel(context, 4, "teen")

        // Kids keeps the trimmed, case-folded tv-y7 title, the unrated Animation-tagged horror
        // title and the unrated one; it drops PG, R despite its Animation genre, and the
        // blank-rated thriller.
        assertEquals(listOf("g", "cartoon-horror", "unrated"), shown(2))
        assertEquals(listOf("g", "pg", "cartoon-horror", "unrated"), shown(3))
        // An unknown level, or none stored, restricts nothing.
        assertEquals(items.map { it.id }, shown(4))
        assertEquals(items.map { it.id }, shown(5))
    }
}
