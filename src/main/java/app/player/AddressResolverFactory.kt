package app.player

import okhttp3.Interceptor
import okhttp3.Response

/** The player client's network interceptor for a stream with an Authorization header: every request to the stream's host, redirects too, carries it. */
class AddressResolverFactory(private val authorization: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        if (chain.request().url.host != chain.call().request().url.host) chain.proceed(chain.request())
        else chain.proceed(chain.request().newBuilder().header("Authorization", authorization).build())
}
