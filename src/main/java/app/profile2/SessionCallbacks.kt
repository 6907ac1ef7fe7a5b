package app.profile2

/**
 * A holder of per-profile state outside the profile stores, told when that state must go.
 */
interface SessionCallbacks {
    /** Drops what is held for [profileId], e.g. when the profile is deleted. */
    fun clearProfile(profileId: Int)

    fun clearAll()
}
