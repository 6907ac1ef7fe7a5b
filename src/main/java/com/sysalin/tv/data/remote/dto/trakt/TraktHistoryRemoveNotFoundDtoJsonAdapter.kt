/*
 * Reads and writes TraktHistoryRemoveNotFoundDto JSON by handing each of its five list fields to a
 * per-type Moshi adapter. fromJson records in a bitmask which keys appeared. If all five appeared
 * it calls the constructor directly; otherwise it uses a cached reflective constructor that
 * applies the class defaults for the missing ones. toJson writes the five keys in a fixed order.
 */
package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class TraktHistoryRemoveNotFoundDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<TraktHistoryRemoveNotFoundDto>() {
  /**
   * Name order fixes the index selectName returns, so it must match the 0 to 4 branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("movies", "shows", "seasons",
      "episodes", "ids")

  private val nullableListOfTraktMovieDtoAdapter: JsonAdapter<List<TraktMovieDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TraktMovieDto::class.java),
      emptySet(), "movies")

  private val nullableListOfTraktShowDtoAdapter: JsonAdapter<List<TraktShowDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TraktShowDto::class.java),
      emptySet(), "shows")

  private val nullableListOfMapOfStringNullableAnyAdapter:
      JsonAdapter<List<Map<String, Any?>>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java)), emptySet(), "seasons")

  private val nullableListOfTraktEpisodeDtoAdapter: JsonAdapter<List<TraktEpisodeDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TraktEpisodeDto::class.java),
      emptySet(), "episodes")

  /**
   * javaObjectType requests the boxed Long type, since list elements cannot be primitive.
   */
  private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
      emptySet(), "ids")

  /**
   * Filled the first time a parsed object lacks a key, then reused; volatile lets other threads
   * see the cached constructor.
   */
  @Volatile
  private var constructorRef: Constructor<TraktHistoryRemoveNotFoundDto>? = null

  /**
   * Capacity 51 is the 21-character prefix, plus the 29-character class name, plus the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("TraktHistoryRemoveNotFoundDto").append(')')
  }

  override fun fromJson(reader: JsonReader): TraktHistoryRemoveNotFoundDto {
    var movies: List<TraktMovieDto>? = null
    var shows: List<TraktShowDto>? = null
    var seasons: List<Map<String, Any?>>? = null
    var episodes: List<TraktEpisodeDto>? = null
    var ids: List<Long>? = null
    // All bits start set, and each key read clears its own bit, so a bit still set after the loop
    // selects that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown names return -1, and skipping both the name and its value ignores them.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          movies = nullableListOfTraktMovieDtoAdapter.fromJson(reader)
          // The bit clears even if the list read is null, so an explicit null counts as present.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          shows = nullableListOfTraktShowDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          seasons = nullableListOfMapOfStringNullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          episodes = nullableListOfTraktEpisodeDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          ids = nullableListOfLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
           }
      }
    }
    reader.endObject()
    // 0xFFFFFFE0 is -1 with its low five bits cleared, which means every key appeared.
    if (mask0 == 0xFFFFFFE0.toInt()) {
      return TraktHistoryRemoveNotFoundDto(
          movies = movies,
          shows = shows,
          seasons = seasons,
          episodes = episodes,
          ids = ids,
      )
    }

    // Example: with only movies and ids present the mask is 0xFFFFFFEE, so shows, seasons and
    // episodes take their defaults. Since every default is null, both paths yield the same field
    // values.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<TraktHistoryRemoveNotFoundDto> =
        this.constructorRef ?:
            TraktHistoryRemoveNotFoundDto::class.java.getDeclaredConstructor(java.util.List::class.java,java.util.List::class.java,java.util.List::class.java,java.util.List::class.java,java.util.List::class.java,Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    return localConstructor.newInstance(movies, shows, seasons, episodes, ids, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: TraktHistoryRemoveNotFoundDto?) {
    if (value_ == null) {
      // A null value is rejected rather than written as JSON null; wrap the adapter with
      // nullSafe() to allow it.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five names are written; a null list is emitted or dropped according to the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("movies")
    nullableListOfTraktMovieDtoAdapter.toJson(writer, value_.movies)
    writer.name("shows")
    nullableListOfTraktShowDtoAdapter.toJson(writer, value_.shows)
    writer.name("seasons")
    nullableListOfMapOfStringNullableAnyAdapter.toJson(writer, value_.seasons)
    writer.name("episodes")
    nullableListOfTraktEpisodeDtoAdapter.toJson(writer, value_.episodes)
    writer.name("ids")
    nullableListOfLongAdapter.toJson(writer, value_.ids)
    writer.endObject()
  }
}
