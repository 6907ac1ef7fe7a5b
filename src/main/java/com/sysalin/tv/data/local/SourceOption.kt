package com.sysalin.tv.data.local

/**
 * A source the player settings offer, stored under the player settings' "source" key by [id]; no
 * caller names a constant yet.
 */
enum class SourceOption(val id: String)
