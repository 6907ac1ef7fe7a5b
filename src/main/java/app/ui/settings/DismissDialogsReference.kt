/*
 * Wraps twenty-one MutableState<Boolean> holders in a no-argument callback. Nothing changes until
 * invoke runs. invoke then passes the same holder objects the screen observes to
 * dismissAllDialogs.
 */
package app.ui.settings

import androidx.compose.runtime.MutableState

/**
 * Closes every open settings dialog in one shot.
 */
class DismissDialogsReference(
    val showSettings: MutableState<Boolean>,
    val showLanguage: MutableState<Boolean>,
    val showSubtitles: MutableState<Boolean>,
    val showAudio: MutableState<Boolean>,
    val showVideo: MutableState<Boolean>,
    val showSpeed: MutableState<Boolean>,
    val showQuality: MutableState<Boolean>,
    val showDelay: MutableState<Boolean>,
    val showSeek: MutableState<Boolean>,
    val showBackdrop: MutableState<Boolean>,
    val showAspect: MutableState<Boolean>,
    val showPlayer: MutableState<Boolean>,
    val showBellebex: MutableState<Boolean>,
    val showAccount: MutableState<Boolean>,
    val showFont: MutableState<Boolean>,
    val showHome: MutableState<Boolean>,
    val showProfile: MutableState<Boolean>,
    val showAddon: MutableState<Boolean>,
    val showSource: MutableState<Boolean>,
    val showExtra: MutableState<Boolean>,
    val showConfirm: MutableState<Boolean>,
) : () -> Unit {
    /**
     * The argument order must match dismissAllDialogs' parameters. All twenty-one share one type,
     * so a swapped pair would still compile.
     */
    override fun invoke() {
        dismissAllDialogs(
            showSettings, showLanguage, showSubtitles, showAudio, showVideo,
            showSpeed, showQuality, showDelay, showSeek, showBackdrop,
            showAspect, showPlayer, showBellebex, showAccount, showFont,
            showHome, showProfile, showAddon, showSource, showExtra,
            showConfirm,
        )
    }
}
