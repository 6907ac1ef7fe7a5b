/*
 * Reads and writes TraktHistoryRemoveRequestDto JSON with one Moshi adapter per list field for
 * movies, shows and episodes. fromJson tracks the keys present in a bitmask and uses the plain
 * constructor only when all three appear. Otherwise a cached reflective constructor applies the
 * defaults. toJson always emits the three keys in order.
 */
package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class TraktHistoryRemoveRequestDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<TraktHistoryRemoveRequestDto>() {
  /**
   * Indices 0, 1 and 2 line up with the branches in fromJson, so reordering these names would map
   * values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("movies", "shows", "episodes")

  private val nullableListOfTraktMovieDtoAdapter: JsonAdapter<List<TraktMovieDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TraktMovieDto::class.java),
      emptySet(), "movies")

  private val nullableListOfTraktHistoryShowRemoveDtoAdapter:
      JsonAdapter<List<TraktHistoryShowRemoveDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TraktHistoryShowRemoveDto::class.java),
      emptySet(), "shows")

  private val nullableListOfTraktEpisodeDtoAdapter: JsonAdapter<List<TraktEpisodeDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TraktEpisodeDto::class.java),
      emptySet(), "episodes")

  /**
   * Cached after the first reflective lookup, so later partial objects skip
   * getDeclaredConstructor.
   */
  @Volatile
  private var constructorRef: Constructor<TraktHistoryRemoveRequestDto>? = null

  /**
   * Capacity 50 is 21 for the prefix, 28 for the class name and one for the closing parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("TraktHistoryRemoveRequestDto").append(')')
  }

  override fun fromJson(reader: JsonReader): TraktHistoryRemoveRequestDto {
    var movies: List<TraktMovieDto>? = null
    var shows: List<TraktHistoryShowRemoveDto>? = null
    var episodes: List<TraktEpisodeDto>? = null
    // Bits 0 to 2 track movies, shows and episodes; a bit still set after the loop means that key
    // was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unrecognized keys are skipped along with their values rather than failing the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          movies = nullableListOfTraktMovieDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          shows = nullableListOfTraktHistoryShowRemoveDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          episodes = nullableListOfTraktEpisodeDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
           }
      }
    }
    reader.endObject()
    // 0xFFFFFFF8 means the low three bits were all cleared. For example, a body with only episodes
    // leaves 0xFFFFFFFB and takes the reflective path.
    if (mask0 == 0xFFFFFFF8.toInt()) {
      return TraktHistoryRemoveRequestDto(
          movies = movies,
          shows = shows,
          episodes = episodes,
      )
    }

    // The looked-up signature is three Lists, the Int mask and the marker type, matching the
    // arguments passed to newInstance.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<TraktHistoryRemoveRequestDto> =
        this.constructorRef ?:
            TraktHistoryRemoveRequestDto::class.java.getDeclaredConstructor(java.util.List::class.java,java.util.List::class.java,java.util.List::class.java,Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // The mask tells the constructor which of the three lists to default, and null fills the
    // marker slot.
    return localConstructor.newInstance(movies, shows, episodes, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: TraktHistoryRemoveRequestDto?) {
    // Throws on a null value; nullSafe() is needed to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null lists still get their names written; the writer's serializeNulls setting decides
    // whether they appear.
    writer.beginObject()
    writer.name("movies")
    nullableListOfTraktMovieDtoAdapter.toJson(writer, value_.movies)
    writer.name("shows")
    nullableListOfTraktHistoryShowRemoveDtoAdapter.toJson(writer, value_.shows)
    writer.name("episodes")
    nullableListOfTraktEpisodeDtoAdapter.toJson(writer, value_.episodes)
    writer.endObject()
  }
}
