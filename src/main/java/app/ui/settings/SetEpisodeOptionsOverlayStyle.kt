/*
 * CardAction subtype carrying one EpisodeOptionsOverlayStyle value in its style property.
 */
package app.ui.settings

import com.sysalin.tv.domain.model.EpisodeOptionsOverlayStyle

data class SetEpisodeOptionsOverlayStyle(
    val style: EpisodeOptionsOverlayStyle
) : CardAction()
