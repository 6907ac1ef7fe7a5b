package sessions

/** Holds the current session (ComposeLambda kind 15): read, saved under a key, and published. */
interface SessionManager {
    fun getSession(): SessionData
    fun saveSession(data: SessionData, key: String)
    fun publishSession(data: SessionData, extra: Any?)
}
