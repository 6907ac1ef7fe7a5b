package app.retain

/** What RetainedValues is held as; its one implementer adds all its members itself. */
interface RetainHolder
