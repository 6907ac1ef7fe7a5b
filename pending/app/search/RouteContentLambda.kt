package app.search

import android.os.BaseBundle
import androidx.compose.foundation.layout.FillElement
import app.ui.detail.DetailScreenKt
import app.ui.detail.DetailViewModel
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.PosterShape
import nb.AppColors
import nb.ThemeLocals
import app.ui2.AlertDialogKt
import app.ui2.PosterCardStyle
import app.nav.NavigationExtensionsKt
import app.nav.NavigationFunctionReference
import app.nav.NavigationLambda0
import app.nav.NavigationLambda14
import app.nav.NavigationLambda3
import app.nav.NavigationLambda4

/**
 * Shared composable body: mode 0 renders a skeleton catalog row inside a lazy list,
 * any other mode renders the detail destination of the navigation graph.
 */
class RouteContentLambda(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val mode: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Dispatches on the mode fixed at construction: 0 builds one skeleton catalog row per
     * lazy-list item, any other value builds the detail screen.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (mode) {
            0 -> {
                val style = firstCapture as PosterCardStyle
                val uiState: g1.g3_2<*> = secondCapture as g1.k1_2<*>
                p1 as g0.c_2
                val itemIndex = p2 as Int
                val composer = p3 as g1.o_2
                var capturedMask = p4 as Int
                // When neither bit 0x30 is set, one is derived from d(itemIndex): 32 when it
                // returns true, 16 otherwise. For example, a mask of 0 becomes 32 or 16 before any
                // later test reads it.
                if ((capturedMask and 0x30) == 0) {
                    capturedMask = capturedMask or if ((composer as g1.l0_2).d(itemIndex)) 32 else 16
                }
                val currentComposer = composer as g1.l0_2
                // (mask and 0x91) != 144 is false only when bits 128 and 16 are set and bit 1 is
                // clear. So 144 passes false, and 16, 32 or 145 pass true.
                if (currentComposer.U(capturedMask and 1, (capturedMask and 0x91) != 144)) {
                    // Only the derived value 32 in the 0x70 bits counts as a change. A mask of 16
                    // reuses the stored row unless the slot holds the empty marker.
                    val indexChanged = (capturedMask and 0x70) == 32
                    val existing = currentComposer.R()
                    val empty = g1.n_2.a
                    val retained = if (indexChanged || existing === empty) {
                        // The row identity depends only on itemIndex. Index 3 gives catalogId
                        // "skeleton_3" and items "__placeholder_skeleton_3_0" through
                        // "__placeholder_skeleton_3_7", so ids stay unique across rows.
                        val key = "skeleton_$itemIndex"
                        val type = ContentType.MOVIE
                        CatalogRow(
                            id = "__skeleton",
                            title = "",
                            subtitle = "",
                            catalogId = key,
                            addonId = "",
                            type = type,
                            items = List(8) { index ->
                                MetaPreview(
                                    id = "__placeholder_skeleton_${itemIndex}_${index}",
                                    type = ContentType.MOVIE,
                                    name = " ",
                                    poster = "placeholder://empty",
                                    posterShape = PosterShape.POSTER,
                                    background = null,
                                    logo = null,
                                    releaseInfo = null,
                                    description = " ",
                                    imdbRating = null,
                                    genres = emptyList()
                                )
                            },
                            isLoading = true
                        ).also { currentComposer.o0(it) }
                    } else {
                        existing
                    }
                    // Whichever branch ran, the value must be a CatalogRow, because the cast
                    // throws otherwise.
                    val row = retained as CatalogRow
                    // This slot is never keyed on any input. d_2(7) is built the first time and
                    // then reused for every later pass of the same item.
                    var captured = currentComposer.R()
                    if (captured === empty) {
                        captured = io.ktor.client.plugins.d_2(7)
                        currentComposer.o0(captured)
                    }
                    AlertDialogKt.CatalogRowSection(
                        row,
                        captured as Function3<Any?, Any?, Any?, Any?>,
                        null,
                        false,
                        null,
                        style,
                        false,
                        false,
                        (uiState.value as SearchUiState).showReleaseDates,
                        false,
                        false,
                        0,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        e0.b_2.y(w1.n_2.b, 0f, 0f, 0f, 24f, 7),
                        false,
                        0,
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        composer,
                        48,
                        6,
                        0,
                        2146434780,
                        3
                    )
                } else {
                    // When the test above returns false, no row is built and no slot is read or
                    // written.
                    currentComposer.X()
                }
                return Unit
            }
            else -> {
                // Both controllers are captured at construction. Detail-level callbacks follow
                // firstCapture, and stream callbacks follow secondCapture.
                val navController = firstCapture as l5.n0_2
                val rootNavController = secondCapture as l5.n0_2
                p1 as v.n_2
                val backstack = p2 as l5.m_2
                val composer = p3 as g1.o_2
                p4 as Int
                // args may be null. Every value read from it below then falls back to null or
                // false.
                val args: BaseBundle? = backstack.a()
                val fill: FillElement = androidx.compose.foundation.layout.b_2.c
                val colorsLocal: g1.h3_2 = ThemeLocals.LocalAppColors
                val optionalSlot = composer as g1.l0_2
                val modifier = y.l.g(fill, (optionalSlot.j(colorsLocal) as AppColors).background, d2.g0_2.b)
                val alignment = w1.b_2.a
                val measurePolicy = e0.q_2.d(alignment, false)
                val compositeKeyHash = optionalSlot.T.hashCode()
                val localMap = optionalSlot.l()
                val materialized = w1.a_2.c(composer, modifier)
                val nodeFactory = w2.i_2.b
                // The call order from here through the E/z calls has to stay as written. The
                // branch on S picks k(nodeFactory) or r0() before the same five E/z updates run.
                optionalSlot.h0()
                if (optionalSlot.S) {
                    optionalSlot.k(nodeFactory)
                } else {
                    optionalSlot.r0()
                }
                g1.i_2.E(composer, measurePolicy, w2.i_2.f)
                g1.i_2.E(composer, localMap, w2.i_2.e)
                g1.i_2.E(composer, compositeKeyHash, w2.i_2.g)
                g1.i_2.z(composer, w2.i_2.h)
                g1.i_2.E(composer, materialized, w2.i_2.d)
                // These two e0 calls are followed by two p(false) calls once the view model is
                // obtained. Keep the counts matched if calls are added between them.
                optionalSlot.e0(1890788296)
                val factory = c7.a_2.E(backstack, composer)
                optionalSlot.e0(1729797275)
                val viewModelKey = t6.g_2.a0(
                    DetailViewModel::class.java,
                    backstack,
                    factory,
                    backstack.defaultViewModelCreationExtras,
                    composer
                )
                optionalSlot.p(false)
                optionalSlot.p(false)
                val detailViewModel = viewModelKey as DetailViewModel
                // A blank or missing heroBackdropUrl is passed as null, never as an empty string.
                val heroBackdropUrl = args?.getString("heroBackdropUrl")?.takeIf { it.isNotBlank() }
                // toBooleanStrictOrNull accepts only the exact strings "true" and "false". "TRUE",
                // "1" or a missing key all yield false here, and the same holds for
                // manualSelection.
                val playOnLoad = args?.getString("playOnLoad")?.toBooleanStrictOrNull() == true
                val manualSelection = args?.getString("manualSelection")?.toBooleanStrictOrNull() == true

                val empty = g1.n_2.a
                // Each callback calls h() once and reads its own slot. Even though the key
                // repeats, every block must keep its own h/R/o0 sequence in this order.
                val backChanged = optionalSlot.h(navController)
                var onBack = optionalSlot.R()
                if (backChanged || onBack === empty) {
                    onBack = NavigationLambda0(navController, 0)
                    optionalSlot.o0(onBack)
                }
                val firstCallbackChanged = optionalSlot.h(navController)
                var firstCallback = optionalSlot.R()
                if (firstCallbackChanged || firstCallback === empty) {
                    firstCallback = NavigationLambda3(navController, 0)
                    optionalSlot.o0(firstCallback)
                }
                val fourArgCallbackChanged = optionalSlot.h(navController)
                var fourArgCallback = optionalSlot.R()
                if (fourArgCallbackChanged || fourArgCallback === empty) {
                    fourArgCallback = NavigationLambda4(navController, 2)
                    optionalSlot.o0(fourArgCallback)
                }
                val secondCallbackChanged = optionalSlot.h(navController)
                var secondCallback = optionalSlot.R()
                if (secondCallbackChanged || secondCallback === empty) {
                    secondCallback = NavigationLambda3(navController, 1)
                    optionalSlot.o0(secondCallback)
                }
                // Stream callbacks are rebuilt when rootNavController changes, not navController.
                val streamChanged = optionalSlot.h(rootNavController)
                var streamCallback = optionalSlot.R()
                if (streamChanged || streamCallback === empty) {
                    // The reference targets navigateToDetailStream with 14 parameters, plus two
                    // booleans in its descriptor. It is stored before it is assigned, so the slot
                    // and the local hold the same object.
                    val reference = NavigationFunctionReference(
                        14,
                        rootNavController,
                        NavigationExtensionsKt::class.java,
                        "navigateToDetailStream",
                        "navigateToDetailStream(Landroidx/navigation/NavHostController;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/Integer;Ljava/lang/Integer;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/Integer;Ljava/lang/String;ZZ)V",
                        1
                    )
                    optionalSlot.o0(reference)
                    streamCallback = reference
                }
                val secondStreamChanged = optionalSlot.h(rootNavController)
                var secondStreamCallback = optionalSlot.R()
                if (secondStreamChanged || secondStreamCallback === empty) {
                    secondStreamCallback = NavigationLambda14(rootNavController, 0)
                    optionalSlot.o0(secondStreamCallback)
                }
                val thirdStreamChanged = optionalSlot.h(rootNavController)
                var thirdStreamCallback = optionalSlot.R()
                if (thirdStreamChanged || thirdStreamCallback === empty) {
                    thirdStreamCallback = NavigationLambda14(rootNavController, 1)
                    optionalSlot.o0(thirdStreamCallback)
                }
                DetailScreenKt.DetailScreen(
                    detailViewModel,
                    null,
                    null,
                    0,
                    heroBackdropUrl,
                    playOnLoad,
                    manualSelection,
                    onBack as Function0<Any?>,
                    null,
                    firstCallback as Function3<Any?, Any?, Any?, Any?>,
                    fourArgCallback as Function4<Any?, Any?, Any?, Any?, Any?>,
                    secondCallback as Function3<Any?, Any?, Any?, Any?>,
                    null,
                    streamCallback as Function14<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
                    secondStreamCallback as Function14<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
                    thirdStreamCallback as Function14<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
                    composer,
                    0,
                    4366
                )
                // This p(true) comes after DetailScreen. It is the only p call here taking true.
                optionalSlot.p(true)
                return Unit
            }
        }
    }
}
