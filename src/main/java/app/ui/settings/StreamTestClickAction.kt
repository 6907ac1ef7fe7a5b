package app.ui.settings

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

/**
 * The stream test card's click: with a stream and no test running, reads the stream [url] (with the
 * request headers in [headers]) once as a baseline, then over 1, 4, 8 and 16 connections at once,
 * naming each step in [phase]; the speeds go to [runState], the fastest connection count to
 * [selectionState], its speed to [qualityState], the host to [serverState], and the results dialog
 * opens ([dialogState]). A failed read ends in "Error" with its message in [errorState].
 */
class StreamTestClickAction(
    private val hasStream: Boolean,
    private val running: Boolean,
    private val url: String?,
    private val scope: CoroutineScope,
    private val headers: Map<*, *>,
    @Suppress("unused") private val context: Context,
    @Suppress("unused") private val label: String?,
    private val qualityState: MutableState<String>,
    private val dialogState: MutableState<Boolean>,
    private val serverState: MutableState<String>,
    private val runState: MutableState<String>,
    private val errorState: MutableState<String>,
    private val selectionState: MutableState<String>,
    private val phase: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        val target = url
        if (!hasStream || running || target == null) return
        scope.launch {
            try {
                serverState.value = Uri.parse(target).host.orEmpty()
                errorState.value = ""
                phase.value = "Baseline"
                val lines = mutableListOf("Baseline: ${format(measure(target, 1))}")
                var best = 1 to 0.0
                for (count in intArrayOf(1, 4, 8, 16)) {
                    phase.value = "Parallel$count"
                    val speed = measure(target, count)
                    lines += "$count: ${format(speed)}"
                    if (speed > best.second) best = count to speed
                }
                runState.value = lines.joinToString("\n")
                selectionState.value = best.first.toString()
                qualityState.value = format(best.second)
                phase.value = "Done"
                dialogState.value = true
            } catch (e: Exception) {
                errorState.value = e.message ?: e.toString()
                phase.value = "Error"
            }
        }
    }

    /** Bytes a second read over [count] connections at once, each for at most [READ_MILLIS]. */
    private suspend fun measure(target: String, count: Int): Double = withContext(Dispatchers.IO) {
        val start = System.nanoTime()
        val bytes = (1..count).map { async { read(target) } }.awaitAll().sum()
        bytes / ((System.nanoTime() - start) / 1e9)
    }

    private fun read(target: String): Long {
        val connection = URL(target).openConnection() as HttpURLConnection
        headers.forEach { (key, value) -> connection.setRequestProperty(key.toString(), value.toString()) }
        try {
            val input = connection.inputStream
            val buffer = ByteArray(64 * 1024)
            val end = System.currentTimeMillis() + READ_MILLIS
            var total = 0L
            while (System.currentTimeMillis() < end) {
                val n = input.read(buffer)
                if (n < 0) break
                total += n
            }
            return total
        } finally {
            connection.disconnect()
        }
    }

    private fun format(bytesPerSecond: Double) = "%.1f MB/s".format(bytesPerSecond / 1_000_000)

    private companion object {
        const val READ_MILLIS = 3000L
    }
}
