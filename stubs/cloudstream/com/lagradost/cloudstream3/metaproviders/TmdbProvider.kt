// Stand-in for com.lagradost.cloudstream3.metaproviders.TmdbProvider (cloudstream3 plugin library, not served by any registry). Written from the
// caller app.ui.SwitchLambda2, which calls the shrunk inner lambdas named below with the argument types given
// here; see NotCarried.kt in com.lagradost.cloudstream3 for why their bodies are not carried.
// The caller passes tmdb-java entities (com.uwetrottmann.tmdb2.entities TvEpisode, BaseMovie,
// BaseTvShow) as the first arguments; that library is not on the build's classpath, so those
// parameters are typed Any here.
package com.lagradost.cloudstream3.metaproviders

import com.lagradost.cloudstream3.Episode
import com.lagradost.cloudstream3.MainAPI
import com.lagradost.cloudstream3.MovieSearchResponse
import com.lagradost.cloudstream3.TvSeriesSearchResponse
import com.lagradost.cloudstream3.notCarried

open class TmdbProvider : MainAPI() {
    companion object {
        @JvmStatic fun a(tvEpisode: Any, provider: TmdbProvider, episode: Episode): Any? = notCarried("TmdbProvider.a")
        @JvmStatic fun b(movie: Any, provider: TmdbProvider, response: MovieSearchResponse): Any? = notCarried("TmdbProvider.b")
        @JvmStatic fun c(show: Any, provider: TmdbProvider, response: TvSeriesSearchResponse): Any? = notCarried("TmdbProvider.c")
    }
}
