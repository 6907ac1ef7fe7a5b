/*
 * Holds process-wide playback tuning that settings code writes and player-building code reads.
 * applySettings copies buffer durations and derives targetBufferMb and qualityCap from
 * AutoplaySettings and the device's total memory. setPerformanceMode picks the engine
 * configuration and decides whether createBandwidthMeter and createLoadControl use the tuned
 * values or fixed defaults. configureClient attaches the shared connection pool and a protocol
 * list chosen by the stored HTTP/2 flag. These values are read only when a client or control is
 * built, so applySettings and setPerformanceMode have to run first for a new setting to take
 * effect.
 */
package app.player

import android.content.Context
import android.os.Build
import androidx.media3.common.EngineConfig
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.upstream.DefaultAllocator
import app.ui.settings.QualityPresets
import com.sysalin.tv.data.local.AutoplaySettings
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Protocol

/**
 * Shared player tuning configuration, read from AutoplaySettings.
 * Applied to OkHttp clients and ExoPlayer builds.
 */
object PlaybackTuning {
    /**
     * One pool shared by every builder passed through configureClient, keeping up to 32 idle
     * connections for 3 minutes each.
     */
    val connectionPool = ConnectionPool(32, 3, TimeUnit.MINUTES)

    @Volatile
    private var http2Enabled: Boolean = false
    @Volatile
    private var performanceMode: Boolean = false
    @Volatile
    var allocator: DefaultAllocator? = null
    @Volatile
    var minBufferMs: Int = 15000
    @Volatile
    var maxBufferMs: Int = 45000
    @Volatile
    var bufferForPlaybackMs: Int = 3000
    @Volatile
    private var backBufferMs: Int = 15000

    fun getBackBufferMs(): Int = backBufferMs

    @Volatile
    var bufferForRebufferMs: Int = 3000
    @Volatile
    var targetBufferMb: Int = 250
    @Volatile
    var qualityCap: Int = 0
    @Volatile
    var totalMemory: Long = 0

    fun applySettings(settings: AutoplaySettings, context: Context) {
        val bs = settings.bufferSettings
        http2Enabled = settings.http2Enabled
        // Without custom buffering, every duration falls back to 15 s min, 45 s max, 3 s to start,
        // 15 s back buffer and 3 s after a rebuffer.
        minBufferMs = if (settings.customBufferEnabled) bs.minBufferMs else 15_000
        maxBufferMs = if (settings.customBufferEnabled) bs.maxBufferMs else 45_000
        bufferForPlaybackMs = if (settings.customBufferEnabled) bs.bufferForPlaybackMs else 3_000
        backBufferMs = if (settings.customBufferEnabled) bs.backBufferDurationMs else 15_000
        bufferForRebufferMs = if (settings.customBufferEnabled) bs.bufferForPlaybackAfterRebufferMs else 3_000
        // Automatic sizing follows the device cap; a manual size is
        // clamped to it unless going above the cap is allowed.
        val deviceCap = computeBufferTargetMb(context)
        // Example with a device cap of 500: custom buffering on, automatic quality off, above-cap
        // not allowed and a manual 800 MB gives 500.
        targetBufferMb = when {
            !settings.customBufferEnabled || settings.autoQuality -> deviceCap
            settings.allowAboveDeviceCap -> bs.targetBufferSizeMb
            else -> bs.targetBufferSizeMb.coerceAtMost(deviceCap)
        }
        val videoCap = if (settings.adaptiveQuality) {
            // A manual buffer size sets the cap; otherwise the device
            // cap is used.
            if (settings.customBufferEnabled && !settings.autoQuality)
                QualityPresets.capFor(bs.targetBufferSizeMb)
            else deviceCap
        } else {
            // Without adaptive quality or custom buffering the cap is the fixed 50.
            if (!settings.customBufferEnabled) 50
            // Manual buffer size: it decides the cap.
            else if (!settings.autoQuality) QualityPresets.capFor(bs.targetBufferSizeMb)
            // Automatic sizing: the manual size is ignored.
            else QualityPresets.defaultCap()
        }
        // The cache size is turned into whole gigabytes, rounded up: 1500 MB gives ceil(1.46) = 2.
        qualityCap = QualityPresets.cacheSizeFor(
            videoCap, settings.maxResolution, Math.ceil(settings.cacheSizeMb / 1024.0).toInt(),
            settings.audioOnly && settings.audioOnlySupported,
        )
    }

    fun setPerformanceMode(enabled: Boolean) {
        // Performance mode needs API 26 or newer; on older devices a request for it selects the
        // stock engine configuration.
        val modeEnabled = enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        performanceMode = modeEnabled
        if (modeEnabled) {
            EngineConfig.set(EngineConfig.sysalinMode())
        } else {
            EngineConfig.set(EngineConfig.stockMode())
        }
    }

    fun configureClient(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val base = builder.connectionPool(connectionPool)
        return if (http2Enabled) base.protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1)) else base.protocols(listOf(Protocol.HTTP_1_1))
    }

    fun createBandwidthMeter(context: Context): androidx.media3.exoplayer.upstream.DefaultBandwidthMeter {
        // In performance mode the meter starts from a 50 Mbit/s estimate, so early track selection
        // begins high instead of waiting for measured throughput.
        return if (performanceMode)
            androidx.media3.exoplayer.upstream.DefaultBandwidthMeter.Builder(context)
                .setInitialBitrateEstimate(50_000_000L)
                .build()
        else
            androidx.media3.exoplayer.upstream.DefaultBandwidthMeter.Builder(context)
                .build()
    }

    fun createLoadControl(chunkBufferMb: Int): DefaultLoadControl {
        return if (performanceMode) {
            // Chunk overhead is taken out of the target with a 25 MB floor: 250 MB target and 240
            // MB overhead give 25. The byte count is clamped to Int.MAX_VALUE because the builder
            // takes an Int.
            val effectiveBufferMb = (targetBufferMb - chunkBufferMb).coerceAtLeast(25)
            val targetBytes = (effectiveBufferMb.toLong() * 1024 * 1024).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
            // Each call builds a fresh allocator with 64 KiB segments and replaces the one kept in
            // allocator.
            val newAllocator = DefaultAllocator(true, 64 * 1024, 64, performanceMode)
            allocator = newAllocator
            android.util.Log.i(
                "ExoPerformance",
                "buildLoadControl: targetBufferSizeMb=$targetBufferMb, chunkOverheadMb=$chunkBufferMb, effectiveTargetBufferMb=$effectiveBufferMb, targetBytes=$targetBytes, backBufferMs=${if (backBufferMs <= 0) 0 else backBufferMs.coerceAtMost((minBufferMs / 2).toInt())} (set=$backBufferMs)"
            )
            // Size thresholds are not outranked by time, so the byte target limits loading. The
            // back buffer is zero when not positive, otherwise at most half of minBufferMs: 15000
            // and 15000 give 7500.
            DefaultLoadControl.Builder()
                .setAllocator(newAllocator)
                .setTargetBufferBytes(targetBytes)
                .setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForRebufferMs)
                .setPrioritizeTimeOverSizeThresholds(false)
                .setBackBuffer(
                    if (backBufferMs <= 0) 0 else backBufferMs.coerceAtMost((minBufferMs / 2).toInt()),
                    /* retainBackBufferFromKeyframe */ true
                )
                .build()
        } else {
            // Fixed values outside performance mode: 100 MiB, and 50 s, 70 s, 1 s and 5 s
            // durations.
            DefaultLoadControl.Builder()
                .setTargetBufferBytes(104_857_600)
                .setBufferDurationsMs(50_000, 70_000, 1_000, 5_000)
                .build()
        }
    }

    fun getTotalMemory(context: Context): Long {
        // A positive result is cached; zero means unknown and is not stored, so later calls try
        // again.
        if (totalMemory > 0) return totalMemory
        // Primary source: the system's own accounting; /proc/meminfo
        // is the fallback.
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? android.app.ActivityManager
        if (am != null) {
            val info = android.app.ActivityManager.MemoryInfo()
            am.getMemoryInfo(info)
            if (info.totalMem > 0L) { totalMemory = info.totalMem; return totalMemory }
        }
        val mem = try {
            val memInfo = File("/proc/meminfo")
            if (memInfo.exists()) {
                // The first line of /proc/meminfo is taken, and its first run of digits, given in
                // kB, is multiplied by 1024 to get bytes.
                val firstLine = memInfo.bufferedReader().use { it.readLine().orEmpty() }
                val matcher = java.util.regex.Pattern.compile("\\d+").matcher(firstLine)
                if (matcher.find()) matcher.group().toLong() * 1024L else 0L
            } else 0L
        } catch (_: Exception) { 0L }
        if (mem > 0L) totalMemory = mem
        return mem
    }

    fun computeBufferTargetMb(context: Context): Int {
        val mem = getTotalMemory(context)
        val gb = 1024L * 1024L * 1024L
        // Example: a 3 GB device is not below 2.3 GB but is below 3.2 GB, so the target is 500 MB.
        return if (mem <= 0L) 200                      // unknown memory → 200MB
        else if (mem < gb * 1.15) 100                  // under ~1.15GB → 100MB
        else if (mem < gb * 1.45) 200                  // ~1.15-1.45GB → 200MB
        else if (mem < gb * 2.3) 200      // 1.45-2.3GB → 200MB
        else if (mem < gb * 3.2) 500     // 2.3-3.2GB  → 500MB
        else if (mem < gb * 4.8) 1000     // 3.2-4.8GB  → 1GB
        else if (mem < gb * 6.8) 1600    // 4.8-6.8GB  → 1.6GB
        else 2000                        // 6.8GB+     → 2GB
    }

    fun computeMaxBufferMb(context: Context): Int {
        val mem = getTotalMemory(context)
        val gb = 1024L * 1024L * 1024L
        // Each tier is the upper bound paired with the same memory tier in computeBufferTargetMb.
        return if (mem <= 0L) 260
        else if (mem < gb * 1.15) 130   // matches target * 1.30
        else if (mem < gb * 1.45) 260
        else if (mem < gb * 2.3) 260      // matches target * 1.30
        else if (mem < gb * 3.2) 650
        else if (mem < gb * 4.8) 1200
        else if (mem < gb * 6.8) 2000
        else 2500
    }
}
