/*
 * A one-argument function object whose caseIndex picks one small adapter over a value captured at
 * construction. The cases include predicates (cookie names, plugin ids, identity, instant order,
 * content-type matching, watched checks), fillers that write into a JSON object or upload-option
 * builder, and copies of immutable state with one field replaced. Other cases are handlers that
 * take an optional Throwable and cancel or release the captured object. Apart from mutating a
 * captured StringBuilder or LinkedHashSet, nothing is kept between calls.
 */
package app.ui

import android.content.Context
import android.net.Uri

import com.dokar.quickjs.QuickJs
import com.dokar.quickjs.bridge.QuickJsBridge
import com.lagradost.cloudstream3.Episode
import com.lagradost.cloudstream3.metaproviders.MyDramaListAPI
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.LibraryListPrivacy
import com.sysalin.tv.domain.model.PrivaViaRatings
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.PluginRepository

import app.player.AddonSyncJob
import app.player.CacheHolder
import catalog.SharedService
import content.ContentRegistry
import app.home.HomeUiState
import app.ui2.CardItem
import app.library.ui.TraktListEditorState
import app.profile.ProfileViewModel
import render.ScaledContent
import app.coroutines2.ComposeUtils

import io.github.jan.supabase.storage.BucketListFilter
import io.github.jan.supabase.storage.ImageTransformation
import io.github.jan.supabase.storage.UploadOptionBuilder
import io.github.jan.supabase.storage.resumable.ResumableCacheEntry
import io.ktor.client.plugins.sse.DefaultClientSSESession
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.plugins.observer.wrapWithContent
import io.ktor.http.cio.CIOHeaders
import io.ktor.http.cio.MultipartEvent
import io.ktor.utils.io.ByteReadChannel

import java.time.Instant
import java.util.LinkedHashSet

import kotlinx.coroutines.cancel
import kotlinx.serialization.json.put

import okhttp3.Cookie

/**
 * Both captured and p1 are cast per case, so a value of the wrong type throws ClassCastException.
 */
@OptIn(io.github.jan.supabase.annotations.SupabaseInternal::class)
class MultiCaseMapper(val captured: Any?, val caseIndex: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (this.caseIndex) {
            27 ->
                (captured as io.ktor.http.ContentType).match(p1 as String)

            // Percent-encodes one byte.
            26 ->
                (captured as StringBuilder).append('%').append("%02X".format((p1 as Byte).toInt() and 0xff))

            1 ->
                ComposeUtils.localizeGenre(captured as Context, p1 as String)

            16 -> {
                val content = captured as ScaledContent
                c7.a_2.H(p1 as androidx.compose.ui.graphics.drawscope.DrawScope, content.source)
                Unit
            }

            // Cookies count as equal when their names match, whatever their values or domains.
            6 ->
                (captured as Cookie).name == (p1 as Cookie).name

            21 ->
                (captured as BucketListFilter).build().forEach { (key, value) -> (p1 as kotlinx.serialization.json.JsonObjectBuilder).put(key, value) }

            // Fields are written even when null; kotlinx put turns a null number or string into
            // JSON null. resize is written as its lowercased enum name, e.g. a constant named
            // COVER becomes "cover".
            20 -> {
                val transformation = captured as ImageTransformation
                p1 as kotlinx.serialization.json.JsonObjectBuilder
                p1.put("width", transformation.width)
                p1.put("height", transformation.height)
                p1.put("quality", transformation.quality)
                p1.put("format", transformation.format)
                p1.put("resize", transformation.resize?.name?.lowercase())
                Unit
            }

            // A retried request's attempt ends with the request it was made for.
            24 ->
                (captured as HttpRequestBuilder).executionContext.cancel(kotlinx.coroutines.CancellationException(null, p1 as Throwable?))

            // Returns a response whose body is read from the captured channel rather than the
            // original one.
            23 ->
                (p1 as HttpResponse).call.wrapWithContent(captured as ByteReadChannel).response

            2 ->
                QuickJsBridge.e(captured as QuickJs, p1 as Throwable)

            // The cause is ignored; the session is cancelled for any throwable, including null.
            25 -> {
                p1 as Throwable?
                (captured as DefaultClientSSESession).cancel()
            }

            12 ->
                (captured as Pair<*, *>).let { watched ->
                    (p1 as MetaPreview).let { preview ->
                        val first = watched.first as Set<String>
                        val second = watched.second as Set<String>
                        val imdbId = preview.imdbId
                        // Movies are checked against the first set, series against the second
                        val isWatched = when (preview.type) {
                            // With a null imdbId only the plain id is checked; e.g. a movie "m1"
                            // with imdbId "tt1" counts as watched if the first set holds either
                            // value.
                            ContentType.MOVIE -> first.contains(preview.id) || (imdbId != null && first.contains(imdbId))
                            ContentType.SERIES -> second.contains(preview.id) || (imdbId != null && second.contains(imdbId))
                            else -> false
                        }
                        isWatched
                    }
                }

            // Returns the p1-th name in names() iteration order; an index out of range throws
            // IndexOutOfBoundsException.
            28 ->
                (captured as CIOHeaders).names().elementAt(p1 as Int)

            9 ->
                (p1 as TraktListEditorState).copy(
                    privacy = captured as LibraryListPrivacy
                )

            10 -> {
                captured as CacheHolder
                (p1 as Uri?)?.toString()
                Unit
            }

            3 ->
                MyDramaListAPI.a(captured as MyDramaListAPI.ShowEpisode, p1 as Episode)

            // A key missing from watchedByKey counts as not watched.
            0 ->
                ((captured as HomeUiState).watchedByKey[CardItem.contentKey(
                    (p1 as MetaPreview).id,
                    p1.apiType
                )] ?: false)

            // The keyboard action scope is unused; the action only moves focus one step down.
            17 -> {
                val focusManager = captured as androidx.compose.ui.focus.FocusManager
                p1 as androidx.compose.foundation.text.KeyboardActionScope
                (focusManager as androidx.compose.ui.focus.FocusManager).moveFocus(androidx.compose.ui.focus.FocusDirection.Down)
                Unit
            }

            // Lowercasing before adding makes case variants collapse, so adding "Drama" after
            // "drama" returns false.
            5 -> ((captured as LinkedHashSet<String>).add((p1 as String).lowercase()))
            // A null PrivaViaRatings clears mdbRatings in the copy.
            14 ->
                (p1 as AddonSyncJob).copy(mdbRatings = captured as PrivaViaRatings?)

            // Repositories match by id alone.
            4 -> ((p1 as PluginRepository).id == (captured as PluginRepository).id)
            7 -> (captured as ContentRegistry).lookup(p1 as String)
            // Strictly after, so equal instants give false.
            8 -> ((p1 as Instant).isAfter(captured as Instant))
            // The context is ignored and the captured service is returned as is.
            11 -> {
                val service = captured as SharedService
                p1 as Context
                service
            }

            // Reference identity, not equals().
            13 -> (p1 === captured)
            // A null selection returns null without calling the avatar repository.
            18 -> (captured as ProfileViewModel).let { vm ->
                (p1 as String?)?.let { sel ->
                    vm.avatarRepository.getAvatarImageUrl(sel, vm.avatars.value)
                }
            }

            // A null pair clears both overrides; otherwise each override takes its side of the
            // pair.
            15 ->
                (p1 as AddonSyncJob).copy(
                    backdropOverride = (captured as Pair<String?, String?>?)?.first,
                    logoOverride = (captured as Pair<String?, String?>?)?.second
                )

            // Uri.getQueryParameter returns null when the parameter is absent.
            19 ->
                (captured as Uri).getQueryParameter(p1 as String)

            // ContentType.parse throws on a malformed content-type string stored in the entry.
            22 -> {
                val entry = captured as ResumableCacheEntry
                (p1 as UploadOptionBuilder).upsert = entry.upsert
                p1.contentType = io.ktor.http.ContentType.parse(entry.contentType)
                Unit
            }

            else -> {
                // The part is released whether or not a throwable is given.
                p1 as Throwable?
                (captured as MultipartEvent.MultipartPart).release()
            }
        }

}
