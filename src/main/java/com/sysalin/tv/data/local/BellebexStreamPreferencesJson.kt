package com.sysalin.tv.data.local

import com.sysalin.tv.domain.model.BellebexStreamPreferences
import kotlinx.serialization.json.Json

/** JSON form of the bellebex stream preferences, as [BellebexSettingsStore] keeps them. */
object BellebexStreamPreferencesJson {
    private val format = Json { ignoreUnknownKeys = true }

    fun encode(preferences: BellebexStreamPreferences): String =
        format.encodeToString(BellebexStreamPreferences.serializer(), preferences)

    /** Null when [text] is not stream preferences (then the store reads the defaults). */
    fun decode(text: String): BellebexStreamPreferences? =
        runCatching { format.decodeFromString(BellebexStreamPreferences.serializer(), text) }.getOrNull()
}
