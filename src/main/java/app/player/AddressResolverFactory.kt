package app.player

import okhttp3.Interceptor
import okhttp3.Response

/** The player client's network interceptor for a stream with an Authorization header: every request, redirects too, carries it. */
class AddressResolverFactory(private val authorization: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Authorization", authorization).build())
}
