package app.ui

import com.sysalin.tv.domain.model.CardDepthStyle
import components.LocalCardDepthStyle
import app.ui2.PosterCardStyle
import theme.AppColors
import theme.AppSpacing
import theme.LocalAppColors

/** Renders a placeholder card item while a catalog row is loading. */
class CatalogItemRenderer(
    val config: PosterCardStyle,
    val kind: Int
) : (h0.k_2, g1.o_2, Int) -> Unit {

    /**
     * Kind 0 selects the full-width layout; every other value, negative ones included, selects the
     * fixed-width layout.
     */
    override fun invoke(scope: h0.k_2, composer: g1.o_2, changed: Int) {
        when (kind) {
            0 -> renderFullWidthItem(composer, changed)
            else -> renderFixedWidthItem(composer, changed)
        }
    }

    private fun renderFullWidthItem(composer: g1.o_2, changed: Int) {
        val composerImpl = composer as g1.l0_2
        // The body runs unless bits 0 and 4 of changed are exactly 0 and 1. For example, changed =
        // 16 goes to X() below, while 17 or 0 runs the body.
        if (composerImpl.U(changed and 1, (changed and 0x11) != 16)) {
            val shape = l0.g_2.b(config.cornerRadius)
            val depthStyle = composerImpl.j(LocalCardDepthStyle) as CardDepthStyle
            val columnModifier = androidx.compose.foundation.layout.b_2.o(w1.n_2.b, config.width)
            val measurePolicy = e0.y_2.a(e0.i_2.c, w1.b_2.m, composer, 0)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val materializedModifier = w1.a_2.c(composer, columnModifier)
            val nodeFactory = w2.i_2.b
            // Emit the column layout node
            composerImpl.h0()
            // The five g1.i_2 calls after this branch run on both paths, so the same measure
            // policy, local map, key hash and modifier are passed whichever way it goes.
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.r0()
            }
            g1.i_2.E(composer, measurePolicy, w2.i_2.f)
            g1.i_2.E(composer, localMap, w2.i_2.e)
            g1.i_2.E(composer, compositeKeyHash, w2.i_2.g)
            g1.i_2.z(composer, w2.i_2.h)
            g1.i_2.E(composer, materializedModifier, w2.i_2.d)
            // The lambda is built only when R() yields the g1.n_2.a marker. Its body is empty, so
            // clicking the placeholder card does nothing.
            var onClick: Any? = composerImpl.R()
            if (onClick === g1.n_2.a) {
                onClick = {}
                composerImpl.o0(onClick)
            }
            val sizedModifier = androidx.compose.foundation.layout.b_2.f(
                androidx.compose.foundation.layout.b_2.d(w1.n_2.b, 1.0f),
                config.height
            )
            // This semantics lambda is also empty and is built only on the marker.
            var semanticsBlock: Any? = composerImpl.R()
            if (semanticsBlock === g1.n_2.a) {
                semanticsBlock = { _: Any? -> }
                composerImpl.o0(semanticsBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val cardModifier = b2.d_2.b(sizedModifier, semanticsBlock as (Any?) -> Unit)
            val cardShape = x5.m_2.e(shape, 6)
            @Suppress("UNCHECKED_CAST")
            x5.f1_2.c(
                onClick as () -> Unit,
                cardModifier,
                null,
                cardShape,
                x5.m_2.b(
                    (composerImpl.j(LocalAppColors) as AppColors).cardBackground,
                    (composerImpl.j(LocalAppColors) as AppColors).cardBackground,
                    composer,
                    0,
                    58
                ),
                null,
                null,
                null,
                q1.x_2.d(1214772470, PlaceholderCardContent(shape, depthStyle, 0), composer),
                composer,
                805306374,
                484
            )
            // Reserve the space taken by the text lines below the card
            val spacerModifier = e0.b_2.y(
                androidx.compose.foundation.layout.b_2.d(w1.n_2.b, 1.0f),
                0.0f,
                AppSpacing.textTopPadding,
                0.0f,
                0.0f,
                13
            )
            // The spacer's height is the sum of the h and n values read from x5.i2_2.a. The
            // fixed-width layout uses h alone.
            val firstLineHeight = t3.p_2.d((composerImpl.j(x5.i2_2.a) as x5.h2_2).h.b.c)
            e0.b_2.f(
                composer,
                androidx.compose.foundation.layout.b_2.f(
                    spacerModifier,
                    t3.p_2.d((composerImpl.j(x5.i2_2.a) as x5.h2_2).n.b.c) + firstLineHeight
                )
            )
            // This call is paired with h0() above. Both sit in the same branch, so neither runs
            // when X() is taken instead.
            composerImpl.p(true)
        } else {
            composerImpl.X()
        }
    }

    private fun renderFixedWidthItem(composer: g1.o_2, changed: Int) {
        val cornerRadius = config.cornerRadius
        val composerImpl = composer as g1.l0_2
        if (composerImpl.U(changed and 1, (changed and 0x11) != 16)) {
            val width = config.width
            // The shape is rebuilt only when radiusChanged is true or R() yields the g1.n_2.a
            // marker. Otherwise the stored shape is reused, whereas the full-width layout builds
            // its shape on every pass.
            val radiusChanged = composerImpl.c(cornerRadius)
            var rememberedShape: Any? = composerImpl.R()
            if (radiusChanged || rememberedShape === g1.n_2.a) {
                rememberedShape = l0.g_2.b(cornerRadius)
                composerImpl.o0(rememberedShape)
            }
            val shape = rememberedShape as l0.f_2
            val depthStyle = composerImpl.j(LocalCardDepthStyle) as CardDepthStyle
            // The column, the card and the spacer below all take config.width, so card and text
            // area share one width.
            val columnModifier = androidx.compose.foundation.layout.b_2.o(w1.n_2.b, width)
            val measurePolicy = e0.y_2.a(e0.i_2.c, w1.b_2.m, composer, 0)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val materializedModifier = w1.a_2.c(composer, columnModifier)
            val nodeFactory = w2.i_2.b
            // Emit the column layout node
            composerImpl.h0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.r0()
            }
            g1.i_2.E(composer, measurePolicy, w2.i_2.f)
            g1.i_2.E(composer, localMap, w2.i_2.e)
            g1.i_2.E(composer, compositeKeyHash, w2.i_2.g)
            g1.i_2.z(composer, w2.i_2.h)
            g1.i_2.E(composer, materializedModifier, w2.i_2.d)
            var onClick: Any? = composerImpl.R()
            if (onClick === g1.n_2.a) {
                onClick = {}
                composerImpl.o0(onClick)
            }
            val sizedModifier = androidx.compose.foundation.layout.b_2.f(
                androidx.compose.foundation.layout.b_2.o(w1.n_2.b, width),
                config.height
            )
            var semanticsBlock: Any? = composerImpl.R()
            if (semanticsBlock === g1.n_2.a) {
                semanticsBlock = { _: Any? -> }
                composerImpl.o0(semanticsBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val cardModifier = sizedModifier.d(b2.d_2.b(w1.n_2.b, semanticsBlock as (Any?) -> Unit))
            val cardShape = x5.m_2.e(shape, 6)
            @Suppress("UNCHECKED_CAST")
            x5.f1_2.c(
                onClick as () -> Unit,
                cardModifier,
                null,
                cardShape,
                x5.m_2.b(
                    (composerImpl.j(LocalAppColors) as AppColors).cardBackground,
                    (composerImpl.j(LocalAppColors) as AppColors).cardBackground,
                    composer,
                    0,
                    58
                ),
                null,
                null,
                null,
                q1.x_2.d(776972390, PlaceholderCardContent(shape, depthStyle, 3), composer),
                composer,
                805306374,
                484
            )
            // Reserve the space taken by the text line below the card
            e0.b_2.f(
                composer,
                androidx.compose.foundation.layout.b_2.f(
                    e0.b_2.y(
                        androidx.compose.foundation.layout.b_2.o(w1.n_2.b, width),
                        0.0f,
                        AppSpacing.textTopPadding,
                        0.0f,
                        0.0f,
                        13
                    ),
                    t3.p_2.d((composerImpl.j(x5.i2_2.a) as x5.h2_2).h.b.c)
                )
            )
            composerImpl.p(true)
        } else {
            composerImpl.X()
        }
    }
}
