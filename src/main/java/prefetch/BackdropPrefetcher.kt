package prefetch

import android.content.Context
import coil3.SingletonImageLoader
import coil3.request.ImageRequest

/** Warms the image cache with a backdrop so the detail screen can show it at once. */
object BackdropPrefetcher {
    fun prefetch(context: Context, url: String?) {
        if (url.isNullOrBlank()) return
        SingletonImageLoader.get(context).enqueue(ImageRequest.Builder(context).data(url).build())
    }
}
