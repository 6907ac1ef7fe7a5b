package meta

/**
 * An item about to be played. Worked out from its name: [checksPlaceholder] says whether a placeholder video id
 * holds back resuming it (SuspendActionLambda mode 1).
 */
class PlaybackItem(val checksPlaceholder: Boolean)
