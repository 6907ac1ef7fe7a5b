/*
 * Screen state for the channel lineup, starting as loading with no lineup or error.
 */
package app.account

import com.sysalin.tv.domain.model.ChannelLineup

data class ChannelsUiState(
    val lineup: ChannelLineup? = null,
    val isLoading: Boolean = true,
    val error: String? = null,
)
