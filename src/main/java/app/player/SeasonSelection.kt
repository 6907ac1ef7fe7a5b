package app.player

import okhttp3.HttpUrl
import okhttp3.Request

/** URL and header helpers of the player's HTTP stack (HeaderInterceptor). */
object SeasonSelection {
    /** Same origin: same scheme, host and port. */
    fun isSameOrigin(url: HttpUrl, origin: HttpUrl): Boolean =
        url.scheme == origin.scheme && url.host == origin.host && url.port == origin.port

    /** Same host, whatever the scheme or port. */
    fun isSameHost(url: HttpUrl, origin: HttpUrl): Boolean = url.host == origin.host

    /** The request with each (name, value) pair added as a header; an empty set leaves it as it is. */
    fun withHeaders(request: Request, headers: Set<Pair<String, String>>): Request {
        if (headers.isEmpty()) return request
        val builder = request.newBuilder()
        for ((name, value) in headers) builder.addHeader(name, value)
        return builder.build()
    }

    // Worked out from its name: a card's label for [name] (OptionCardContent), the name as it reads, blank when none.
    /** The label text for [name]: the name trimmed; null gives an empty label. */
    fun label(name: String?): String = name?.trim().orEmpty()
}
