package app.ui.settings

/** The entry a menu hands to its onSelect when one is picked (ActionRunner kind 1). */
class DialogInfo
