package com.sysalin.tv.data.local

/**
 * Which player opens a chosen stream: the app's own, an external app, or ask each time. Stored by
 * name under the player settings' player_type key.
 */
enum class PlayerType {
    INTERNAL,
    EXTERNAL,
    ASK,
}
