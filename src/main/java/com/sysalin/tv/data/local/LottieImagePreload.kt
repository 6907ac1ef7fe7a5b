package com.sysalin.tv.data.local

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Log
import com.airbnb.lottie.LottieComposition

/**
 * Decodes the composition's image assets from [imageAssetsFolder] in the app's assets ahead of the
 * first frame (ComposeUtils.prefetchAssets runs it on the IO dispatcher). Assets that already hold a
 * bitmap are left alone; without a folder nothing is loaded; an asset that can't be read is skipped,
 * so the animation still loads and draws without it.
 */
fun preloadLottieImages(composition: LottieComposition, context: Context, imageAssetsFolder: String?) {
    if (imageAssetsFolder == null) return
    val folder = if (imageAssetsFolder.isEmpty() || imageAssetsFolder.endsWith("/")) imageAssetsFolder else "$imageAssetsFolder/"
    for (asset in composition.images.values) {
        if (asset.hasBitmap()) continue
        val options = BitmapFactory.Options().apply {
            inScaled = true
            inDensity = 160
        }
        try {
            context.assets.open(folder + asset.fileName).use { stream ->
                BitmapFactory.decodeStream(stream, null, options)?.let { asset.bitmap = it }
            }
        } catch (e: Exception) {
            Log.w("LottiePreload", "Image asset ${asset.fileName} not loaded", e)
        }
    }
}
