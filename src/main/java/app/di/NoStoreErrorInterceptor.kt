/*
 * Adds Cache-Control: no-store to every response whose status is 400 through 599, replacing any
 * such header the server sent; all other responses return unchanged.
 */
package app.di

import okhttp3.Interceptor
import okhttp3.Response

class NoStoreErrorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        return if (response.code in 400..599) {
            response.newBuilder()
                .header("Cache-Control", "no-store")
                .build()
        } else {
            response
        }
    }
}
