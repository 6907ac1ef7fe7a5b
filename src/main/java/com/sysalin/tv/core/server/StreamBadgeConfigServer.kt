package com.sysalin.tv.core.server

import kotlinx.serialization.json.JsonBuilder

/**
 * The stream badge configuration server, as far as app.nav.NavGraphBuilderLambda kind 28 calls it. No line shows
 * what its JSON setup sets, so it keeps the library's defaults.
 */
class StreamBadgeConfigServer {
    companion object {
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun configure(builder: JsonBuilder) {
        }
    }
}
