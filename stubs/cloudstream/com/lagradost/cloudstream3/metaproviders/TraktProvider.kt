// Stand-in for com.lagradost.cloudstream3.metaproviders.TraktProvider (cloudstream3 plugin library, not served by any registry). Written from the
// caller app.ui.SwitchLambda, which calls the shrunk inner lambdas named below with the argument types given
// here; see NotCarried.kt in com.lagradost.cloudstream3 for why their bodies are not carried.
package com.lagradost.cloudstream3.metaproviders

import com.lagradost.cloudstream3.Episode
import com.lagradost.cloudstream3.MainAPI
import com.lagradost.cloudstream3.notCarried
import kotlin.jvm.internal.Ref

open class TraktProvider : MainAPI() {
    /** Named by the caller as the captured value of an inner lambda; no member of it is read. */
    open class TraktEpisode

    companion object {
        @JvmStatic
        fun b(traktEpisode: TraktEpisode, provider: TraktProvider, holder: Ref.ObjectRef<*>, episode: Episode): Any? =
            notCarried("TraktProvider.b")
    }
}
