package app.ui

/** The collection source tab whose switch table MediaTypeSwitchMap builds; callers name only PRESETS. */
enum class CollectionSourceTab {
    PRESETS,
}
