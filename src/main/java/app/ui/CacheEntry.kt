package app.ui

/** The entry CacheEntryContent shows (MultiActionLambda kind 0); no line reads a field of it. */
class CacheEntry
