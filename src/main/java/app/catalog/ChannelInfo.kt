package app.catalog

/**
 * A channel entry as the home and catalog lambdas read it: its [key] (MultiLambda kind 7) and the
 * [timestamp] (epoch ms) DispatchLambda kind 4 compares with its level. Nothing in the code says
 * more about it.
 */
data class ChannelInfo(
    val key: String,
    val timestamp: Long,
)
