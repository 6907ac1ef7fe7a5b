package app.theme

import app.ui.theme.LocalAppTheme

/** The theme locals under the name their callers here use. */
object PrivaViaTarget {
    /** The app theme in force: [LocalAppTheme]. */
    val localAppTheme get() = LocalAppTheme
}
