package app.ui.settings

/** An event a settings screen sends to its [EventSink]; callers name only the pick of an entry. */
enum class SettingsEvent {
    Select,
}
