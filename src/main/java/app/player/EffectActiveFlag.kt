package app.player

/**
 * Set while CaseDispatchFunction kind 12's disposable effect is in composition (its DisposeAction
 * clears it). Worked out from its use: no code reads it.
 */
object EffectActiveFlag {
    @Volatile
    @JvmField
    var active: Boolean = false
}
