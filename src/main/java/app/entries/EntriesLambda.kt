package app.entries

import app.plugins.CatalogToggle

/**
 * Entry actions merged into one [Function0]; [kind] selects the action and [captured] is what it acts on.
 * Kind 3 (the plugins list's action row, shown while plugins are off) turns plugins on.
 */
class EntriesLambda(
    val captured: Any?,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            3 -> (captured as CatalogToggle).enable()
            else -> throw IllegalArgumentException("EntriesLambda has no kind $kind")
        }
    }
}
