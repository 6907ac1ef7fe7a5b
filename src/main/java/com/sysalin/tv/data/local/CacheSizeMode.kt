package com.sysalin.tv.data.local

/** How the playback cache is sized: automatically, or at the size the user sets. */
enum class CacheSizeMode {
    AUTO,
    MANUAL,
}
