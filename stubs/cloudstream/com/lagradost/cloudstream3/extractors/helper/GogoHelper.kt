// Stand-in for com.lagradost.cloudstream3.extractors.helper.GogoHelper (cloudstream3 plugin library, not served by any registry). Written from the
// caller app.ui.detail.UrlExtractorSupplier, which calls the shrunk inner lambdas named below with the argument types given
// here; see NotCarried.kt in com.lagradost.cloudstream3 for why their bodies are not carried.
package com.lagradost.cloudstream3.extractors.helper

import com.lagradost.cloudstream3.notCarried

object GogoHelper {
    @JvmStatic fun a(text: String): Any? = notCarried("GogoHelper.a")
}
