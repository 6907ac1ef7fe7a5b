package app.ui.detail

import app.ui.common.StateSetter
import com.sysalin.tv.domain.model.Meta
import kotlinx.coroutines.CoroutineScope

/**
 * Composable body for the detail section. Every state is read during composition, so changes to
 * any of them recompose this block.
 */
class MetaDetailsSection(
    val title: String?,
    val fallbackTitle: String,
    val itemWidth: Int,
    val hasLayoutMode: Boolean,
    val focusedSlot: b2.a0_2?,
    val pressedSlot: b2.a0_2?,
    val customSlot: b2.a0_2?,
    val selectedSlot: b2.a0_2?,
    val currentSlot: b2.a0_2?,
    val defaultSlot: b2.a0_2?,
    val disableCollection: Boolean,
    val meta: Meta,
    val items: List<*>,
    val listState: g0.e0_2,
    val trailingSlot: b2.a0_2?,
    val titleState: g1.k1_2,
    val scrollIndexState: g1.s1_2,
    val scrollOffsetState: g1.s1_2,
    val selectionState: g1.k1_2,
    val typeState: g1.k1_2,
    val countState: g1.k1_2,
    val pageState: g1.k1_2,
    val keyState: g1.k1_2,
    val extraState: g1.k1_2,
    val flagState: g1.k1_2,
    val indexState: g1.s1_2,
    val offsetState: g1.s1_2,
    val selectedState: g1.k1_2,
    val onAllowScroll: () -> Boolean,
    val focusState: g0.e0_2,
    val scope: CoroutineScope,
    val lifecycleOwner: androidx.lifecycle.x_2,
    val contentRenderer: Function3<*, *, *, *>,
    val onItemClick: Function1<*, *>,
    val labelMap: Map<*, *>,
    val focusSectionState: g1.k1_2,
    val firstIndexState: g1.s1_2,
    val firstOffsetState: g1.s1_2,
) : Function3<g0.c_2, g1.o_2, Int, Unit> {
    override fun invoke(p1: g0.c_2, p2: g1.o_2, p3: Int) {
        val composer = p2 as g1.l0_2
        // The block runs only when the change flags in p3 require it or the composer will not
        // skip. Otherwise X() skips the whole group.
        if (composer.U(p3 and 1, (p3 and 0x11) != 16)) {
            val titleStr = title ?: fallbackTitle
            val widthDp = itemWidth.toFloat()
            var targetSlot = currentSlot
            if (hasLayoutMode) {
                // The last focused section decides which slot receives focus
                targetSlot = when ((focusSectionState.value as FocusedSection).ordinal) {
                    // Ordinals are matched by position, so reordering the FocusedSection constants
                    // changes which slot is chosen. Ordinals above 3 keep currentSlot, or
                    // defaultSlot if that is null.
                    0 -> focusedSlot
                    1 -> selectedSlot
                    2 -> pressedSlot
                    3 -> customSlot
                    else -> targetSlot ?: defaultSlot
                }
            } else if (targetSlot == null) {
                targetSlot = defaultSlot
            }
            // The label needs both a collection page and collections enabled. A null page kind
            // gives no label.
            val collectionLabel = if (!disableCollection && (typeState.value as DetailPageKind?) == DetailPageKind.COLLECTION) {
                extraState.value as String?
            } else {
                null
            }
            // The index ignores disableCollection, so it is still read on a disabled collection
            // page. Any other page kind gives 0.
            val collectionIndex = if ((typeState.value as DetailPageKind?) == DetailPageKind.COLLECTION) {
                indexState.h()
            } else {
                0
            }
            // A null page kind counts as no other page, the same as COLLECTION.
            val hasOtherPage = (typeState.value as DetailPageKind?) != null &&
                (typeState.value as DetailPageKind?) != DetailPageKind.COLLECTION
            val titleValue = titleState.value as String?
            val metaId = meta.id
            val empty = g1.n_2.a

            // Each callback is remembered and rebuilt only when one of its captured values changes
            val titleChanged = composer.f(titleState)
            var onTitleChange = composer.R()
            // Comparing with the empty marker also covers the first composition, when nothing is
            // remembered yet.
            if (titleChanged || onTitleChange === empty) {
                onTitleChange = StateSetter(titleState, 10)
                composer.o0(onTitleChange)
            }

            // `or` evaluates every comparison instead of stopping at the first change, so all
            // captured states are checked on every pass.
            val statesChanged = composer.f(scrollIndexState) or composer.f(scrollOffsetState) or
                composer.f(selectionState) or composer.f(typeState) or composer.f(countState) or
                composer.f(pageState) or composer.f(keyState) or composer.f(extraState) or
                composer.f(flagState) or composer.f(indexState) or composer.f(offsetState) or
                composer.f(selectedState) or composer.f(onAllowScroll)
            var statesAction = composer.R()
            if (statesChanged || statesAction === empty) {
                // The whole action is rebuilt if any one of the thirteen captured values changes.
                statesAction = DetailStatesAction(
                    onAllowScroll, scrollIndexState, scrollOffsetState, selectionState, typeState,
                    countState, pageState, keyState, extraState, flagState, indexState, offsetState,
                    selectedState, 3
                )
                composer.o0(statesAction)
            }

            val scrollChanged = composer.f(focusState) or composer.h(scope)
            var scrollHandler = composer.R()
            if (scrollChanged || scrollHandler === empty) {
                scrollHandler = ListScrollHandler(focusState, scope, firstIndexState, firstOffsetState, 0)
                composer.o0(scrollHandler)
            }

            val selectionChanged = composer.f(scrollIndexState) or composer.f(focusState) or
                composer.f(scrollOffsetState) or composer.f(selectedState) or composer.h(lifecycleOwner) or
                composer.f(indexState) or composer.f(typeState) or composer.f(countState) or
                composer.f(pageState) or composer.f(keyState) or composer.f(extraState) or
                composer.f(flagState) or composer.f(contentRenderer)
            var selectionHandler = composer.R()
            // This handler captures contentRenderer and lifecycleOwner, so replacing either one
            // rebuilds it.
            if (selectionChanged || selectionHandler === empty) {
                selectionHandler = ItemSelectionHandler(
                    contentRenderer, lifecycleOwner, focusState, scrollIndexState, scrollOffsetState,
                    selectedState, indexState, typeState, countState, pageState, keyState, extraState,
                    flagState, 0
                )
                composer.o0(selectionHandler)
            }

            val clickChanged = composer.f(onItemClick)
            var clickHandler = composer.R()
            if (clickChanged || clickHandler === empty) {
                clickHandler = ItemClickForwarder(0, onItemClick)
                composer.o0(clickHandler)
            }

            val labelsChanged = composer.f(labelMap)
            var labelLookup = composer.R()
            if (labelsChanged || labelLookup === empty) {
                labelLookup = LabelLookup(labelMap, 0)
                composer.o0(labelLookup)
            }

            CompanySection(
                items, listState, titleStr, widthDp, targetSlot, null, trailingSlot, collectionLabel,
                collectionIndex, hasOtherPage, titleValue, onTitleChange as Function1<*, *>,
                statesAction as Function0<*>, scrollHandler as Function1<*, *>,
                selectionHandler as Function1<*, *>, clickHandler as Function1<*, *>,
                labelLookup as Function1<*, *>, metaId, p2, 1572864, 32
            )
        } else {
            // Nothing changed, so the previous output is kept.
            composer.X()
        }
    }
}
