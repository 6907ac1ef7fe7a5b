package app.domain

import home.HomeScreen

/** The poster pattern a screen applies: the custom pattern where [screens] selects [screen], else none (blank). */
object PatternResolver {
    fun resolve(pattern: String, screen: HomeScreen, screens: Set<HomeScreen>): String = if (screen in screens) pattern else ""
}
