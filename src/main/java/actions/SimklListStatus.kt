package actions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Simkl list an item is on. The wire names and their order are the ones the enum serializer
 * in DefaultsProvider (kind 0) is built with.
 */
@Serializable
@SerialName("com.sysalin.tv.data.simkl.SimklListStatus")
enum class SimklListStatus {
    @SerialName("watching") WATCHING,
    @SerialName("plantowatch") PLAN_TO_WATCH,
    @SerialName("hold") HOLD,
    @SerialName("completed") COMPLETED,
    @SerialName("dropped") DROPPED,
}
