package plugin

import io.ktor.client.plugins.api.OnRequestContext
import io.ktor.client.request.HttpRequestBuilder

/**
 * The configuration of the client plugin app.catalog.MultiLambda kind 25 installs: the [coordinator] its request and
 * response hooks share. No line shows what the coordinator holds or does, so it holds nothing.
 */
class PluginConfig {
    val coordinator: Any? = null
}

/** The plugin's request hook over [coordinator]; no line shows its work, so it leaves the request as it is. */
class RequestInterceptor(private val coordinator: Any?) : suspend (OnRequestContext, HttpRequestBuilder, Any) -> Unit {
    override suspend fun invoke(context: OnRequestContext, request: HttpRequestBuilder, content: Any) = Unit
}
