package display.refresh

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Worked out from its one caller, DeviceUtils.awaitWithTimeout, which runs it for at most eight hours
 * with fresh holders (two flags, two timestamps, a counter) that it may change and the interval
 * between its checks. What it waits for is shown by no file, so it is written in its plainest form:
 * it ends at once with no result.
 */
class TimedWaitBlock(
    private val firstFlag: Ref.BooleanRef,
    private val firstTimestamp: Ref.LongRef,
    private val secondTimestamp: Ref.LongRef,
    private val counter: Ref.IntRef,
    private val secondFlag: Ref.BooleanRef,
    private val intervalMs: Long,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = null
}
