package app.common

/** The library grid's card actions as the first commit's HomeContentGridBuilder hands them to its saved cards; in no file, and no line reads a member of it. */
class CardActionsState
