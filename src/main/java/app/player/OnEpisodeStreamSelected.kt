/*
 * A player event that carries one chosen Stream, compared by that stream.
 */
package app.player

import com.sysalin.tv.domain.model.Stream

data class OnEpisodeStreamSelected(val stream: Stream) : PlayerEvent()
