package app.ui.settings

/**
 * Base of the settings events that the screens hand to a view model's onEvent; each subclass
 * carries the one value it sets.
 */
abstract class CardAction
