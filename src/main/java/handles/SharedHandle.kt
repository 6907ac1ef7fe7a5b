package handles

/** The handle kept in cachedHandle; nothing in the build reads it yet. */
class SharedHandle
