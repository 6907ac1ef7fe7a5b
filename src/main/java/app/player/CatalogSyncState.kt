package app.player

/** Whether the panel BadgeDecision's Back key closes is open ([isOpen]); Back runs the close action then. */
data class CatalogSyncState(
    val isOpen: Boolean = false,
)
