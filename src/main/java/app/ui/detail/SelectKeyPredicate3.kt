/*
 * Exposes EpisodeOptionsActions.isSelectKey as a stored (Int) -> Boolean function value.
 */
package app.ui.detail

object SelectKeyPredicate3 {
    val selectKey: (Int) -> Boolean = EpisodeOptionsActions::isSelectKey
}
