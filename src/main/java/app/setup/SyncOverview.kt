/*
 * Holds sync totals plus a per-profile breakdown as ProfileSyncCounts entries.
 */
package app.setup

data class SyncOverview(
    val profileCount: Int,
    val totalAddons: Int,
    val totalPlugins: Int,
    val totalLibrary: Int,
    val totalWatchProgress: Int,
    val totalWatchedItems: Int,
    val perProfile: List<ProfileSyncCounts>
)
