package com.sysalin.tv.data.local

/** How the player's backdrop shows, stored under the player settings' "backdrop_mode" key by name; no caller names a constant yet. */
enum class BackdropMode
