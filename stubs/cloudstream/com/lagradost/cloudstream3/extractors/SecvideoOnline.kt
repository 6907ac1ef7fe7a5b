// Stand-in for com.lagradost.cloudstream3.extractors.SecvideoOnline (cloudstream3 plugin library, not served by any registry). Written from the
// caller app.ui.detail.ExtractorRouter, which calls the shrunk inner lambdas named below with the argument types given
// here; see NotCarried.kt in com.lagradost.cloudstream3 for why their bodies are not carried.
package com.lagradost.cloudstream3.extractors

import com.lagradost.cloudstream3.notCarried

open class SecvideoOnline {
    companion object {
        @JvmStatic fun a(match: MatchResult): Any? = notCarried("SecvideoOnline.a")
        @JvmStatic fun b(match: MatchResult): Any? = notCarried("SecvideoOnline.b")
    }
}
