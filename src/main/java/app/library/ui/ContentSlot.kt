package app.library.ui

/** Which library content a screen shows; Saved is the one the code names (the start value of the library's slot state). */
enum class ContentSlot {
    Saved,
}
