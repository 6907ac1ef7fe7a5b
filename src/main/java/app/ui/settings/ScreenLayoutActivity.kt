package app.ui.settings

import androidx.compose.runtime.Composable

/**
 * The settings layout that ScreenLayoutLambda re-invokes: while [visible], it leads back through
 * [onBack] and on to the playback, layout, catalogs, account, debug and about pages, with the
 * playback and experience-mode view models. No such layout is in the sources yet, so it shows
 * nothing.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ScreenLayout(
    visible: Boolean,
    onBack: () -> Unit,
    onOpenPlayback: () -> Unit,
    onOpenLayout: () -> Unit,
    onOpenCatalogs: () -> Unit,
    onOpenAccount: () -> Unit,
    onOpenDebug: () -> Unit,
    onOpenAbout: () -> Unit,
    playbackViewModel: PlaybackSettingsViewModel,
    experienceModeViewModel: ExperienceModeViewModel,
) {
}
