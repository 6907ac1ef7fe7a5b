package app.privavia

/**
 * The failure a PrivaVia sync ended with (PrivaViaSyncState.error; null while none). No caller
 * reads its members yet, so it holds none.
 */
class SyncError
