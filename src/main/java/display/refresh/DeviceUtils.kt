package display.refresh

import android.os.Build
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

object DeviceUtils {
    /**
     * True when the lowercased manufacturer, brand or model contains "zidoo",
     * or the model contains "z9x 8k".
     */
    @JvmStatic
    fun isZidoo(): Boolean {
        // A null field counts as no match.
        val manufacturer = Build.MANUFACTURER?.lowercase(Locale.ROOT) ?: ""
        val brand = Build.BRAND?.lowercase(Locale.ROOT) ?: ""
        val model = Build.MODEL?.lowercase(Locale.ROOT) ?: ""
        return manufacturer.contains("zidoo") || brand.contains("zidoo") || model.contains("zidoo") ||
            model.contains("z9x 8k")
    }

    /**
     * Waits [initialDelayMs], then runs [TimedWaitBlock] for at most eight hours.
     * Returns the block's result, or null when the time runs out.
     */
    suspend fun awaitWithTimeout(initialDelayMs: Long, intervalMs: Long): Any? {
        // The initial delay is not counted toward the eight-hour limit.
        delay(initialDelayMs)
        // Fresh holders for each call are shared with TimedWaitBlock, which can change them; they
        // start at zero and false.
        val firstTimestamp = Ref.LongRef()
        val secondTimestamp = Ref.LongRef()
        val firstFlag = Ref.BooleanRef()
        val secondFlag = Ref.BooleanRef()
        val counter = Ref.IntRef()
        // 8 hours
        return withTimeoutOrNull(
            28_800_000L,
            TimedWaitBlock(firstFlag, firstTimestamp, secondTimestamp, counter, secondFlag, intervalMs),
        )
    }
}
