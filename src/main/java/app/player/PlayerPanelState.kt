package app.player

/** The state a player panel (PlayerComposables.Panel) is drawn from; nothing in the code reads a field of it. */
class PlayerPanelState
