package com.sysalin.tv.data.local

/** The player settings' values before the user changes them. */
object PlayerSettingsDefaults {
    /** Also what an unreadable stored play mode is replaced with. */
    val defaultPlayMode: PlayMode = PlayMode.MANUAL
}
