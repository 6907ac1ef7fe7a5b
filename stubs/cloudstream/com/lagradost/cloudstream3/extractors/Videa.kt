// Stand-in for com.lagradost.cloudstream3.extractors.Videa (cloudstream3 plugin library, not served by any registry). Written from the
// caller app.ui.detail.ExtractorRouter, which calls the shrunk inner lambdas named below with the argument types given
// here; see NotCarried.kt in com.lagradost.cloudstream3 for why their bodies are not carried.
package com.lagradost.cloudstream3.extractors

import com.lagradost.cloudstream3.notCarried

open class Videa {
    companion object {
        @JvmStatic fun a(text: String): Any? = notCarried("Videa.a")
        @JvmStatic fun b(text: String): Any? = notCarried("Videa.b")
    }
}
