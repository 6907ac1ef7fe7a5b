// Stand-in for com.lagradost.cloudstream3.LoadResponse (cloudstream3 plugin library, not served by
// any registry). Written from the caller app.ui.DispatchingLambda, which names it as a type and
// calls the shrunk inner lambda LoadResponse.Companion.a(LoadResponse, SimklSyncServices, String);
// see NotCarried.kt for why that body is not carried.
package com.lagradost.cloudstream3

interface LoadResponse {
    companion object {
        @JvmStatic
        fun a(response: LoadResponse, services: SimklSyncServices, text: String): Any? =
            notCarried("LoadResponse.Companion.a")
    }
}
