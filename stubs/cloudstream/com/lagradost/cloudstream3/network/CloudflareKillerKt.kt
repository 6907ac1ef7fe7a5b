// Stand-in for com.lagradost.cloudstream3.network.CloudflareKillerKt (cloudstream3 plugin library, not served by any registry). Written from the
// caller app.ui.detail.ExtractorRouter, which calls the shrunk inner lambdas named below with the argument types given
// here; see NotCarried.kt in com.lagradost.cloudstream3 for why their bodies are not carried.
package com.lagradost.cloudstream3.network

import com.lagradost.cloudstream3.notCarried

object CloudflareKillerKt {
    @JvmStatic fun a(entry: Map.Entry<String, String>): Any? = notCarried("CloudflareKillerKt.a")
}
