package scrobble

/** What one tracker answered to a dispatch (PlaybackDispatcher.dispatch). */
class DispatchEvent(private val outcome: DispatchOutcome) {
    fun outcome(): DispatchOutcome = outcome
}

/** A dispatch outcome, told by its [code]. */
class DispatchOutcome(val code: String)
