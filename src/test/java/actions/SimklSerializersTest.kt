/*
 * Checks Simkl JSON handling through kotlinx.serialization: a playback session and a related item
 * each decode their snake_case keys, leave out default or null fields when encoded, and reject an
 * element index they don't know. A library answer is split by list, and each entry takes its
 * list's type. A retained library is checked for its order. IndexDecoder sends one fixed element
 * index straight into a serializer's deserialize, so the unknown-index case can be reached without
 * writing any JSON.
 */
package actions

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** Simkl answers: paused sessions and related items decoded and encoded by their serializers, library lists by category. */
class SimklSerializersTest {

    /** Answers every element index with [index]. */
    private class IndexDecoder(val index: Int) : AbstractDecoder() {
        override val serializersModule: SerializersModule = EmptySerializersModule()
        /**
         * The same index comes back on every call, so the first element read is already the
         * unknown one; the tests pass 9 and 8 and expect the exception to name that number.
         */
        override fun decodeElementIndex(descriptor: SerialDescriptor) = index
    }

    @Test
    fun aPausedSessionDecodesItsKeysAndOmitsOnlyAZeroProgress() {
        val session = Json.decodeFromString<SimklPlaybackSession>(
            """{"id":5,"paused_at":"2024-01-02","type":"episode","episode":{},"show":{"title":"S","ids":{"simkl":9}},"anime":null}""")
        assertEquals(SimklPlaybackSession(id = 5, pausedAt = "2024-01-02", type = "episode", episode = SimklPlaybackEpisode(),
            show = SimklMedia("S", SimklIds(9))), session)
        // The JSON has no progress key, so the session keeps 0.0.
        assertEquals(0.0, session.progress, 0.0)

        // A session with only default values encodes to an empty object; progress 0.0 counts as a
        // default.
        assertEquals("{}", Json.encodeToString(SimklPlaybackSession.serializer(), SimklPlaybackSession(progress = 0.0)))
        // -0.0 is written, so the default check tells the two zeros apart instead of comparing
        // them with numeric ==, which would call them equal.
        assertEquals("""{"progress":-0.0}""", Json.encodeToString(SimklPlaybackSession.serializer(), SimklPlaybackSession(progress = -0.0)))
        val full = SimklPlaybackSession(id = 1, progress = 42.5, watchedAt = "w", movie = SimklMedia("M", null))
        // A round trip through encode and decode gives back a session with non-default fields
        // unchanged.
        assertEquals(full, Json.decodeFromString<SimklPlaybackSession>(Json.encodeToString(SimklPlaybackSession.serializer(), full)))

        val unknown = assertThrows(SerializationException::class.java) { SimklPlaybackSessionSerializer.deserialize(IndexDecoder(9)) }
        assertTrue(unknown.message!!.contains("9"))
    }

    @Test
    fun aRelatedItemKeepsItsSnakeCaseKeysAndWritesNoNulls() {
        // The null poster decodes as if it were absent, so the item equals one built without a
        // poster.
        val item = Json.decodeFromString<ProgressSortComparator>(
            """{"title":"T","en_title":"E","year":2001,"poster":null,"anime_type":"tv","ids":{"simkl":3}}""")
        assertEquals(ProgressSortComparator(title = "T", enTitle = "E", year = 2001, animeType = "tv", ids = SimklIds(3)), item)
        // Encoding keeps the wire names en_title and anime_type and drops the null poster.
        assertEquals("""{"title":"T","en_title":"E","year":2001,"anime_type":"tv","ids":{"simkl":3}}""",
            Json.encodeToString(ProgressSortComparator.serializer(), item))

        val unknown = assertThrows(SerializationException::class.java) { SimklRelatedItemSerializer.deserialize(IndexDecoder(8)) }
        assertTrue(unknown.message!!.contains("8"))
    }

    @Test
    fun libraryEntriesTakeTheTypeOfTheirListAndAMissingListIsEmpty() {
        // The shows list is missing and the anime list is null; both must read as empty lists.
        val response = Json.decodeFromString<SimklAllItemsResponse>(
            """{"movies":[{"last_watched_at":"t","movie":{"title":"M","ids":{"simkl":7}}}],"anime":null}""")
        val movies = response.itemsOfType(SimklMediaType.MOVIES)
        // The decoded entry has no type field of its own; it gets MOVIES from the list it came
        // from, and key() gives its simkl id 7 as the text "7".
        assertEquals(listOf(SimklMediaType.MOVIES to "7"), movies.map { it.type to it.key() })
        assertEquals(emptyList<LibraryEntry2>(), response.itemsOfType(SimklMediaType.ANIME))
        assertEquals(emptyList<LibraryEntry2>(), response.itemsOfType(SimklMediaType.SHOWS))
    }

    @Test
    fun libraryTypesGoByTheirWireNames() {
        @Suppress("UNCHECKED_CAST")
        val types = LazyProvider(14).invoke() as KSerializer<SimklMediaType>
        // The serializer from LazyProvider(14) maps each SimklMediaType to its lowercase wire
        // name, both when reading and when writing.
        assertEquals(SimklMediaType.ANIME, Json.decodeFromString(types, "\"anime\""))
        assertEquals("\"shows\"", Json.encodeToString(types, SimklMediaType.SHOWS))
    }

    /** The library keeps the answer's entries by list, then title in any case, then last watch (app.catalog.MultiLambda kinds 12 to 14). */
    @Test
    fun theLibraryKeepsTheAnswersEntriesByListTitleAndLastWatch() {
        fun entry(type: SimklMediaType, title: String?, id: Long, at: String) = LibraryEntry2(type, lastWatchedAt = at, show = SimklMedia(title, SimklIds(id)))
        // Worked order: the show entries come first, with the null title (5) leading. Then "b" (4,
        // watched "1") comes before "B" (3, watched "2"): the two titles tie when case is ignored,
        // so the last-watch time decides. Then comes "c" (2), and last the movie (1).
        val current = listOf(entry(SimklMediaType.MOVIES, "a", 1, "1"), entry(SimklMediaType.SHOWS, "c", 2, "1"),
            entry(SimklMediaType.SHOWS, "B", 3, "2"), entry(SimklMediaType.SHOWS, "b", 4, "1"), entry(SimklMediaType.SHOWS, null, 5, "1"))
        // The answer lists every entry under shows, including the one typed MOVIES, and gives an
        // empty movies list.
        val kept = retainAuthoritative(current, SimklAllItemsResponse(shows = current, movies = emptyList()))
        assertEquals(listOf(5L, 4L, 3L, 2L, 1L), kept.map { it.meta()?.simkl })
    }
}
