package app.ui.settings

// The types of three values the playback settings' dialogs hold (DismissAllDialogsAction2 types
// its states with them). No caller reads their members yet, so they hold none.

/** A season as a season list shows it. */
class SeasonDisplay

/** A magnet link's resolved result. */
class ResolvedMagnet

/** An item of the torrent library. */
class TorrentLibraryEntry
