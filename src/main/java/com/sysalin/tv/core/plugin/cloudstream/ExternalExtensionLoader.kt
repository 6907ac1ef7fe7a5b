package com.sysalin.tv.core.plugin.cloudstream

import com.lagradost.cloudstream3.MainAPI

/**
 * Loads the providers of external extensions. Only its inner step over a provider is called (app.ui.detail.ExtractorRouter
 * kind 28); no line constructs that kind or reads its result, so it hands the provider back as it is.
 */
class ExternalExtensionLoader {
    companion object {
        @JvmStatic fun mapApi(api: MainAPI): Any? = api
    }
}
