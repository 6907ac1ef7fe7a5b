package app.bellebex

/**
 * The providers bellebex can resolve streams through: one for each API key the first commit's
 * stream key names (StreamFetchCoroutine's bellebexText over BellebexSettings), its id that key's
 * name, under which its credential is kept. TorBox and Premiumize are linked with an API key,
 * Real-Bellebex by linking this device (its token fills the key).
 */
object BellebexProviders {
    val all: List<BellebexProvider> = listOf(
        BellebexProvider("torboxApiKey", "TorBox", ActionTarget.ApiKey),
        BellebexProvider("premiumizeApiKey", "Premiumize", ActionTarget.ApiKey),
        BellebexProvider("realBellebexApiKey", "Real-Bellebex", ActionTarget.DeviceCode),
    )

    fun findById(id: String): BellebexProvider? = all.firstOrNull { it.id == id }

    fun fromId(id: String): BellebexProvider? = findById(id)
}
