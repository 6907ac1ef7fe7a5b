package app.player

/**
 * One track of the playing media, as [Internal] wraps it. No caller reads a member of it yet.
 */
class MediaTrack
