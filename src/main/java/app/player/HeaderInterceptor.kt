package app.player

import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp interceptor that collects headers from the request's
 * [MenuDefaultsValues] and [RequestHeaderTagsExtra] tags.
 *
 * For each tag:
 * - its cross-origin headers apply if the URL is **not** same-origin with
 *   the tag's URL;
 * - its same-host headers apply if the URL has the same host as the tag's URL.
 */
object HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestUrl = request.url
        // A set, so an identical name and value pair from both tags is added once; different
        // values for one name are both kept.
        val merged = mutableSetOf<Pair<String, String>>()

        val menuTag = request.tag(MenuDefaultsValues::class.java)
        if (menuTag != null) {
            val originDomains = menuTag.originUrl
            // Both checks are independent, so a URL that is cross-origin yet same-host, such as
            // another scheme or port, gets both header groups.
            if (!SeasonSelection.isSameOrigin(requestUrl, originDomains)) {
                merged.addAll(menuTag.crossOriginHeaders)
            }
            if (SeasonSelection.isSameHost(requestUrl, originDomains)) {
                merged.addAll(menuTag.sameHostHeaders)
            }
        }

        val extraTag = request.tag(RequestHeaderTagsExtra::class.java)
        if (extraTag != null) {
            val originDomains = extraTag.originUrl
            if (!SeasonSelection.isSameOrigin(requestUrl, originDomains)) {
                merged.addAll(extraTag.crossOriginHeaders)
            }
            if (SeasonSelection.isSameHost(requestUrl, originDomains)) {
                merged.addAll(extraTag.sameHostHeaders)
            }
        }

        // Runs even when neither tag is present, with an empty set.
        val updatedRequest = SeasonSelection.withHeaders(request, merged)
        return chain.proceed(updatedRequest)
    }
}
