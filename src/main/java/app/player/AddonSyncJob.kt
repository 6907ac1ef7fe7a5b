package app.player

/** An addon sync the user is asked to confirm; it is handed whole to the callback that runs it. */
class AddonSyncJob
