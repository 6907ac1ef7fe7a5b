package app.player

import com.sysalin.tv.domain.model.PrivaViaRatings

/**
 * An addon sync the user is asked to confirm; it is handed whole to the callback that runs it. [mapToLong] is its
 * key in a list (LambdaDispatcher kind 2). app.ui.MultiCaseMapper kinds 14 and 15 copy it with the ratings and the
 * backdrop and logo overrides it carries.
 */
data class AddonSyncJob(
    val mapToLong: Long,
    val mdbRatings: PrivaViaRatings? = null,
    val backdropOverride: String? = null,
    val logoOverride: String? = null,
)
