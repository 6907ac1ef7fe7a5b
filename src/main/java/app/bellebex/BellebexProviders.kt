package app.bellebex

/**
 * The providers bellebex can resolve streams through. No provider is named in the sources, so the
 * list is empty and every lookup finds none.
 */
object BellebexProviders {
    val all: List<BellebexProvider> = emptyList()

    fun findById(id: String): BellebexProvider? = all.firstOrNull { it.id == id }

    fun fromId(id: String): BellebexProvider? = findById(id)
}
