package app.player

import okhttp3.HttpUrl

/**
 * Headers a request carries as a tag for HeaderInterceptor: [crossOriginHeaders] go on requests
 * whose URL is not same-origin with [originUrl], [sameHostHeaders] on those with its host.
 */
class MenuDefaultsValues(
    val originUrl: HttpUrl,
    val crossOriginHeaders: Set<Pair<String, String>>,
    val sameHostHeaders: Set<Pair<String, String>>,
)

/** A second header tag of the same shape, read by HeaderInterceptor after [MenuDefaultsValues]. */
class RequestHeaderTagsExtra(
    val originUrl: HttpUrl,
    val crossOriginHeaders: Set<Pair<String, String>>,
    val sameHostHeaders: Set<Pair<String, String>>,
)
