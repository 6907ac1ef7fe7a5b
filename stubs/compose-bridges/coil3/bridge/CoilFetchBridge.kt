// Hands on to coil's private RealImageLoader.execute(request, type), NetworkFetcher.toImageSource(body) and
// NetworkFetcher.url, through their static access$ methods looked up once by name, for the copied request and
// network-fetch bodies (app.coroutines.SuspendTask kinds 16 and 26).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
@file:JvmName("CoilFetchBridge")

package coil3.bridge

import coil3.RealImageLoader
import coil3.decode.ImageSource
import coil3.network.NetworkFetcher
import coil3.network.NetworkResponseBody
import coil3.request.ImageRequest
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

private val executeMethod by lazy {
    RealImageLoader::class.java.getMethod(
        "access\$execute", RealImageLoader::class.java, ImageRequest::class.java, Int::class.javaPrimitiveType!!, Continuation::class.java,
    )
}
private val toImageSourceMethod by lazy {
    NetworkFetcher::class.java.getMethod("access\$toImageSource", NetworkFetcher::class.java, NetworkResponseBody::class.java, Continuation::class.java)
}
private val urlMethod by lazy { NetworkFetcher::class.java.getMethod("access\$getUrl\$p", NetworkFetcher::class.java) }

/**
 * The caller's continuation goes to the access method unchanged, so its suspended marker or its
 * value is returned as from a direct call, and a failure raised inside it is rethrown unwrapped.
 */
suspend fun executeRequest(loader: RealImageLoader, request: ImageRequest, type: Int): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        try {
            executeMethod.invoke(null, loader, request, type, continuation)
        } catch (e: InvocationTargetException) {
            throw e.cause ?: e
        }
    }

suspend fun fetchedImageSource(fetcher: NetworkFetcher, body: NetworkResponseBody): ImageSource =
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        try {
            toImageSourceMethod.invoke(null, fetcher, body, continuation)
        } catch (e: InvocationTargetException) {
            throw e.cause ?: e
        }
    } as ImageSource

fun fetcherUrl(fetcher: NetworkFetcher): String = urlMethod.invoke(null, fetcher) as String
