// Stand-in for com.lagradost.nicehttp.UtilsKt (nicehttp library, not served by any registry).
// Written from the caller app.ui.detail.ExtractorRouter, which calls the shrunk inner lambda
// UtilsKt.b with a header or cookie entry. Only that library's own code ever selects it and its
// work cannot be told from the caller, so this stand-in reports, when it is reached, that it does
// not carry it.
package com.lagradost.nicehttp

object UtilsKt {
    @JvmStatic
    fun b(entry: Map.Entry<String, String>): Any? =
        throw UnsupportedOperationException("UtilsKt.b is an inner step of the nicehttp library that this stand-in does not carry")
}
