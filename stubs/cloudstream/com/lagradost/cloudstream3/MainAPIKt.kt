// Stand-in for com.lagradost.cloudstream3.MainAPIKt (cloudstream3 plugin library, not served by any
// registry): the file class of MainAPI.kt, whose shrunk inner lambdas a..i the shared dispatcher
// app.ui.detail.ExtractorRouter names. Written from that caller, with its argument types; see
// NotCarried.kt for why their bodies are not carried.
package com.lagradost.cloudstream3

object MainAPIKt {
    @JvmStatic fun a(match: MatchResult): Any? = notCarried("MainAPIKt.a")
    @JvmStatic fun b(response: MovieSearchResponse): Any? = notCarried("MainAPIKt.b")
    @JvmStatic fun c(response: LiveSearchResponse): Any? = notCarried("MainAPIKt.c")
    @JvmStatic fun d(response: TorrentSearchResponse): Any? = notCarried("MainAPIKt.d")
    @JvmStatic fun e(text: String): Any? = notCarried("MainAPIKt.e")
    @JvmStatic fun f(episode: Episode): Any? = notCarried("MainAPIKt.f")
    @JvmStatic fun g(response: TvSeriesSearchResponse): Any? = notCarried("MainAPIKt.g")
    @JvmStatic fun h(episode: Episode): Any? = notCarried("MainAPIKt.h")
    @JvmStatic fun i(response: AnimeSearchResponse): Any? = notCarried("MainAPIKt.i")
}
