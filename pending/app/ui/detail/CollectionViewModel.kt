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
                val composerImpl = composer as androidx.compose.runtime.Composer
                // skips the group when nothing changed
                if (!androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 3) != 2, changed and 1)) {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            7 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                val composerImpl = composer as androidx.compose.runtime.Composer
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

            // The first element is stored raw, the second through a saver with the same scope.
            10 -> arrayListOf(
                (p2 as androidx.compose.ui.text.AnnotatedString).text,
                androidx.compose.ui.text.save(
                    p2.c,
                    f0_2.a,
                    p1 as androidx.compose.runtime.saveable.SaverScope
                )
            )

            11 -> (p2 as androidx.compose.ui.text.style.TextDecoration).mask
            12 -> arrayListOf(
                (p2 as androidx.compose.ui.text.style.TextGeometricTransform).scaleX,
                p2.skewX
            )

            13 -> {
                val saverScope = p1 as androidx.compose.runtime.saveable.SaverScope
                val textIndent = p2 as androidx.compose.ui.text.style.TextIndent
                val textUnitSaver = androidx.compose.ui.unit.TextUnit.Saver
                // Both indent values go through the same saver, a before b.
                arrayListOf(
                    androidx.compose.ui.text.save(
                        textIndent.firstLine,
                        textUnitSaver,
                        saverScope
                    ),
                    androidx.compose.ui.text.save(
                        textIndent.restLine,
                        textUnitSaver,
                        saverScope
                    )
                )
            }

            14 -> (p2 as androidx.compose.ui.text.font.FontWeight).weight
            // The first element is stored raw, the second through TextLinkStylesSaver with the same scope.
            15 -> arrayListOf(
                (p2 as androidx.compose.ui.text.LinkAnnotation.Url).url,
                androidx.compose.ui.text.save(
                    (p2 as androidx.compose.ui.text.LinkAnnotation.Url).styles,
                    androidx.compose.ui.text.TextLinkStylesSaver,
                    p1 as androidx.compose.runtime.saveable.SaverScope
                )
            )

            16 -> (p2 as androidx.compose.ui.text.style.BaselineShift).multiplier
            17 -> {
                val rangeSaver = f0_2.b
                val saverScope = p1 as androidx.compose.runtime.saveable.SaverScope
                val items = p2 as List<androidx.compose.ui.text.AnnotatedString.Range<*>>
                // Presized to the input. Order is kept, and an empty list yields an empty list.
                val result = ArrayList<Any?>(items.size)
                var index = 0
                val size = items.size
                while (index < size) {
                    result.add(
                        androidx.compose.ui.text.save(items[index], rangeSaver, saverScope)
                    )
                    index++
                }
                result
            }

            18 -> {
                val saverScope = p1 as androidx.compose.runtime.saveable.SaverScope
                val textRange = p2 as androidx.compose.ui.text.TextRange
                // Start first and end second. For example, the range from 5 to 9 gives [5, 9].
                arrayListOf(
                    textRange.start,
                    textRange.end
                )
            }

            19 -> {
                val saverScope = p1 as androidx.compose.runtime.saveable.SaverScope
                val shadow = p2 as androidx.compose.ui.graphics.Shadow
                val colorSaver = androidx.compose.ui.graphics.Color.Saver
                val offsetSaver = androidx.compose.ui.geometry.Offset.Saver
                // Saves a, b and c in that order, the first two through their savers and c
                // unchanged.
                arrayListOf(
                    androidx.compose.ui.text.save(
                        shadow.color,
                        colorSaver,
                        saverScope
                    ),
                    androidx.compose.ui.text.save(
                        shadow.offset,
                        offsetSaver,
                        saverScope
                    ),
                    shadow.blurRadius
                )
            }

            20 -> (p2 as androidx.compose.ui.text.style.TextAlign).value
            21 -> (p2 as androidx.compose.ui.text.style.TextDirection).value
            22 -> (p2 as androidx.compose.ui.text.style.Hyphens).value
            23 -> (p2 as androidx.compose.ui.text.font.FontStyle).value
            24 -> (p2 as androidx.compose.ui.text.font.FontSynthesis).value
            25 -> {
                val saverScope = p1 as androidx.compose.runtime.saveable.SaverScope
                val textUnit = p2 as androidx.compose.ui.unit.TextUnit?
                if (textUnit != null && textUnit == androidx.compose.ui.unit.TextUnit.Unspecified) false
                else arrayListOf(
                    textUnit!!.value,
                    androidx.compose.ui.text.save(
                        textUnit.type,
                        androidx.compose.ui.text.TextUnitTypeSaver,
                        saverScope
                    )
                )
            }

            // Same layout as kind 15: raw first element, second through TextLinkStylesSaver.
            26 -> arrayListOf(
                (p2 as androidx.compose.ui.text.LinkAnnotation.Clickable).tag,
                androidx.compose.ui.text.save(
                    (p2 as androidx.compose.ui.text.LinkAnnotation.Clickable).styles,
                    androidx.compose.ui.text.TextLinkStylesSaver,
                    p1 as androidx.compose.runtime.saveable.SaverScope
                )
            )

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

            else /* 29 */ -> {
                val saverScope = p1 as androidx.compose.runtime.saveable.SaverScope
                val range = p2 as androidx.compose.ui.text.AnnotatedString.Range<*>
                val annotation = range.item
                val type: androidx.compose.ui.text.AnnotationType = when (annotation) {
                    is androidx.compose.ui.text.ParagraphStyle -> {
                        androidx.compose.ui.text.AnnotationType.Paragraph
                    }

                    is androidx.compose.ui.text.SpanStyle -> {
                        androidx.compose.ui.text.AnnotationType.Span
                    }

                    is androidx.compose.ui.text.VerbatimTtsAnnotation -> {
                        androidx.compose.ui.text.AnnotationType.VerbatimTts
                    }

                    is androidx.compose.ui.text.UrlAnnotation -> {
                        androidx.compose.ui.text.AnnotationType.Url
                    }

                    is androidx.compose.ui.text.LinkAnnotation.Url -> {
                        androidx.compose.ui.text.AnnotationType.Link
                    }

                    is androidx.compose.ui.text.LinkAnnotation.Clickable -> {
                        androidx.compose.ui.text.AnnotationType.Clickable
                    }

                    is androidx.compose.ui.text.StringAnnotation -> {
                        androidx.compose.ui.text.AnnotationType.String
                    }

                    else -> {
                        // Any other annotation type throws here, before anything is saved.
                        throw UnsupportedOperationException()
                    }
                }
                val kindVal = when (type) {
                    androidx.compose.ui.text.AnnotationType.Paragraph -> {
                        androidx.compose.ui.text.save(
                            annotation as androidx.compose.ui.text.ParagraphStyle,
                            androidx.compose.ui.text.ParagraphStyleSaver,
                            saverScope
                        )
                    }

                    androidx.compose.ui.text.AnnotationType.Span -> {
                        androidx.compose.ui.text.save(
                            annotation as androidx.compose.ui.text.SpanStyle,
                            androidx.compose.ui.text.SpanStyleSaver,
                            saverScope
                        )
                    }

                    androidx.compose.ui.text.AnnotationType.VerbatimTts -> {
                        androidx.compose.ui.text.save(
                            annotation as androidx.compose.ui.text.VerbatimTtsAnnotation,
                            androidx.compose.ui.text.VerbatimTtsAnnotationSaver,
                            saverScope
                        )
                    }

                    androidx.compose.ui.text.AnnotationType.Url -> {
                        androidx.compose.ui.text.save(
                            annotation as androidx.compose.ui.text.UrlAnnotation,
                            androidx.compose.ui.text.UrlAnnotationSaver,
                            saverScope
                        )
                    }

                    androidx.compose.ui.text.AnnotationType.Link -> {
                        androidx.compose.ui.text.save(
                            annotation as androidx.compose.ui.text.LinkAnnotation.Url,
                            androidx.compose.ui.text.LinkSaver,
                            saverScope
                        )
                    }

                    androidx.compose.ui.text.AnnotationType.Clickable -> {
                        androidx.compose.ui.text.save(
                            annotation as androidx.compose.ui.text.LinkAnnotation.Clickable,
                            androidx.compose.ui.text.ClickableSaver,
                            saverScope
                        )
                    }

                    // String annotations store their raw value with no saver.
                    androidx.compose.ui.text.AnnotationType.String -> (annotation as androidx.compose.ui.text.StringAnnotation).value
                }
                // Element order is type, saved annotation, then range.start, range.end and range.tag.
                // Restoring must read the same positions.
                arrayListOf(type, kindVal, range.start, range.end, range.tag)
            }
        }
    }
}
