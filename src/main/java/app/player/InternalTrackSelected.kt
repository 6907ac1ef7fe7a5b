/*
 * Wraps one MediaTrack as a ContentHelpers value that compares by that track.
 */
package app.player

data class Internal(val track: MediaTrack) : ContentHelpers()
