package actions

import androidx.datastore.preferences.core.stringPreferencesKey

/** Preference keys the actions write (data/local ImdbTriviaLookup's putActionTriviaId). */
object ActionKeys {
    /** The title id of the trivia an action opens. */
    val triviaKey = stringPreferencesKey("action_trivia_id")
}
