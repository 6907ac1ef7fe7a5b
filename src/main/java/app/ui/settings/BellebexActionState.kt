package app.ui.settings

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.richflix.tv.R
import com.sysalin.tv.data.local.WatchProgressSource
import com.sysalin.tv.domain.model.LibrarySourceMode

/**
 * Helpers for the settings screens' dialog flags and counters.
 */
object BellebexActionState {
    /** Closes every dialog flag handed in (each set to false); the caller then opens its own. */
    @JvmStatic
    fun resetAll(
        s1: MutableState<Any?>, s2: MutableState<Any?>, s3: MutableState<Any?>, s4: MutableState<Any?>,
        s5: MutableState<Any?>, s6: MutableState<Any?>, s7: MutableState<Any?>, s8: MutableState<Any?>,
        s9: MutableState<Any?>, s10: MutableState<Any?>, s11: MutableState<Any?>, s12: MutableState<Any?>,
        s13: MutableState<Any?>, s14: MutableState<Any?>, s15: MutableState<Any?>, s16: MutableState<Any?>,
        s17: MutableState<Any?>, s18: MutableState<Any?>, s19: MutableState<Any?>, s20: MutableState<Any?>,
        s21: MutableState<Any?>,
    ) {
        for (s in arrayOf(s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13, s14, s15, s16, s17, s18, s19, s20, s21)) {
            s.value = false
        }
    }

    /** The counter a state holds. */
    @JvmStatic
    fun currentCount(state: MutableState<Any>): Int = state.value as Int

    /** The library source's label (the tracking page's library row); the one mode is the app's own library. */
    @JvmStatic
    fun librarySourceLabel(mode: LibrarySourceMode, composer: Composer): String = when (mode) {
        LibrarySourceMode.LOCAL -> androidx.compose.ui.res.bridge.stringResource(R.string.trakt_library_source_sysalin, composer, 0)
    }

    /** The watch progress source's label (the tracking page's watch progress row); the one source is the app's own sync. */
    @JvmStatic
    fun watchProgressSourceLabel(source: WatchProgressSource, composer: Composer): String = when (source) {
        WatchProgressSource.SYSALIN_SYNC -> androidx.compose.ui.res.bridge.stringResource(R.string.trakt_library_source_sysalin, composer, 0)
    }
}
