package app.player

/** Which part of an options panel was last picked (OPTION: an entry of its option list). */
enum class OptionId {
    OPTION,
}
