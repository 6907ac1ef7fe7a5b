package app.player

import app.home.StateSetterLambda
import app.account.LambdaWrapper
import app.theme.AppSpacing
import com.richflix.tv.R

/**
 * Lays out the audio dialog: a title from R.string.audio_dialog_title, a row holding the track
 * list, and a row holding the settings panel.
 */
class PlayerOverlayContent(
    val tracks: List<*>, val trackIndex: Int, val modifier: g0.e0_2, val primaryIcon: b2.a0_2,
    val primaryEnabled: Boolean, val secondaryIcon: b2.a0_2, val secondaryEnabled: Boolean,
    val tertiaryIcon: b2.a0_2, val tertiaryEnabled: Boolean, val quaternaryIcon: b2.a0_2,
    val quaternaryEnabled: Boolean, val quinaryIcon: b2.a0_2, val quinaryEnabled: Boolean,
    val senaryIcon: b2.a0_2, val senaryEnabled: Boolean,
    val septenaryIcon: b2.a0_2, val octonaryIcon: b2.a0_2, val selectedState: g1.k1_2,
    val onSelect: Function1<*, *>, val width: Int, val height: Int, val compact: Boolean, val padding: Int,
    val visible: Boolean, val focused: Boolean, val onDismiss: Function1<*, *>, val focusState: g1.k1_2,
    val onAudioSelect: Function1<*, *>, val onSubtitleSelect: Function1<*, *>, val onAction: Function1<*, *>
) : Function3<e0.u_2, g1.o_2, Int, Unit> {
    override fun invoke(scope: e0.u_2, composer: g1.o_2, changed: Int) {
        var resolvedFlag = changed
        // When neither bit of 0x6 is set, bit 4 is added if composer.f(scope) returns true, and
        // bit 2 otherwise.
        if ((resolvedFlag and 0x6) == 0) {
            resolvedFlag =
                resolvedFlag or if ((composer as g1.l0_2).f(scope)) 4 else 2
        }
        // Only bits 0x10, 0x2 and 0x1 count: this is false exactly when 0x10 and 0x2 are set and
        // 0x1 is clear, as in 0x12 or 0x16.
        val shouldCompose: Boolean = (resolvedFlag and 0x13) != 18
        val flagAnd1 = resolvedFlag and 1
        val composerImpl = composer as g1.l0_2
        if (composerImpl.U(flagAnd1, shouldCompose)) {
            val mod = w1.n_2.b; val fillMod = androidx.compose.foundation.layout.b_2.o(mod, 724f)
            val bgBrush = scope.a(fillMod, w1.b_2.g).d(androidx.compose.foundation.layout.b_2.b)
            val align = e0.i_2.d; val density = w1.b_2.m
            val measure = e0.y_2.a(align, density, composer, 6)
            val localId = java.lang.Long.hashCode(composerImpl.T); val composition = composerImpl.l(); val composedModifier = w1.a_2.c(composer, bgBrush)
            // Each nested node below opens with this same h0, k-or-r0 and E sequence. The inner
            // nodes pass their id through b6.b_2.v with gridMs instead of E followed by z.
            val factory = w2.i_2.b; composerImpl.h0(); if (composerImpl.S) composerImpl.k(factory) else composerImpl.r0(); g1.i_2.E(composer, measure, w2.i_2.f); g1.i_2.E(composer, composition, w2.i_2.e); g1.i_2.E(composer, localId, w2.i_2.g)
            val gridMs = w2.i_2.h; g1.i_2.z(composer, gridMs); g1.i_2.E(composer, composedModifier, w2.i_2.d)
            val audioTitle = c7.a_2.X(R.string.audio_dialog_title, composer); val bodyStyle = (composerImpl.j(x5.i2_2.a) as x5.h2_2).e; val titleColor = d2.z_2.d
            val spacing = AppSpacing.defaults; val headerPad = e0.b_2.y(mod, 0.0f, 0.0f, 0.0f, spacing.sectionPadding, 7)
            x5.g2_2.b(audioTitle, headerPad, titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 384, 0, 65528)
            val startAlign = e0.i_2.g(spacing.rowSpacing); val colMod = e0.b_2.y(mod, 0.0f, 0.0f, 0.0f, spacing.sectionPadding, 7)
            val mainTrackPolicy = e0.u1_2.a(startAlign, w1.b_2.j, composer, 48); val colId = java.lang.Long.hashCode(composerImpl.T); val colComposition = composerImpl.l(); val colModifier = w1.a_2.c(composer, colMod)
            composerImpl.h0(); if (composerImpl.S) composerImpl.k(factory) else composerImpl.r0(); g1.i_2.E(composer, mainTrackPolicy, w2.i_2.f); g1.i_2.E(composer, colComposition, w2.i_2.e); b6.b_2.v(colId, composer, w2.i_2.g, composer, gridMs); g1.i_2.E(composer, colModifier, w2.i_2.d)
            val rowMod = androidx.compose.foundation.layout.b_2.o(mod, 444f); val rowPolicy = e0.y_2.a(e0.i_2.c, density, composer, 0); val rowId = java.lang.Long.hashCode(composerImpl.T); val rowComposition = composerImpl.l(); val rowModifier = w1.a_2.c(composer, rowMod)
            composerImpl.h0(); if (composerImpl.S) composerImpl.k(factory) else composerImpl.r0(); g1.i_2.E(composer, rowPolicy, w2.i_2.f); g1.i_2.E(composer, rowComposition, w2.i_2.e); b6.b_2.v(rowId, composer, w2.i_2.g, composer, gridMs); g1.i_2.E(composer, rowModifier, w2.i_2.d)
            // The requester paired with the first enabled flag follows the track list
            val resolvedNextFocus = if (this.primaryEnabled) secondaryIcon else if (this.secondaryEnabled) this.tertiaryIcon else if (this.tertiaryEnabled) this.quaternaryIcon else if (this.quaternaryEnabled) this.quinaryIcon else if (this.quinaryEnabled) this.senaryIcon else if (this.senaryEnabled) this.septenaryIcon else this.octonaryIcon
            // A new StateSetterLambda is built only when selectedState reports a change or the
            // stored value equals g1.n_2.a. Otherwise the value from R() is passed on unchanged.
            val selectedFlagState = this.selectedState; val isSelectedRead = composerImpl.f(selectedFlagState)
            var selectedFlag = composerImpl.R(); if (isSelectedRead || selectedFlag == g1.n_2.a) { selectedFlag = StateSetterLambda(selectedFlagState, 8); composerImpl.o0(selectedFlag) }
            // The p(true) after trackList pairs with the h0 that opened the track row.
            SkipIntervalFinder.trackList(tracks, trackIndex, modifier, primaryIcon, resolvedNextFocus, selectedFlag as Function1<*, *>, onSelect, composer, 3072); composerImpl.p(true)
            val subRowMod = androidx.compose.foundation.layout.b_2.o(mod, 268f); val subRowPolicy = e0.y_2.a(e0.i_2.c, density, composer, 0); val subRowId = java.lang.Long.hashCode(composerImpl.T); val subRowComposition = composerImpl.l(); val subRowModifier = w1.a_2.c(composer, subRowMod)
            composerImpl.h0(); if (composerImpl.S) composerImpl.k(factory) else composerImpl.r0(); g1.i_2.E(composer, subRowPolicy, w2.i_2.f); g1.i_2.E(composer, subRowComposition, w2.i_2.e); b6.b_2.v(subRowId, composer, w2.i_2.g, composer, gridMs); g1.i_2.E(composer, subRowModifier, w2.i_2.d)
            // The audio callback captures both focusState and onAudioSelect, so a change in either
            // one rebuilds it.
            val focusFlagState = this.focusState; val isFocusRead = composerImpl.f(focusFlagState); val audioHandler = this.onAudioSelect
            val combined = isFocusRead or composerImpl.f(audioHandler)
            var audioLambda = composerImpl.R(); if (combined || audioLambda == g1.n_2.a) { audioLambda = LambdaWrapper(audioHandler, focusFlagState, 5); composerImpl.o0(audioLambda) }
            // Among the icons, primaryIcon goes last, after octonaryIcon, which is not the
            // constructor order.
            SkipIntervalFinder.settingsPanel(width, height, compact, padding, visible, focused, secondaryIcon, tertiaryIcon, quaternaryIcon, quinaryIcon, senaryIcon, septenaryIcon, octonaryIcon, primaryIcon, onDismiss, audioLambda as Function2<*, *, *>, onSubtitleSelect, onAction, composer, 920125440)
            // The three true flags pair with the three h0 calls still unmatched: the subtitle row,
            // the column and the outer box.
            g1.o1_2.v(composerImpl, true, true, true)
        } else {
            // Reached when U returns false; none of the layout above runs.
            composerImpl.X()
        }
    }
}
