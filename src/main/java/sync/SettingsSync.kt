package sync

import com.sysalin.tv.domain.model.DiscoverLocation
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/** The settings sync app.lambdas.LambdaDispatch1's last kind signs a feature's settings for (a name in no file). */
class SettingsSync {
    companion object {
        /**
         * The discover location a layout settings object holds, in the {"type", "value"} form that kind writes it in;
         * null when it holds none or an unknown one.
         */
        fun discoverLocationOf(settings: JsonObject): DiscoverLocation? {
            val value = (settings["discover_location"] as? JsonObject)?.get("value")?.jsonPrimitive?.contentOrNull ?: return null
            return DiscoverLocation.entries.firstOrNull { it.name == value }
        }
    }
}
