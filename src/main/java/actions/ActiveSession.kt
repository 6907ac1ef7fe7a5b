package actions

/** The Simkl anime id preference of the tracking settings (DEFAULT when none is chosen). */
enum class ActiveSession {
    DEFAULT,
}
