package splash

/**
 * The screen startup has landed on, which decides whether the startup splash still covers it.
 * Loading and Home keep the splash opaque until it has finished.
 */
enum class StartupDestination {
    Loading,
    Setup,
    ProfileSelection,
    Home,
    Content,
}
