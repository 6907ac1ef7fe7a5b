package app.ui.detail

/** The profile SeriesMergeTask hands the detail view model as its screen is created; only the default is named. */
enum class LocalProfile {
    DEFAULT,
}
