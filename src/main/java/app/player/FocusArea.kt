package app.player

/** Which part of a settings dialog holds focus (MultiLambda): the style choices or the option list. */
enum class FocusArea {
    STYLE,
    OPTION,
}
