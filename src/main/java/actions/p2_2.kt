@file:Suppress("ClassName")

package actions

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

/**
 * A serializable type of the project under the minified name its caller gives (app.ui.settings.StartupTask's list
 * serializer), written from that call: [a] is its element serializer. No line shows the element's fields, so it is
 * a JSON value as the library serializes one.
 */
object p2_2 {
    @JvmField
    val a: KSerializer<JsonElement> = JsonElement.serializer()
}
