package actions

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement

// The element serializers LazyProvider and DefaultsProvider build list serializers over (generated serializer objects
// in no file). No line shows an element's type or fields, so each is the plainest serializer that takes any element: a
// JSON value (as y9.d_2 and y9.j_2).

object RangeSource : KSerializer<JsonElement> by JsonElement.serializer()

object MembershipState : KSerializer<JsonElement> by JsonElement.serializer()

object CatalogRowHolder : KSerializer<JsonElement> by JsonElement.serializer()

object HttpEngine : KSerializer<JsonElement> by JsonElement.serializer()

object BellebexActionState : KSerializer<JsonElement> by JsonElement.serializer()

object ItemsSection : KSerializer<JsonElement> by JsonElement.serializer()
