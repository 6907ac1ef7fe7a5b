/*
 * Maps an integer dispatch index, fixed at construction, to one single-argument function and
 * applies it to the argument on each invoke call. The argument is cast to the type the chosen
 * branch expects, so a mismatched argument throws instead of being converted. A null argument
 * fails every cast to a non-null type and is accepted only by index 0. Each branch returns its
 * callee's result unchanged, typed as Any?.
 */
package app.ui.detail

import com.lagradost.cloudstream3.AnimeSearchResponse
import com.lagradost.cloudstream3.Episode
import com.lagradost.cloudstream3.LiveSearchResponse
import com.lagradost.cloudstream3.MainAPI
import com.lagradost.cloudstream3.MainAPIKt
import com.lagradost.cloudstream3.MovieSearchResponse
import com.lagradost.cloudstream3.TorrentSearchResponse
import com.lagradost.cloudstream3.TvSeriesSearchResponse
import com.lagradost.cloudstream3.extractors.Gdriveplayer
import com.lagradost.cloudstream3.extractors.Odnoklassniki
import com.lagradost.cloudstream3.extractors.SecvideoOnline
import com.lagradost.cloudstream3.extractors.StreamSB
import com.lagradost.cloudstream3.extractors.Videa
import com.lagradost.cloudstream3.extractors.ZplayerV2
import com.lagradost.cloudstream3.mvvm.ArchComponentExtKt
import com.lagradost.cloudstream3.network.CloudflareKillerKt
import com.lagradost.cloudstream3.network.WebViewResolver
import com.lagradost.cloudstream3.utils.ShortLink
import com.lagradost.nicehttp.UtilsKt
import com.sysalin.tv.core.plugin.cloudstream.ExternalExtensionLoader
import com.sysalin.tv.core.plugin.cloudstream.ExternalExtensionRunner
import com.sysalin.tv.domain.model.MetaTrailer
import java.util.Locale
import kotlin.text.MatchResult
import okhttp3.Request

class ExtractorRouter(
    val dispatchIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (dispatchIndex) {
            // Null becomes the empty string. Otherwise surrounding whitespace is trimmed and the
            // text is lowercased with Locale.ROOT, so the result does not depend on the device
            // language: "  Movie " gives "movie".
            0 -> (p1 as String?)?.trim()?.lowercase(Locale.ROOT) ?: ""
            1 -> {
                p1 as MetaTrailer
                Unit
            }
            // Indices 2 through 28 each forward to exactly one static helper. Reordering these
            // branches changes which helper every existing index reaches.
            2 -> MainAPIKt.e(p1 as String)
            3 -> MainAPIKt.i(p1 as AnimeSearchResponse)
            4 -> MainAPIKt.d(p1 as TorrentSearchResponse)
            5 -> MainAPIKt.a(p1 as MatchResult)
            6 -> MainAPIKt.g(p1 as TvSeriesSearchResponse)
            7 -> MainAPIKt.b(p1 as MovieSearchResponse)
            8 -> MainAPIKt.c(p1 as LiveSearchResponse)
            9 -> MainAPIKt.f(p1 as Episode)
            10 -> MainAPIKt.h(p1 as Episode)
            11 -> Gdriveplayer.b(p1 as String)
            12 -> Gdriveplayer.a(p1 as MatchResult)
            13 -> Odnoklassniki.a(p1 as MatchResult)
            14 -> SecvideoOnline.a(p1 as MatchResult)
            15 -> SecvideoOnline.b(p1 as MatchResult)
            16 -> StreamSB.a(p1 as Char)
            17 -> StreamSB.b(p1 as MatchResult)
            18 -> Videa.a(p1 as String)
            19 -> Videa.b(p1 as String)
            20 -> ZplayerV2.a(p1 as MatchResult)
            21 -> ArchComponentExtKt.a(p1 as StackTraceElement)
            // The entry cast is unchecked for its key and value types, so a map entry of other
            // types passes the cast and fails only where the callee uses it.
            22 -> CloudflareKillerKt.a(p1 as Map.Entry<String, String>)
            23 -> WebViewResolver.b(p1 as Request)
            24 -> WebViewResolver.a(p1 as Request)
            25 -> WebViewResolver.c(p1 as Request)
            26 -> ShortLink.a(p1 as MatchResult)
            27 -> UtilsKt.b(p1 as Map.Entry<String, String>)
            // Any index outside 0 to 28, including negative ones, falls to the final branch below,
            // which requires a String argument.
            28 -> ExternalExtensionLoader.mapApi(p1 as MainAPI)
            else -> ExternalExtensionRunner.mapString(p1 as String)
        }
    }
}
