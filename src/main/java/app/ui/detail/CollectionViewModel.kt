package app.ui.detail

import app.util.DateParser
import app.home.ContentItem
import app.home.InProgressItem
import app.home.NextUp
import app.home.Record

class CollectionViewModel(
    val kind: Int,
    marker: Byte
) : Function2<Any?, Any?, Any?> {

    // The single-argument form always selects the first variant.
    constructor(ignored: Int) : this(0, 0)

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {

            0 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                p2 as Int
                DetailComposables.detailContent(androidx.compose.runtime.bridge.updateChangedFlags(1), composer)
                return Unit
            }

            1 -> {
                val contentItem1 = p1 as ContentItem
                val contentItem2 = p2 as ContentItem
                // InProgressItem contributes no date. A ContentItem that is neither subtype throws
                // NoWhenBranchMatchedException.
                val date1 = DateParser.parseDate(
                    (if ((contentItem1 is InProgressItem)) null else if ((contentItem1 is NextUp)) (contentItem1 as NextUp).info.released else throw NoWhenBranchMatchedException())
                )
                val date2 = DateParser.parseDate(
                    (if ((contentItem2 is InProgressItem)) null else if ((contentItem2 is NextUp)) (contentItem2 as NextUp).info.released else throw NoWhenBranchMatchedException())
                )
                // Null dates sort after any parsed date, and two nulls compare equal. For example,
                // a NextUp with a release date against an InProgressItem gives -1, so the NextUp
                // comes first.
                if (date1 == null && date2 == null) 0 else if (date1 == null) 1 else if (date2 == null) -1 else date1.compareTo(
                    date2
                )
            }

            2 -> {
                val contentItem1 = p1 as ContentItem
                val contentItem2 = p2 as ContentItem
                // Unlike kind 1, any item that is not a NextUp just yields a null date instead of
                // throwing.
                val date1 = DateParser.parseDate(
                    (contentItem1 as? NextUp)?.info?.released
                )
                val date2 = DateParser.parseDate(
                    (contentItem2 as? NextUp)?.info?.released
                )
                if (date1 == null && date2 == null) 0 else if (date1 == null) 1 else if (date2 == null) -1 else date1.compareTo(
                    date2
                )
            }

            3 -> {
                val record1 = p1 as Record
                val record2 = p2 as Record
                // Items are compared by count only, so two records whose lists differ only in
                // content still compare equal.
                record1.id == record2.id && record1.title == record2.title && record1.subtitle == record2.subtitle
                        && record1.kind == record2.kind && record1.position == record2.position
                        && record1.count == record2.count && record1.selected == record2.selected
                        && record1.description == record2.description && record1.items.size == record2.items.size
            }

            // p1 is ignored; kinds 4 and 5 run the same code.
            4 -> listOf(
                (p2 as androidx.compose.foundation.lazy.LazyListState).firstVisibleItemIndex,
                p2.firstVisibleItemScrollOffset
            )

            5 -> listOf(
                (p2 as androidx.compose.foundation.lazy.LazyListState).firstVisibleItemIndex,
                p2.firstVisibleItemScrollOffset
            )

            6 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                val composerImpl = composer
                // skips the group when nothing changed
                if (!androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 3) != 2, changed and 1)) {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            7 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                val composerImpl = composer
                if (!androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 3) != 2, changed and 1)) {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            8 -> {
                val timeText = p1 as androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
                val i = p2 as Int
                // The result depends on neither argument, though a p1 of another type still fails
                // the cast.
                return androidx.compose.foundation.lazy.grid.GridItemSpan(1)
            }

            9 -> listOf(
                (p2 as androidx.compose.foundation.lazy.grid.LazyGridState).firstVisibleItemIndex,
                p2.firstVisibleItemScrollOffset
            )

            // The first element is stored raw, the second through a saver with the same scope (the library's own
            // block, through the bridge).
            10 -> androidx.compose.ui.text.bridge.SaversBridge.save("AnnotatedStringSaver", p1 as androidx.compose.runtime.saveable.SaverScope, p2 as androidx.compose.ui.text.AnnotatedString)

            11 -> (p2 as androidx.compose.ui.text.style.TextDecoration).mask
            12 -> arrayListOf(
                (p2 as androidx.compose.ui.text.style.TextGeometricTransform).scaleX,
                p2.skewX
            )

            // Both indent values go through the same saver, a before b (the library's own block).
            13 -> androidx.compose.ui.text.bridge.SaversBridge.save("TextIndentSaver", p1 as androidx.compose.runtime.saveable.SaverScope, p2 as androidx.compose.ui.text.style.TextIndent)

            14 -> (p2 as androidx.compose.ui.text.font.FontWeight).weight
            // The first element is stored raw, the second through TextLinkStylesSaver with the same scope (the
            // library's own block).
            15 -> androidx.compose.ui.text.bridge.SaversBridge.save("LinkSaver", p1 as androidx.compose.runtime.saveable.SaverScope, p2 as androidx.compose.ui.text.LinkAnnotation.Url)

            16 -> (p2 as androidx.compose.ui.text.style.BaselineShift).multiplier
            // Presized to the input. Order is kept, and an empty list yields an empty list (the library's own block).
            17 -> androidx.compose.ui.text.bridge.SaversBridge.save("AnnotationRangeListSaver", p1 as androidx.compose.runtime.saveable.SaverScope, p2 as List<*>)

            18 -> {
                val saverScope = p1 as androidx.compose.runtime.saveable.SaverScope
                val textRange = p2 as androidx.compose.ui.text.TextRange
                // Start first and end second. For example, the range from 5 to 9 gives [5, 9].
                arrayListOf(
                    textRange.start,
                    textRange.end
                )
            }

            // Saves color, offset and blur radius in that order, the first two through their savers (the library's
            // own block).
            19 -> androidx.compose.ui.text.bridge.SaversBridge.save("ShadowSaver", p1 as androidx.compose.runtime.saveable.SaverScope, p2 as androidx.compose.ui.graphics.Shadow)

            20 -> (p2 as androidx.compose.ui.text.style.TextAlign).value
            21 -> (p2 as androidx.compose.ui.text.style.TextDirection).value
            22 -> (p2 as androidx.compose.ui.text.style.Hyphens).value
            23 -> (p2 as androidx.compose.ui.text.font.FontStyle).value
            24 -> (p2 as androidx.compose.ui.text.font.FontSynthesis).value
            // An unspecified unit saves as false; any other as its value and type (the library's own block).
            25 -> androidx.compose.ui.text.bridge.SaversBridge.save("TextUnitSaver", p1 as androidx.compose.runtime.saveable.SaverScope, p2 as androidx.compose.ui.unit.TextUnit)

            // Same layout as kind 15: raw first element, second through TextLinkStylesSaver (the library's own block).
            26 -> androidx.compose.ui.text.bridge.SaversBridge.save("ClickableSaver", p1 as androidx.compose.runtime.saveable.SaverScope, p2 as androidx.compose.ui.text.LinkAnnotation.Clickable)

            27 -> {
                val saverScope = p1 as androidx.compose.runtime.saveable.SaverScope
                val unitType = p2 as androidx.compose.ui.unit.TextUnitType
                // Only these two unit values map to 0 and 1; every other value saves as false.
                if (unitType == androidx.compose.ui.unit.TextUnitType.Em) {
                    0
                } else if (unitType == androidx.compose.ui.unit.TextUnitType.Sp) {
                    1
                } else {
                    false
                }
            }

            28 -> {
                val saverScope = p1 as androidx.compose.runtime.saveable.SaverScope
                val packedOffset = p2 as androidx.compose.ui.geometry.Offset?
                if (packedOffset != null && packedOffset == androidx.compose.ui.geometry.Offset.Unspecified) {
                    false
                } else {
                    arrayListOf(
                        Float.fromBits((packedOffset!!.packedValue shr 32).toInt()),
                        Float.fromBits((packedOffset.packedValue and 0xffffffffL).toInt())
                    )
                }
            }

            // Element order is type, saved annotation, then range.start, range.end and range.tag; an annotation of
            // another type throws before anything is saved (the library's own block).
            else /* 29 */ -> androidx.compose.ui.text.bridge.SaversBridge.save("AnnotationRangeSaver", p1 as androidx.compose.runtime.saveable.SaverScope, p2 as androidx.compose.ui.text.AnnotatedString.Range<*>)
        }
    }
}
