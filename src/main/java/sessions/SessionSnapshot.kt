package sessions

/** A session as saved under [key] (ComposeLambda kind 15). */
class SessionSnapshot(val key: String)
