/*
 * Builds the channel_tune route with the channel id in the path and the ended id and failure flag
 * in the query, encoding both ids with spaces as %20.
 */
package app.nav

import app.routes.Route
import java.net.URLEncoder

data object ChannelTune : Route() {
    @JvmStatic
    fun buildChannelTuneUrl(
        channelId: String,
        endedChannelId: String? = null,
        showFeedbackIfFailed: Boolean = false,
    ): String {
        val encodedChannelId = URLEncoder.encode(channelId, "UTF-8").replace("+", "%20")
        // A null endedChannelId leaves ended= empty instead of writing the text null.
        val encodedEndedChannelId = endedChannelId?.let {
            URLEncoder.encode(it, "UTF-8").replace("+", "%20")
        }.orEmpty()
        return "channel_tune/$encodedChannelId?ended=$encodedEndedChannelId&failed=$showFeedbackIfFailed"
    }
}
