package plugin

import androidx.datastore.preferences.core.Preferences

/** The stored plugin switches, as EpisodeProgressCollector's third mode writes them out. */
object EnabledPluginsFlows {
    /**
     * The entries of [prefs] whose key belongs to [pluginId], as "key=value" joined by commas. Worked out from its
     * name.
     */
    fun encodeEntries(pluginId: String, prefs: Preferences): String =
        prefs.asMap().entries
            .filter { it.key.name.startsWith(pluginId) }
            .joinToString(", ") { "${it.key.name}=${it.value}" }
}
