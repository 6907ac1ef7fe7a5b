// Stand-in for com.lagradost.cloudstream3.metaproviders.MyDramaListAPI (cloudstream3 plugin library, not served by any registry). Written from the
// caller app.ui.MultiCaseMapper, which calls the shrunk inner lambdas named below with the argument types given
// here; see NotCarried.kt in com.lagradost.cloudstream3 for why their bodies are not carried.
package com.lagradost.cloudstream3.metaproviders

import com.lagradost.cloudstream3.Episode
import com.lagradost.cloudstream3.MainAPI
import com.lagradost.cloudstream3.notCarried

open class MyDramaListAPI : MainAPI() {
    /** Named by the caller as the captured value of an inner lambda; no member of it is read. */
    open class ShowEpisode

    companion object {
        @JvmStatic fun a(showEpisode: ShowEpisode, episode: Episode): Any? = notCarried("MyDramaListAPI.a")
    }
}
