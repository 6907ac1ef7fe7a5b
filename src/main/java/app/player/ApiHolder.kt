package app.player

import kotlinx.coroutines.CoroutineScope

/**
 * CoroutineAction 26 reads [scope] and asks [valueProvider] for a Long (-1 when none is set or it throws).
 * Nothing sets either yet: both start empty.
 */
object ApiHolder {
    var scope: CoroutineScope? = null
    var valueProvider: (() -> Long)? = null
}
