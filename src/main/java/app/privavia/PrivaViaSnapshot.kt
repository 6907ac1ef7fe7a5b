package app.privavia

/**
 * The last PrivaVia library snapshot loaded for a scope (PrivaViaSyncState.snapshot; null until
 * one is loaded). No caller reads its members yet, so it holds none.
 */
class PrivaViaSnapshot
