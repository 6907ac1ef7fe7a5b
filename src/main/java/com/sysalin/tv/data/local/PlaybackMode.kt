package com.sysalin.tv.data.local

/**
 * Which session-expiry notice a dismissal clears, by declaration order: the first constant the
 * primary notice, the second the secondary one; no caller names a constant yet.
 */
enum class PlaybackMode
