package com.sysalin.tv.data.local

/** Whether playback starts on its own or waits for the user. */
enum class PlayMode {
    AUTO,
    MANUAL,
}
