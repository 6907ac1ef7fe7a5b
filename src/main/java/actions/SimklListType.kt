package actions

/** The Simkl library categories a full or delta library response is split into. */
enum class SimklListType {
    SHOWS,
    MOVIES,
    ANIME,
}
