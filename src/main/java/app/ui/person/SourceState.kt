package app.ui.person

/**
 * The person (cast) page's load state: loaded with the person's details or failed with a message.
 * The back action of the page (ActionRunner's last kind) collapses an expanded page only while it
 * is [SourceLoaded].
 */
sealed interface SourceState

/** The person's details as loaded (no person type is in the sources yet, hence Any). */
data class SourceLoaded(val person: Any) : SourceState

/** Loading the person failed; [message] says why. */
data class SourceError(val message: String) : SourceState
