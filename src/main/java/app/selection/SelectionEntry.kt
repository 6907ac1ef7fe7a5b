package app.selection

/** A pending selection that TaskLambda kind 11 hands to its confirm callback; callers read no member of it. */
class SelectionEntry
