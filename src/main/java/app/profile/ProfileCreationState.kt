package app.profile

/** The outcome of creating a profile: [ProfileCreated] or [ProfileCreationError]. */
sealed interface ProfileCreationState

/** The profile could not be created. */
data object ProfileCreationError : ProfileCreationState
