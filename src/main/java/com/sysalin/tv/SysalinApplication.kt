/*
 * Configures the app-wide image loader and runs process-level setup when the app starts. onCreate
 * first prepares image support, then starts crash reporting once from the stored setting, records
 * the application context in shared holders, and on leanback devices schedules and starts the TV
 * channel refresh. It ends by loading the saved locale tag into AppLocale, which
 * MainActivity.attachBaseContext reads. newImageLoader builds the loader that Coil's singleton
 * uses.
 */
package com.sysalin.tv

import android.app.Application
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.util.Log
import app.ui.screens.CacheFactory
import coil3.ImageLoader
import coil3.PlatformContext
import coil3.SingletonImageLoader
import coil3.bitmapFactoryMaxParallelism
import coil3.disk.DiskCache
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import coil3.memory.MemoryCache
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.request.allowHardware
import coil3.request.allowRgb565
import coil3.request.crossfade
import coil3.size.Precision
import coil3.svg.SvgDecoder
import com.lagradost.cloudstream3.AcraApplication
import com.sysalin.tv.core.sync.androidtv.TvChannelRefreshJobService
import com.sysalin.tv.data.local.ImagePerformancePreferences
import com.sysalin.tv.data.local.SentrySettingsDataStore
import core.AppContextHolder
import dagger.hilt.android.HiltAndroidApp
import image.ImageRequestInterceptor
import image.ImageSupport
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.locale.AppLocale
import monitoring.SentryInitializer
import okhttp3.OkHttpClient
import okio.Path.Companion.toOkioPath
import tvchannel.AndroidTvChannelSyncService

@HiltAndroidApp(Application::class)
class SysalinApplication : Hilt_SysalinApplication(), SingletonImageLoader.Factory {

    @Inject
    lateinit var androidTvChannelSyncService: AndroidTvChannelSyncService

    @Inject
    lateinit var sentrySettingsDataStore: SentrySettingsDataStore

    @Inject
    lateinit var imagePerformancePreferences: ImagePerformancePreferences

    override fun newImageLoader(context: PlatformContext): ImageLoader {
        // The client is built lazily, so no OkHttpClient exists until the first network fetch asks
        // for one.
        val okHttpClient = lazy { OkHttpClient() }
        return ImageLoader.Builder(this)
            .components {
                add(ImageRequestInterceptor())
                // Android P (API 28) and later decode animations with ImageDecoder; older versions
                // fall back to the GIF-only decoder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(AnimatedImageDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
                add(SvgDecoder.Factory())
                add(OkHttpNetworkFetcherFactory(callFactory = { okHttpClient.value }))
            }
            // The memory cache takes Coil's default share of the app's memory; the disk cache
            // lives under cacheDir/image_cache (which the system may clear), up to 200 MiB.
            .memoryCache(CacheFactory(this, 0) as () -> MemoryCache?)
            .diskCache(CacheFactory(this, 1) as () -> DiskCache?)
            .crossfade(false)
            .precision(Precision.EXACT)
            .allowHardware(false)
            .allowRgb565(imagePerformancePreferences.useRgb565())
            .bitmapFactoryMaxParallelism(4)
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        ImageSupport.initialize(this)

        // Sentry is configured once, from the stored setting, then follows later changes
        val settings = sentrySettingsDataStore
        // The flag guards against a second configuration if onCreate runs again in the same
        // process.
        if (!SentryInitializer.initialized) {
            SentryInitializer.initialized = true
            // runBlocking holds onCreate until the stored enabled flag has been read on the IO
            // dispatcher, so the initial configuration uses the saved value.
            SentryInitializer.configure(this, runBlocking(Dispatchers.IO) { settings.isEnabled() })
            SentryInitializer.scope.launch {
                SentryInitializer.observeSettings(settings, this@SysalinApplication)
            }
        }

        AppContextHolder.application = this
        AcraApplication.setContext(this)

        val channelSync = androidTvChannelSyncService
        if (!channelSync.deviceInfo.isLeanbackDevice()) {
            Log.d("TvChannelSync", "Non-leanback device; channel sync skipped")
        } else {
            val context = channelSync.context
            val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            // Only schedule the periodic refresh when it is not already pending
            if (scheduler.allPendingJobs.none { it.id == 10010 }) {
                scheduler.schedule(
                    JobInfo.Builder(10010, ComponentName(context, TvChannelRefreshJobService::class.java))
                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                        .setPeriodic(900000L)
                        .setPersisted(true)
                        .build(),
                )
                Log.d("TvChannelSync", "Scheduled periodic TV channel refresh every 15min")
            }

            // This refresh runs on every leanback start, whether or not the job was just
            // scheduled.
            channelSync.scope.launch {
                channelSync.refreshChannels()
            }
        }

        // A missing stored tag becomes an empty string, so AppLocale no longer holds "__UNSET__"
        // and the activity keeps the system locale.
        AppLocale.localeTag = getSharedPreferences("app_locale", Context.MODE_PRIVATE)
            .getString("locale_tag", null) ?: ""
    }

    companion object
}
