package com.sysalin.tv.data.local

/** How subtitles are shown, if at all: as plain cues, or drawn as an overlay or with effects. */
enum class SubtitleMode {
    OFF,
    CUES,
    OVERLAY_CANVAS,
    OVERLAY_OPEN_GL,
    EFFECTS_CANVAS,
    EFFECTS_OPEN_GL,
}
