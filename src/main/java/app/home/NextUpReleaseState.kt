/*
 * Next-up entry's sort time, optional release time and two release flags.
 */
package app.home

data class NextUpReleaseState(
    val sortTimestamp: Long,
    val releaseTimestamp: Long?,
    val isReleaseAlert: Boolean,
    val isNewSeasonRelease: Boolean,

)
