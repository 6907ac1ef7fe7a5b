package home

/**
 * A screen of the app as its settings and catalog requests name it: [key] is what a stored screen
 * selection is written as. With no selection stored, every screen is selected ([defaultScreens]).
 */
enum class HomeScreen(val key: String) {
    SEARCH("search"),
    DETAILS("details"),
    CONTINUE_WATCHING("continue_watching");

    companion object {
        val defaultScreens: Set<HomeScreen> = entries.toSet()
    }
}
