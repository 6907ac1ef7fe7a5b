package app.ui.settings

/**
 * The credential stored for each bellebex provider, by provider id (an API key, or the token a
 * device link gave); [keyFor] is blank for a provider with none.
 */
data class BellebexKeys(val keys: Map<String, String> = emptyMap()) {
    fun keyFor(providerId: String): String = keys[providerId].orEmpty()
}
