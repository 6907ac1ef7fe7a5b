package com.sysalin.tv.data.local

/** How a stream is picked: by the user, or the first one found. */
enum class LayoutMode {
    MANUAL,
    FIRST_STREAM,
}
