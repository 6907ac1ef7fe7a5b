package com.sysalin.tv.data.local

/**
 * Which sources auto-play may pick a stream from. ALL_SOURCES (every enabled addon) is what the
 * manual-mode override and the channel tuner pass; the auto-play settings store the user's choice.
 */
enum class SourceFilterMode {
    ALL_SOURCES,
}
