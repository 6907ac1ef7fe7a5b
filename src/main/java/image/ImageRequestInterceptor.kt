package image

import coil3.intercept.Interceptor
import coil3.request.ImageResult

/** The first interceptor of the app's Coil image loader. */
class ImageRequestInterceptor : Interceptor {
    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        // What the app changes in a request can't be told from its callers; the request passes on as given.
        return chain.proceed()
    }
}
