/*
 * Renders one lazy-list item for the detail screen when the composer cannot skip it. It picks the
 * focus requester for the section and derives collection label, index and page flag from
 * typeState. It then remembers callback objects over the shared states and hands everything to
 * CompanySection. The remembered values are read back by position in the composer's slot table, so
 * the sequence of changed and rememberedValue calls must be the same on every recomposition.
 */
package app.ui.detail

import app.coroutines.StateSetter
import com.sysalin.tv.domain.model.Meta
import kotlinx.coroutines.CoroutineScope

class MetaDetailsSection(
    val title: String?,
    val fallbackTitle: String,
    val itemWidth: Int,
    val hasLayoutMode: Boolean,
    val focusedSlot: androidx.compose.ui.focus.FocusRequester?,
    val pressedSlot: androidx.compose.ui.focus.FocusRequester?,
    val customSlot: androidx.compose.ui.focus.FocusRequester?,
    val selectedSlot: androidx.compose.ui.focus.FocusRequester?,
    val currentSlot: androidx.compose.ui.focus.FocusRequester?,
    val defaultSlot: androidx.compose.ui.focus.FocusRequester?,
    val disableCollection: Boolean,
    val meta: Meta,
    val items: List<*>,
    val listState: androidx.compose.foundation.lazy.LazyListState,
    val trailingSlot: androidx.compose.ui.focus.FocusRequester?,
    val titleState: androidx.compose.runtime.MutableState<Any?>,
    val scrollIndexState: androidx.compose.runtime.MutableIntState,
    val scrollOffsetState: androidx.compose.runtime.MutableIntState,
    val selectionState: androidx.compose.runtime.MutableState<Any?>,
    val typeState: androidx.compose.runtime.MutableState<Any?>,
    val countState: androidx.compose.runtime.MutableState<Any?>,
    val pageState: androidx.compose.runtime.MutableState<Any?>,
    val keyState: androidx.compose.runtime.MutableState<Any?>,
    val extraState: androidx.compose.runtime.MutableState<Any?>,
    val flagState: androidx.compose.runtime.MutableState<Any?>,
    val indexState: androidx.compose.runtime.MutableIntState,
    val offsetState: androidx.compose.runtime.MutableIntState,
    val selectedState: androidx.compose.runtime.MutableState<Any?>,
    val onAllowScroll: () -> Unit,
    val focusState: androidx.compose.foundation.lazy.LazyListState,
    val scope: CoroutineScope,
    val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    val contentRenderer: Function3<*, *, *, *>,
    val onItemClick: Function1<*, *>,
    val labelMap: Map<*, *>,
    val focusSectionState: androidx.compose.runtime.MutableState<Any?>,
    val firstIndexState: androidx.compose.runtime.MutableIntState,
    val firstOffsetState: androidx.compose.runtime.MutableIntState,
) : Function3<androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(p1: androidx.compose.foundation.lazy.LazyItemScope, p2: androidx.compose.runtime.Composer, p3: Int) {
        val composer = p2 as androidx.compose.runtime.Composer
        // The block runs only when the change flags in p3 require it or the composer will not
        // skip. Otherwise skipToGroupEnd() skips the whole group.
        if (androidx.compose.runtime.bridge.shouldExecute(composer, (p3 and 0x11) != 16, p3 and 1)) {
            val titleStr = title ?: fallbackTitle
            val widthDp = itemWidth.toFloat()
            // currentSlot is the starting choice.
            var targetSlot = currentSlot
            // With hasLayoutMode the state must hold a non-null CastMoreLikeTab, or the cast
            // fails. A null slot chosen for ordinals 0 to 3 is passed on as null, because
            // defaultSlot is the fallback only for other ordinals.
            if (hasLayoutMode) {
                // The last focused section decides which slot receives focus
                targetSlot = when ((focusSectionState.value as CastMoreLikeTab).ordinal) {
                    0 -> focusedSlot
                    1 -> selectedSlot
                    2 -> pressedSlot
                    3 -> customSlot
                    else -> targetSlot ?: defaultSlot
                }
            } else if (targetSlot == null) {
                targetSlot = defaultSlot
            }
            // The label needs both collections enabled and a COLLECTION type. A null type never
            // matches.
            val collectionLabel = if (!disableCollection && (typeState.value as RowType2?) == RowType2.COLLECTION) {
                extraState.value as String?
            } else {
                null
            }
            // The index ignores disableCollection, so it still carries indexState when the label
            // above is suppressed.
            val collectionIndex = if ((typeState.value as RowType2?) == RowType2.COLLECTION) {
                indexState.intValue
            } else {
                0
            }
            // True for any non-null type other than COLLECTION. A null type gives false.
            val hasOtherPage = (typeState.value as RowType2?) != null &&
                (typeState.value as RowType2?) != RowType2.COLLECTION
            // Null is allowed here and is passed through as is.
            val titleValue = titleState.value as Boolean?
            val metaId = meta.id
            // Composer.Empty marks a slot that has never been remembered, so the first composition
            // always builds each callback.
            val empty = androidx.compose.runtime.Composer.Empty

            // Each callback is remembered and rebuilt only when one of its captured values changes
            val titleChanged = composer.changed(titleState)
            var onTitleChange = composer.rememberedValue()
            if (titleChanged || onTitleChange === empty) {
                onTitleChange = StateSetter(titleState, 10)
                composer.updateRememberedValue(onTitleChange)
            }

            // The non-short-circuit or makes every changed call run. Each call consumes a slot, so
            // skipping one with a short-circuit would shift the slots read by the later remembered
            // values.
            val statesChanged = composer.changed(scrollIndexState) or composer.changed(scrollOffsetState) or
                composer.changed(selectionState) or composer.changed(typeState) or composer.changed(countState) or
                composer.changed(pageState) or composer.changed(keyState) or composer.changed(extraState) or
                composer.changed(flagState) or composer.changed(indexState) or composer.changed(offsetState) or
                composer.changed(selectedState) or composer.changed(onAllowScroll)
            var statesAction = composer.rememberedValue()
            if (statesChanged || statesAction === empty) {
                statesAction = ScreenActionLambda(
                    onAllowScroll, scrollIndexState, scrollOffsetState, selectionState, typeState,
                    countState, pageState, keyState, extraState, flagState, indexState, offsetState,
                    selectedState, 3
                )
                composer.updateRememberedValue(statesAction)
            }

            // The scope is compared by instance, and focusState by the composer's changed check.
            val scrollChanged = composer.changed(focusState) or composer.changedInstance(scope)
            var scrollHandler = composer.rememberedValue()
            if (scrollChanged || scrollHandler === empty) {
                // The handler uses focusState, not listState, together with the first-index and
                // first-offset states.
                scrollHandler = ListScrollHandler(focusState, scope, firstIndexState, firstOffsetState, 0)
                composer.updateRememberedValue(scrollHandler)
            }

            // This key set differs from the one above: it adds focusState, lifecycleOwner and
            // contentRenderer and leaves out onAllowScroll. A change in only onAllowScroll
            // therefore leaves this handler in place.
            val selectionChanged = composer.changed(scrollIndexState) or composer.changed(focusState) or
                composer.changed(scrollOffsetState) or composer.changed(selectedState) or composer.changedInstance(lifecycleOwner) or
                composer.changed(indexState) or composer.changed(typeState) or composer.changed(countState) or
                composer.changed(pageState) or composer.changed(keyState) or composer.changed(extraState) or
                composer.changed(flagState) or composer.changed(contentRenderer)
            var selectionHandler = composer.rememberedValue()
            if (selectionChanged || selectionHandler === empty) {
                selectionHandler = ItemSelectionHandler(
                    contentRenderer, lifecycleOwner, focusState, scrollIndexState, scrollOffsetState,
                    selectedState, indexState, typeState, countState, pageState, keyState, extraState,
                    flagState, 0
                )
                composer.updateRememberedValue(selectionHandler)
            }

            val clickChanged = composer.changed(onItemClick)
            var clickHandler = composer.rememberedValue()
            if (clickChanged || clickHandler === empty) {
                clickHandler = ItemClickForwarder(0, onItemClick)
                composer.updateRememberedValue(clickHandler)
            }

            val labelsChanged = composer.changed(labelMap)
            var labelLookup = composer.rememberedValue()
            if (labelsChanged || labelLookup === empty) {
                labelLookup = LabelLookup(labelMap, 0)
                composer.updateRememberedValue(labelLookup)
            }

            // The remembered objects are cast back to function types, and p2 is forwarded as the
            // composer.
            CompanySection(
                items, listState, titleStr, widthDp, targetSlot, null, trailingSlot, collectionLabel,
                collectionIndex, hasOtherPage, titleValue, onTitleChange as Function1<*, *>,
                statesAction as Function0<*>, scrollHandler as Function1<*, *>,
                selectionHandler as Function1<*, *>, clickHandler as Function1<*, *>,
                labelLookup as Function1<*, *>, metaId, p2, 1572864, 32
            )
        } else {
            // The item keeps its previous output when the group is skipped.
            composer.skipToGroupEnd()
        }
    }
}
