package app.player

import app.subtitles.SubtitleListItems
import app.theme.AppSpacing
import com.richflix.tv.R

/**
 * Picks one of four views: the "off" message, the loading message, the empty message, or the list.
 */
class SubtitleSelectionList(
    val selectedKey: String, val subtitles: List<*>, val isLoading: Boolean, val modifier: g0.e0_2,
    val subtitlesByAddon: Map<*, *>, val onDismiss: Function0<*>, val onRetry: Function0<*>,
    val onSelect: Function1<*, *>, val onAddonSelect: Function2<*, *, *>,
    val onLanguageSelect: Function2<*, *, *>, val onAction: Function1<*, *>
) : Function2<g1.o_2, Int, Unit> {
    override fun invoke(composer: g1.o_2, changed: Int) {
        val handle = composer as g1.l0_2
        // False only when changed & 3 equals 2.
        val invokeLogic = (changed and 3) != 2
        val changedBit = changed and 1
        if (handle.U(changedBit, invokeLogic)) {
            // The "__off__" key wins over any list contents or loading state.
            if (this.selectedKey == "__off__") {
                handle.d0(955929784)
                StringResourceLoader.statusMessage(c7.a_2.X(R.string.subtitle_none, composer), composer, 0)
                handle.p(false)
            } else if (subtitles.isEmpty() && this.isLoading) {
                handle.d0(956077933)
                StringResourceLoader.loadingMessage(c7.a_2.X(R.string.subtitle_loading_addon, composer), composer, 0)
                handle.p(false)
            } else if (subtitles.isEmpty()) {
                handle.d0(956217588)
                StringResourceLoader.statusMessage(c7.a_2.X(R.string.subtitle_no_addon, composer), composer, 0)
                handle.p(false)
            } else {
                handle.d0(956406099)
                val spacing = AppSpacing.defaults
                val verticalArrangement = e0.i_2.g(spacing.listItemSpacing)
                val startPadding = spacing.sectionPadding
                // sectionPadding is passed twice, as the second and fourth values.
                val paddingValues = e0.b_2.e(0.0f, startPadding, 0.0f, startPadding, 5)
                val fillMod = androidx.compose.foundation.layout.b_2.g(w1.n_2.b, 0.0f, 720f, 1)

                // The item builder is rebuilt when any of its eight inputs changes. selectedKey
                // and modifier are not among them.
                val inputsChanged = handle.f(subtitles) or handle.f(this.subtitlesByAddon) or handle.f(onDismiss) or handle.f(onRetry)
                val handlersChanged = inputsChanged or handle.f(onSelect) or handle.f(onAddonSelect) or handle.f(onLanguageSelect)
                val anyChanged = handlersChanged or handle.f(onAction)
                val remembered = handle.R()
                val scrollManager: Any?
                if (anyChanged || remembered == g1.n_2.a) {
                    scrollManager = SubtitleListItems(subtitles, this.subtitlesByAddon, this.onDismiss, this.onRetry, this.onSelect, this.onAddonSelect, this.onLanguageSelect, this.onAction)
                    handle.o0(scrollManager)
                } else {
                    scrollManager = remembered
                }
                c7.a_2.g(fillMod, modifier, paddingValues, verticalArrangement, null, null, false, null, scrollManager as Function1<*, *>, composer, 6, 488)
                handle.p(false)
            }
        } else {
            handle.X()
        }
    }
}
