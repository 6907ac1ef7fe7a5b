package com.sysalin.tv.data.local

/** How trailers play, stored under the player settings' "trailer_mode" key by name; no caller names a constant yet. */
enum class TrailerMode
