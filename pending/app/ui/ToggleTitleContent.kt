/*
 * Draws one of two selectable rows, chosen by kind. Kind 0 shows an AddonSource as a card: a
 * capitalised title, a subtitle made from the addon name, catalog type and an optional genre
 * label, and a trailing remove or add icon. Any other kind shows a String label, with a check icon
 * when selected. content is untyped and is cast to AddonSource or String inside its branch, so the
 * caller must pair each kind with the matching value. The selected flag drives the icon choice and
 * the colours in both layouts.
 */
package app.ui

import app.text.concat
import app.theme.AppColors
import app.theme.LocalAppColors
import app.theme.Spacing
import app.util.groupedStringResource
import app.util.updateCompositeKeyHash
import com.richflix.tv.R
import java.util.Locale

class ToggleTitleContent(
    private val selected: Boolean,
    private val content: Any?,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Both branches use the same flag gate: (counter and 0x11) != 16 and the low bit go to impl.U,
     * and impl.X() runs when impl.U returns false.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        when (kind) {
            0 -> {
                val composer = composerArg as g1.o_2
                val counter = (changedArg as Number).toInt()
                val masks = (counter and 0x11) != 16
                val impl = composer as g1.l0_2
                if (impl.U(counter and 1, masks)) {
                    val cardModifier = e0.b_2.u(
                        androidx.compose.foundation.layout.b_2.d(w1.n_2.b, 1.0f),
                        Spacing.cardPadding,
                    )
                    val arrangement = e0.i_2.g
                    // This cast throws ClassCastException if kind 0 is given anything other than
                    // an AddonSource.
                    val source = content as AddonSource
                    // Outer row: text column and trailing icon.
                    val rowPolicy = e0.u1_2.a(arrangement, w1.b_2.k, composer, 54)
                    val keyHash = impl.T.hashCode()
                    val localMap = impl.l()
                    val rowModifier = w1.a_2.c(composer, cardModifier)
                    val nodeConstructor = w2.i_2.b
                    impl.h0()
                    if (impl.S) {
                        impl.k(nodeConstructor)
                    } else {
                        impl.r0()
                    }
                    val setMeasurePolicy = w2.i_2.f
                    g1.i_2.E(composer, rowPolicy, setMeasurePolicy)
                    val setLocalMap = w2.i_2.e
                    g1.i_2.E(composer, localMap, setLocalMap)
                    val setKeyHash = w2.i_2.g
                    g1.i_2.E(composer, keyHash, setKeyHash)
                    val applyKeyHash = w2.i_2.h
                    g1.i_2.z(composer, applyKeyHash)
                    val setModifier = w2.i_2.d
                    g1.i_2.E(composer, rowModifier, setModifier)
                    if (!(1.0f > 0.0)) {
                        f0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = e0.b1(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                    // Weighted column with the title and the subtitle.
                    val columnPolicy = e0.y_2.a(e0.i_2.c, w1.b_2.m, composer, 0)
                    val columnKeyHash = impl.T.hashCode()
                    val columnLocalMap = impl.l()
                    val columnModifier = w1.a_2.c(composer, weight)
                    impl.h0()
                    if (impl.S) {
                        impl.k(nodeConstructor)
                    } else {
                        impl.r0()
                    }
                    g1.i_2.E(composer, columnPolicy, setMeasurePolicy)
                    g1.i_2.E(composer, columnLocalMap, setLocalMap)
                    // The column passes its key hash through updateCompositeKeyHash with
                    // setKeyHash and applyKeyHash, while the outer row makes those g1.i_2 calls
                    // directly.
                    updateCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
                    g1.i_2.E(composer, columnModifier, setModifier)
                    // Only the first character is uppercased, using Locale.ROOT so the result does
                    // not depend on the device locale. For example, "movies" becomes "Movies" and
                    // an empty value stays empty.
                    val name = source.value.replaceFirstChar { it.uppercase(Locale.ROOT) }
                    val typographyLocal = x5.i2_2.a
                    val titleStyle = (impl.j(typographyLocal) as x5.h2_2).i
                    x5.g2_2.b(
                        name, null, (impl.j(LocalAppColors) as AppColors).textPrimary, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530,
                    )
                    // genreRequired takes precedence: a required source shows the required label
                    // even when genres is non-empty. Without either, no label is produced.
                    val genreLabel: String?
                    if (source.genreRequired) {
                        genreLabel = groupedStringResource(
                            impl, 282979651, R.string.collections_editor_genre_required, composer, false,
                        )
                    } else if (source.genres.isNotEmpty()) {
                        genreLabel = groupedStringResource(
                            impl, 282983747, R.string.collections_editor_genre_optional, composer, false,
                        )
                    } else {
                        // The no-label branch calls impl.d0 and impl.p(false) itself, while the
                        // labelled branches pass their own keys to groupedStringResource.
                        impl.d0(182658100)
                        impl.p(false)
                        genreLabel = null
                    }
                    // listOfNotNull drops a null genre label, so no trailing bullet appears. With
                    // a label, the parts are joined as name, " - ", type, then " • " and the
                    // label.
                    val subtitle = listOfNotNull(concat(source.addonName, " - ", source.catalogType), genreLabel)
                        .joinToString(" \u2022 ")
                    val subtitleStyle = (impl.j(typographyLocal) as x5.h2_2).l_2
                    x5.g2_2.b(
                        subtitle, null, (impl.j(LocalAppColors) as AppColors).textSecondary, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65530,
                    )
                    // This matches the column's impl.h0(). The icon below is emitted after it, so
                    // it sits beside the column in the outer row.
                    impl.p(true)
                    // A selected source shows the remove icon in textEmphasis with the remove
                    // description. An unselected one shows the add icon in textSecondary.
                    if (selected) {
                        impl.d0(-1801151725)
                        x5.l0_2.b(
                            lb.a_2.t(), c7.a_2.X(R.string.collection_editor_remove_cd, composer), null,
                            (impl.j(LocalAppColors) as AppColors).textEmphasis, composer, 0, 4,
                        )
                        impl.p(false)
                    } else {
                        impl.d0(-1800813205)
                        x5.l0_2.b(
                            le.g_2.o(), c7.a_2.X(R.string.cd_add, composer), null,
                            (impl.j(LocalAppColors) as AppColors).textSecondary, composer, 0, 4,
                        )
                        impl.p(false)
                    }
                    // This matches the outer row's impl.h0() and ends the card.
                    impl.p(true)
                } else {
                    impl.X()
                }
            }
            else -> {
                val composer = composerArg as g1.o_2
                val counter = (changedArg as Number).toInt()
                val masks = (counter and 0x11) != 16
                val impl = composer as g1.l0_2
                if (impl.U(counter and 1, masks)) {
                    val modifier = w1.n_2.b
                    // This uses a fixed 14f with the same e0.b_2.u call where kind 0 uses
                    // Spacing.cardPadding.
                    val paddedModifier = e0.b_2.u(androidx.compose.foundation.layout.b_2.d(modifier, 1.0f), 14f)
                    // This cast throws ClassCastException if any kind other than 0 is given a
                    // value that is not a String.
                    val label = content as String
                    val rowPolicy = e0.u1_2.a(e0.i_2.a, w1.b_2.k, composer, 48)
                    val keyHash = impl.T.hashCode()
                    val localMap = impl.l()
                    val rowModifier = w1.a_2.c(composer, paddedModifier)
                    val nodeConstructor = w2.i_2.b
                    impl.h0()
                    if (impl.S) {
                        impl.k(nodeConstructor)
                    } else {
                        impl.r0()
                    }
                    g1.i_2.E(composer, rowPolicy, w2.i_2.f)
                    g1.i_2.E(composer, localMap, w2.i_2.e)
                    g1.i_2.E(composer, keyHash, w2.i_2.g)
                    g1.i_2.z(composer, w2.i_2.h)
                    g1.i_2.E(composer, rowModifier, w2.i_2.d)
                    val isSelected = selected
                    // The label is drawn in accent when selected and in textPrimary otherwise.
                    // Each colour branch calls impl.d0 with its own key before the shared
                    // impl.p(false).
                    val textColor = if (isSelected) {
                        impl.d0(-1662656074)
                        ((composer as g1.l0_2).j(LocalAppColors) as AppColors).accent
                    } else {
                        impl.d0(-1662655078)
                        ((composer as g1.l0_2).j(LocalAppColors) as AppColors).textPrimary
                    }
                    impl.p(false)
                    val labelStyle = (impl.j(x5.i2_2.a) as x5.h2_2).k
                    if (!(1.0f > 0.0)) {
                        f0.a_2.a("invalid weight; must be greater than zero")
                    }
                    x5.g2_2.b(
                        label, e0.b1(1.0f.coerceAtMost(Float.MAX_VALUE), true), textColor, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65528,
                    )
                    // Only a selected row gets the check icon, sized 18f and tinted accent to
                    // match the label. The unselected branch still makes its own impl.d0 and
                    // impl.p(false) calls.
                    if (isSelected) {
                        impl.d0(-2410138)
                        val checkIcon = x0.a0_2.g()
                        val description = c7.a_2.X(R.string.cd_selected, composer)
                        val tint = (impl.j(LocalAppColors) as AppColors).accent
                        x5.l0_2.b(
                            checkIcon, description, androidx.compose.foundation.layout.b_2.f(modifier, 18f), tint,
                            composer, 384, 0,
                        )
                        impl.p(false)
                    } else {
                        impl.d0(-2025645)
                        impl.p(false)
                    }
                    // This matches the row's impl.h0() after the label and the optional icon.
                    impl.p(true)
                } else {
                    impl.X()
                }
            }
        }
    }
}
