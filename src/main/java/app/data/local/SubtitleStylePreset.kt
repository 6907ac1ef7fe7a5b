package app.data.local

/** The subtitle style preset a settings store keeps (ContinueWatchingViewModel); no line names a preset but the default. */
enum class SubtitleStylePreset { DEFAULT }
