package app.home

/**
 * One entry of the home list: a catalog row, a collection or a special section.
 */
sealed class HomeListItem
