package app.home

import com.sysalin.tv.domain.model.Stream

/**
 * A stream item as TaskLambda picks between a current and an alternate one: its [source] stream (usable
 * when its url is not blank) and whether it is [enabled].
 */
data class StreamItemData(
    val source: Stream?,
    val enabled: Boolean,
)
