package app.player

/**
 * An addon sync the user is asked to confirm; it is handed whole to the callback that runs it. [mapToLong] is its
 * key in a list (LambdaDispatcher kind 2).
 */
class AddonSyncJob(val mapToLong: Long)
