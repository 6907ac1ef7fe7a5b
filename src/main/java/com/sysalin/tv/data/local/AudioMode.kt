package com.sysalin.tv.data.local

/** The audio mode, stored under the player settings' "audio_mode" key by name; no caller names a constant yet. */
enum class AudioMode
