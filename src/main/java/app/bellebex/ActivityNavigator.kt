package app.bellebex

/** The credential streams are resolved with, by the kind of [provider] it links. */
data class ActivityNavigator(val provider: IndexedLambda)
