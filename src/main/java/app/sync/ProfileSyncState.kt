package app.sync

/**
 * The profile sync's state as ProfileSyncManager holds it; a fresh instance is the state before
 * any sync, which clearLocalState restores.
 */
class ProfileSyncState
