/*
 * Wraps a DefaultBandwidthMeter so the player can be given a bitrate estimate held at or above a
 * fixed floor. Time-to-first-byte, listener registration and the transfer listener all pass
 * straight through to the delegate.
 */
package app.player

import android.os.Handler
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter

internal class BitrateFloorBandwidthMeter(
    private val delegate: DefaultBandwidthMeter,
    private val enforceMinimum: Boolean,
) : BandwidthMeter {

    override fun getBitrateEstimate(): Long {
        val measured = delegate.bitrateEstimate
        // With the flag on, a measured 8_000_000 is reported as 25_000_000 and a measured
        // 40_000_000 passes unchanged; with it off, the measured value is returned as is.
        return if (enforceMinimum) Math.max(measured, 25_000_000L) else measured
    }

    override fun getTimeToFirstByteEstimateUs(): Long =
        delegate.timeToFirstByteEstimateUs

    override fun addEventListener(eventHandler: Handler, eventListener: BandwidthMeter.EventListener) =
        delegate.addEventListener(eventHandler, eventListener)

    override fun removeEventListener(eventListener: BandwidthMeter.EventListener) =
        delegate.removeEventListener(eventListener)

    override fun getTransferListener(): TransferListener? =
        delegate.transferListener
}
