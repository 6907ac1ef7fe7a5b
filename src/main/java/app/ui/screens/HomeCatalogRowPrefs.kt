package app.ui.screens

/**
 * What home keeps for a catalog row, by row key (app.ui.screens.ComposeLambda2 kind 1 hands a map of them to
 * app.home.AnimatedSubHomeCatalogRow). In no file, and no line reads a member of it, so it has none.
 */
class HomeCatalogRowPrefs
