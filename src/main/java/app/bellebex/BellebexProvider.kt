package app.bellebex

/**
 * A service bellebex resolves streams through: its [id] (the key its credential is stored under), the
 * name shown for it, and how it is linked ([authType]).
 */
data class BellebexProvider(
    val id: String,
    val displayName: String,
    val authType: ActionTarget,
)
