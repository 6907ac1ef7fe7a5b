package app.ui.detail

/** One button of the episode options (EpisodeOptionsContent): its [label], whether it is [enabled], its [onClick]. */
class EpisodeOption(
    @JvmField val label: String,
    @JvmField val enabled: Boolean,
    @JvmField val onClick: () -> Unit,
)
