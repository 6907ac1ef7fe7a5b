package home

import androidx.compose.runtime.Composer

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

        /**
         * The home content app.ui.screens.ComposeLambda kind 0 shows, with five callbacks and three values left to
         * their defaults: no line shows what it draws, so it draws nothing.
         */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun show(
            first: () -> Unit, second: () -> Unit, third: () -> Unit, fourth: (Any?, Any?, Any?) -> Unit,
            fifth: (Any?) -> Unit, slot5: Any?, slot6: Any?, slot7: Any?, composer: Composer, changed: Int, defaults: Int,
        ) {}
    }
}
