/*
 * The player engine choices, stored by name under the player_engine key.
 */
package com.sysalin.tv.data.local

enum class PlayerEngine {
    AUTO,
    EXOPLAYER,
}
