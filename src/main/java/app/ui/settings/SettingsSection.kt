package app.ui.settings

/**
 * Sections of the playback settings page; the section state holds one of these, and
 * FocusedScreenEffect compares it by identity.
 */
enum class SettingsSection {
    GENERAL,
    STREAM_SELECTION,
    AUDIO_TRAILER,
    SUBTITLES,
    P2P,
    BUFFER_NETWORK,
}
