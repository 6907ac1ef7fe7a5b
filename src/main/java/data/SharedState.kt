package data

import okhttp3.Interceptor
import okhttp3.Response

/** LazyProvider kind 16's value; no line reads a member of it. */
class SharedState

/** Read by LazyProvider kind 14, which drops the value and answers false; no line shows one. */
object SettingsLocals {
    val local: Unit = Unit
}

/** The interceptor of LazyProvider kind 17's client; no line shows it change a request, so it passes each on. */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
