package app.cloud

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The cloud library (the player's cloudLibraryRepository).
 * The player session (app.player.StreamPlayerViewModel) is handed it; nothing in the code calls a
 * member of it yet, so it has none.
 */
@Singleton
class CatalogFetcher @Inject constructor()
