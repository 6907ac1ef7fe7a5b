package com.sysalin.tv.data.local

/** Where watch progress is read from; SYSALIN_SYNC is the default of the tracking settings. */
enum class WatchProgressSource {
    SYSALIN_SYNC,
}
