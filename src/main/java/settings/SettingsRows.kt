/*
 * Each method passes one picker value to pickRow as a label lambda, a click lambda and the dismiss
 * callback. Labels are enum constant names; PreferenceOption rows use toString.
 */
package settings

import androidx.compose.runtime.Composer
import com.sysalin.tv.domain.model.ContinueWatchingSortMode
import com.sysalin.tv.domain.model.DetailImdbRatingsVisibility
import com.sysalin.tv.domain.model.DiscoverLocation
import com.sysalin.tv.domain.model.EpisodeOptionsOverlayStyle
import com.sysalin.tv.domain.model.ExperienceMode
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget
import preferences.PreferenceOption

/**
 * The rows of the settings pickers (app.config.DispatchingLambda kinds 15 to 21): each shows its
 * value; a click selects it (onSelect, given the value where it takes one) and closes the picker
 * (onDismiss).
 */
object SettingsRows {
    /**
     * This onSelect takes no argument, so the click runs it without the mode.
     */
    @JvmStatic
    fun ExperienceModeRow(mode: ExperienceMode, onSelect: Function0<*>, onDismiss: Function0<*>, composer: Composer, changed: Int) =
        pickRow({ mode.name }, { onSelect() }, onDismiss, composer)

    /**
     * The star-projected Function1 cannot be called with a value directly, so the value is handed
     * over through select.
     */
    @JvmStatic
    fun TrailerTargetRow(target: FocusedPosterTrailerPlaybackTarget, onSelect: Function1<*, *>, onDismiss: Function0<*>, composer: Composer, changed: Int) =
        pickRow({ target.name }, { select(onSelect, target) }, onDismiss, composer)

    /**
     * The label is the constant's declared name, as written in the enum.
     */
    @JvmStatic
    fun DiscoverLocationRow(location: DiscoverLocation, onSelect: Function1<*, *>, onDismiss: Function0<*>, composer: Composer, changed: Int) =
        pickRow({ location.name }, { select(onSelect, location) }, onDismiss, composer)

    /**
     * The captured style is the value the click hands to onSelect.
     */
    @JvmStatic
    fun EpisodeOverlayStyleRow(style: EpisodeOptionsOverlayStyle, onSelect: Function1<*, *>, onDismiss: Function0<*>, composer: Composer, changed: Int) =
        pickRow({ style.name }, { select(onSelect, style) }, onDismiss, composer)

    /**
     * The row text is whatever the option's toString returns.
     */
    @JvmStatic
    fun PreferenceRow(option: PreferenceOption, onSelect: Function1<*, *>, onDismiss: Function0<*>, composer: Composer, changed: Int) =
        pickRow({ option.toString() }, { select(onSelect, option) }, onDismiss, composer)

    /**
     * The label and the click read the same captured mode, so the text and the selected value
     * always match.
     */
    @JvmStatic
    fun ContinueWatchingSortRow(mode: ContinueWatchingSortMode, onSelect: Function1<*, *>, onDismiss: Function0<*>, composer: Composer, changed: Int) =
        pickRow({ mode.name }, { select(onSelect, mode) }, onDismiss, composer)

    /**
     * The label is the name; the selected value is the visibility itself.
     */
    @JvmStatic
    fun ImdbRatingsVisibilityRow(visibility: DetailImdbRatingsVisibility, onSelect: Function1<*, *>, onDismiss: Function0<*>, composer: Composer, changed: Int) =
        pickRow({ visibility.name }, { select(onSelect, visibility) }, onDismiss, composer)
}
