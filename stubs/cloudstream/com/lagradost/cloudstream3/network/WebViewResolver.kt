// Stand-in for com.lagradost.cloudstream3.network.WebViewResolver (cloudstream3 plugin library, not served by any registry). Written from the
// caller app.ui.detail.ExtractorRouter, which calls the shrunk inner lambdas named below with the argument types given
// here; see NotCarried.kt in com.lagradost.cloudstream3 for why their bodies are not carried.
package com.lagradost.cloudstream3.network

import com.lagradost.cloudstream3.notCarried
import okhttp3.Request

open class WebViewResolver {
    companion object {
        @JvmStatic fun a(request: Request): Any? = notCarried("WebViewResolver.a")
        @JvmStatic fun b(request: Request): Any? = notCarried("WebViewResolver.b")
        @JvmStatic fun c(request: Request): Any? = notCarried("WebViewResolver.c")
    }
}
