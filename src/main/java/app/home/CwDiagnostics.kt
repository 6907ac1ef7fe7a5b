/*
 * Logs continue-watching display diagnostic reports under one tag, skipping empty reports and
 * repeats of the last logged one, and builds synchronized maps for callers.
 */
package app.home

import android.util.Log
import java.util.Collections

object CwDiagnostics {

    /**
     * Shared across calls and read and written only inside the synchronized logReport.
     */
    private var lastHash: Int? = null

    @JvmStatic
    fun createCache(): MutableMap<Any?, Any?> =
        Collections.synchronizedMap(CarryStoresContinuation(68))

    @Synchronized
    internal fun logReport(report: SimklCwDisplayDiagnosticReport) {
        if (report.records.isEmpty()) return
        val hash = report.hashCode()
        // Only log a report once until its content changes
        if (lastHash == null || lastHash != hash) {
            lastHash = hash
            val tag = "SimklCwDiag"
            Log.d(tag, report.buildDisplaySummary())
            for (record in report.records) {
                Log.d(tag, record.toLogLine())
            }
        }
    }
}
