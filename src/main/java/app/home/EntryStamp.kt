package app.home

/**
 * The stamp of a hero/carousel entry (TrailerPlaybackController kind 1 carries it into a [StreamItem];
 * PlaybackStatsLambda keeps the selected one). Its callers read no members.
 */
class EntryStamp
