package com.sysalin.tv.core.server

/**
 * The addon configuration server, as far as app.nav.NavGraphBuilderLambda kinds 26 and 27 call it. No line shows
 * what its two conversions do, so each hands its value back unchanged.
 */
class AddonConfigServer {
    companion object {
        @JvmStatic
        fun convert(value: Any?): Any? = value

        @JvmStatic
        fun convertString(value: String): String = value
    }
}
