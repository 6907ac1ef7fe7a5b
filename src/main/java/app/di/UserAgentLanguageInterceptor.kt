/*
 * Sets the same two headers on each request as the other user-agent interceptors: Sysalin/ with
 * the version, and the language AppLocale reports when the request is sent.
 */
package app.di

import app.locale.AppLocale
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentLanguageInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("User-Agent", "Sysalin/" + "1.2.5650".ifBlank { "dev" })
            .header("Accept-Language", AppLocale.getCurrentLanguage())
            .build()
        return chain.proceed(request)
    }
}
