// Stand-in for com.lagradost.cloudstream3.utils.HlsPlaylistParser (cloudstream3 plugin library, not served by any registry). Written from the
// caller app.ui.detail.LookupFilter, which calls the shrunk inner lambdas named below with the argument types given
// here; see NotCarried.kt in com.lagradost.cloudstream3 for why their bodies are not carried.
package com.lagradost.cloudstream3.utils

import com.lagradost.cloudstream3.notCarried

open class HlsPlaylistParser {
    companion object {
        @JvmStatic fun a(values: Map<*, *>, match: MatchResult): Any? = notCarried("HlsPlaylistParser.a")
    }
}
