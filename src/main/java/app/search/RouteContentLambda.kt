/*
 * Two Compose content bodies share one Function4, chosen by mode. Mode 0 draws a loading catalog
 * row for one lazy-list item. Any other mode builds the detail destination for a navigation
 * back-stack entry. Both drive the Composer directly. Mode 0 keeps its placeholder row and its
 * no-op click handler in remembered slots. The other mode emits a layout node with a box measure
 * policy, obtains a DetailViewModel for the entry, reads three string arguments and remembers
 * seven navigation callbacks before calling DetailScreen. Slot reads and writes are positional, so
 * the order of remember blocks, groups and node calls must be the same on every recomposition.
 */
package app.search

import android.os.BaseBundle
import app.ui.detail.bridge.DetailScreenBridge as DetailScreenKt
import app.ui.detail.DetailViewModel
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.PosterShape
import app.ui.theme.AppColors
import app.ui.theme.LocalAppColors
import app.ui2.CatalogRowUi as AlertDialogKt
import app.ui2.PosterCardStyle
import app.nav.NavigationActions as NavigationExtensionsKt
import app.nav.VideoNavigationRef as NavigationFunctionReference
import app.nav.HomeNavigationAction as NavigationLambda0
import app.nav.VideoNavigation14 as NavigationLambda14
import app.nav.RouteNavigation3 as NavigationLambda3
import app.nav.NavigationLambda4
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.background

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
     * p1 is cast but never read in either mode, so a wrong receiver type throws
     * ClassCastException. In the detail mode p4 is cast and ignored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (mode) {
            0 -> {
                val style = firstCapture as PosterCardStyle
                val uiState: androidx.compose.runtime.State<*> = secondCapture as androidx.compose.runtime.State<*>
                p1 as androidx.compose.foundation.lazy.LazyItemScope
                // The item index drives both the skeleton row key and the placeholder item ids.
                val itemIndex = p2 as Int
                val composer = p3 as androidx.compose.runtime.Composer
                var capturedMask = p4 as Int
                // When neither bit 0x30 is set, one is derived from changed(itemIndex): 32 when it
                // returns true, 16 otherwise. For example, a mask of 0 becomes 32 or 16 before any
                // later test reads it.
                if ((capturedMask and 0x30) == 0) {
                    capturedMask = capturedMask or if (composer.changed(itemIndex)) 32 else 16
                }
                val currentComposer = composer
                // The second argument is true unless the bits under 0x91 are exactly 144. A mask
                // of 16 gives 16 and passes true, while a mask of 144 passes false. The last
                // argument is bit 0 of the mask.
                if (androidx.compose.runtime.bridge.shouldExecute(currentComposer, (capturedMask and 0x91) != 144, capturedMask and 1)) {
                    // This is true only when the bits under 0x70 equal 32, which the derivation
                    // above yields when changed(itemIndex) returned true. A mask of 16 gives
                    // false.
                    val indexChanged = (capturedMask and 0x70) == 32
                    val existing = currentComposer.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    // A new row is built on first composition or when the index changed. Otherwise
                    // the remembered row is reused, so skeleton rows are not rebuilt on every
                    // recomposition.
                    val retained = if (indexChanged || existing === empty) {
                        val key = "skeleton_$itemIndex"
                        val type = ContentType.MOVIE
                        // Each skeleton row holds eight placeholder items whose ids embed the row
                        // index and the item position. For example, row 2 item 5 gives
                        // __placeholder_skeleton_2_5, so ids stay distinct across rows.
                        CatalogRow(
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
                        ).also { currentComposer.updateRememberedValue(it) }
                    } else {
                        existing
                    }
                    val row = retained as CatalogRow
                    // This rememberedValue reads the slot after the row's, so the no-op handler is
                    // stored once and reused. It has to stay after the row's remember block.
                    var captured = currentComposer.rememberedValue()
                    if (captured === empty) {
                        // A placeholder card's click opens nothing.
                        captured = { _: Any?, _: Any?, _: Any? -> Unit }
                        currentComposer.updateRememberedValue(captured)
                    }
                    // Only the row, the handler, the card style, the release-date flag read from
                    // the search UI state and a padding modifier come from this code; all other
                    // arguments are fixed literals.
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
                        androidx.compose.foundation.layout.bridge.padding(androidx.compose.ui.Modifier.Companion, 0f, 0f, 0f, 24f, 7),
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
                    // When the execution check fails, the whole group is skipped and neither
                    // remembered slot is read.
                    currentComposer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // navController serves the back and in-detail callbacks, and rootNavController
                // serves the three stream callbacks.
                val navController = firstCapture as androidx.navigation.NavHostController
                val rootNavController = secondCapture as androidx.navigation.NavHostController
                p1 as androidx.compose.animation.AnimatedContentScope
                val backstack = p2 as androidx.navigation.NavBackStackEntry
                val composer = p3 as androidx.compose.runtime.Composer
                p4 as Int
                // arguments may be null. Every read below uses safe calls, so a missing bundle
                // yields a null backdrop URL and false for both flags.
                val args: BaseBundle? = backstack.arguments
                val fill: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier.fillMaxSize()
                val colorsLocal: androidx.compose.runtime.ProvidableCompositionLocal<AppColors> = LocalAppColors
                val optionalSlot = composer
                // The background color is read from LocalAppColors through the composer while this
                // node is being set up.
                val modifier = fill.background((androidx.compose.runtime.bridge.consume(optionalSlot, colorsLocal) as AppColors).background, androidx.compose.ui.graphics.RectangleShape)
                val alignment = androidx.compose.ui.Alignment.Companion.TopStart
                val measurePolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(alignment, false)
                val compositeKeyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(optionalSlot).hashCode()
                val localMap = optionalSlot.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val nodeFactory = androidx.compose.ui.node.bridge.Constructor
                // The call order from here through the updaterSet/updaterReconcile calls has to stay as written. The
                // branch on inserting picks createNode(nodeFactory) or useNode() before the same five updaterSet/updaterReconcile updates run.
                optionalSlot.startReusableNode()
                if (optionalSlot.inserting) {
                    optionalSlot.createNode(nodeFactory)
                } else {
                    optionalSlot.useNode()
                }
                androidx.compose.runtime.bridge.updaterSet(composer, measurePolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                androidx.compose.runtime.bridge.updaterSet(composer, compositeKeyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                androidx.compose.runtime.bridge.updaterSet(composer, materialized, androidx.compose.ui.node.bridge.SetModifier)
                // These two startReplaceableGroup calls are followed by two endReplaceableGroup() calls once the view model is
                // obtained. Keep the counts matched if calls are added between them.
                optionalSlot.startReplaceableGroup(1890788296)
                // The back-stack entry is passed both to the factory and to the view model lookup,
                // together with its default creation extras.
                val factory = androidx.hilt.navigation.compose.bridge.HiltViewModelBridge.createHiltViewModelFactory(backstack, composer, 0)
                optionalSlot.startReplaceableGroup(1729797275)
                val viewModelKey = androidx.lifecycle.viewmodel.compose.bridge.ViewModelBridge.viewModel(DetailViewModel::class.java, backstack, null, factory, backstack.defaultViewModelCreationExtras, composer, 0, 0)
                optionalSlot.endReplaceableGroup()
                optionalSlot.endReplaceableGroup()
                val detailViewModel = viewModelKey as DetailViewModel
                // A blank or missing heroBackdropUrl becomes null rather than an empty string.
                val heroBackdropUrl = args?.getString("heroBackdropUrl")?.takeIf { it.isNotBlank() }
                // toBooleanStrictOrNull accepts only the exact strings true and false. Anything
                // else, such as True or 1, gives null and so false; manualSelection follows the
                // same rule.
                val playOnLoad = args?.getString("playOnLoad")?.toBooleanStrictOrNull() == true
                val manualSelection = args?.getString("manualSelection")?.toBooleanStrictOrNull() == true

                val empty = androidx.compose.runtime.Composer.Empty
                // Each callback calls changedInstance() once and reads its own slot. Even though the key
                // repeats, every block must keep its own changedInstance/rememberedValue/updateRememberedValue sequence in this order.
                val backChanged = optionalSlot.changedInstance(navController)
                var onBack = optionalSlot.rememberedValue()
                if (backChanged || onBack === empty) {
                    onBack = NavigationLambda0(navController, 0)
                    optionalSlot.updateRememberedValue(onBack)
                }
                val firstCallbackChanged = optionalSlot.changedInstance(navController)
                var firstCallback = optionalSlot.rememberedValue()
                if (firstCallbackChanged || firstCallback === empty) {
                    // The two three-argument callbacks are NavigationLambda3 over navController,
                    // built with 0 and 1. The four-argument one is NavigationLambda4 built with 2.
                    firstCallback = NavigationLambda3(navController, 0)
                    optionalSlot.updateRememberedValue(firstCallback)
                }
                val fourArgCallbackChanged = optionalSlot.changedInstance(navController)
                var fourArgCallback = optionalSlot.rememberedValue()
                if (fourArgCallbackChanged || fourArgCallback === empty) {
                    fourArgCallback = NavigationLambda4(navController, 2)
                    optionalSlot.updateRememberedValue(fourArgCallback)
                }
                val secondCallbackChanged = optionalSlot.changedInstance(navController)
                var secondCallback = optionalSlot.rememberedValue()
                if (secondCallbackChanged || secondCallback === empty) {
                    secondCallback = NavigationLambda3(navController, 1)
                    optionalSlot.updateRememberedValue(secondCallback)
                }
                // The three stream callbacks key on rootNavController. A change to navController
                // alone rebuilds the first four callbacks and leaves these three remembered.
                val streamChanged = optionalSlot.changedInstance(rootNavController)
                var streamCallback = optionalSlot.rememberedValue()
                if (streamChanged || streamCallback === empty) {
                    // A function reference to navigateToDetailStream bound to rootNavController.
                    // It is stored in the slot before being assigned to the local, which leaves
                    // the slot contents the same as in the other blocks.
                    val reference = NavigationFunctionReference(
                        14,
                        rootNavController,
                        NavigationExtensionsKt::class.java,
                        "navigateToDetailStream",
                        "navigateToDetailStream(Landroidx/navigation/NavHostController;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/Integer;Ljava/lang/Integer;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/Integer;Ljava/lang/String;ZZ)V",
                        1
                    )
                    optionalSlot.updateRememberedValue(reference)
                    streamCallback = reference
                }
                val secondStreamChanged = optionalSlot.changedInstance(rootNavController)
                var secondStreamCallback = optionalSlot.rememberedValue()
                if (secondStreamChanged || secondStreamCallback === empty) {
                    secondStreamCallback = NavigationLambda14(rootNavController, 0)
                    optionalSlot.updateRememberedValue(secondStreamCallback)
                }
                val thirdStreamChanged = optionalSlot.changedInstance(rootNavController)
                var thirdStreamCallback = optionalSlot.rememberedValue()
                if (thirdStreamChanged || thirdStreamCallback === empty) {
                    thirdStreamCallback = NavigationLambda14(rootNavController, 1)
                    optionalSlot.updateRememberedValue(thirdStreamCallback)
                }
                // DetailScreen gets the view model, the three route values and the seven
                // remembered callbacks, cast to their function arities; nulls and zeros fill the
                // remaining parameters.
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
                // This endNode() comes after DetailScreen. It is the only endNode() call here.
                optionalSlot.endNode()
                // By this point the node opened by startReusableNode has been closed by the
                // endNode call above.
                return Unit
            }
        }
    }
}
