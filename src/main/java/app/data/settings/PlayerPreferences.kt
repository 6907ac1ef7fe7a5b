package app.data.settings

/**
 * The player settings a screen hands on with each play request (the detail screen's play
 * callbacks take it last). No caller reads a member of it yet.
 */
class PlayerPreferences
