package app.home

/**
 * One entry of the home list: a catalog row or a collection.
 */
abstract class HomeListItem
