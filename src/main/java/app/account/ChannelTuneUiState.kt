/*
 * Immutable snapshot of the channel tune screen, replaced through copy as tuning proceeds, with
 * null fields meaning not set yet.
 */
package app.account

import com.sysalin.tv.domain.model.Channel
import com.sysalin.tv.domain.model.Programme

/**
 * Defaults are the initial state: status "Tuning…" and no channel, programme, countdown, error or
 * play route.
 */
data class ChannelTuneUiState(
    val channel: Channel? = null,
    val programme: Programme? = null,
    val next: Programme? = null,
    val status: String = "Tuning…",
    val countdownMs: Long? = null,
    val error: String? = null,
    val playRoute: String? = null,
)
