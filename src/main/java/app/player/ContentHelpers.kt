package app.player

/**
 * The common supertype of a player track choice; [Internal] (a track of the playing media) is the one
 * kind the code names.
 */
abstract class ContentHelpers
