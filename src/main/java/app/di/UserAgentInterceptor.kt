/*
 * Sets each request's User-Agent to Sysalin/ and the version, and its Accept-Language to the
 * current AppLocale language, replacing earlier values; the default OkHttpClient installs this
 * interceptor.
 */
package app.di

import app.locale.AppLocale
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val versionName = "1.2.5650".ifBlank { "dev" }
        val request = chain.request().newBuilder()
            .header("User-Agent", "Sysalin/$versionName")
            .header("Accept-Language", AppLocale.getCurrentLanguage())
            .build()
        return chain.proceed(request)
    }
}
