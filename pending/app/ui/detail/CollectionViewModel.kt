package app.ui.detail

import app.util.DateParser
import app.home.ContentItem
import app.home.ContentItem.InProgressItem
import app.home.ContentItem.NextUp
import app.home.Record
import h3.f0_2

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
                (p2 as androidx.compose.foundation.lazy.LazyListState).e.b.h(),
                p2.e.c.h()
            )

            5 -> listOf(
                (p2 as androidx.compose.foundation.lazy.LazyListState).e.b.h(),
                p2.e.c.h()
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
                val timeText = p1 as h0.t_2
                val i = p2 as Int
                // The result depends on neither argument, though a p1 of another type still fails
                // the cast.
                return h0.c_2(a.a_2.a(1))
            }

            9 -> listOf(
                (p2 as h0.x_2).d.b.h(),
                p2.d.c.h()
            )

            // The first element is stored raw, the second through a saver with the same scope.
            10 -> arrayListOf(
                (p2 as h3.g_2).e,
                f0_2.a(
                    p2.c,
                    f0_2.a,
                    p1 as t1.a_2
                )
            )

            11 -> (p2 as s3.l).a
            12 -> arrayListOf(
                (p2 as s3.p_2).a,
                p2.b
            )

            13 -> {
                val saverScope = p1 as t1.a_2
                val textIndent = p2 as s3.q_2
                val textUnitSaver = f0_2.v
                // Both indent values go through the same saver, a before b.
                arrayListOf(
                    f0_2.a(
                        t3.p_2(textIndent.a),
                        textUnitSaver,
                        saverScope
                    ),
                    f0_2.a(
                        t3.p_2(textIndent.b),
                        textUnitSaver,
                        saverScope
                    )
                )
            }

            14 -> (p2 as androidx.compose.ui.text.font.FontWeight).c
            // The first element is stored raw, the second through f0_2.i with the same scope.
            15 -> arrayListOf(
                (p2 as h3.l).a,
                f0_2.a(
                    (p2 as h3.l).b,
                    f0_2.i,
                    p1 as t1.a_2
                )
            )

            16 -> (p2 as s3.a_2).a
            17 -> {
                val rangeSaver = f0_2.b
                val saverScope = p1 as t1.a_2
                val items = p2 as List<h3.e_2>
                // Presized to the input. Order is kept, and an empty list yields an empty list.
                val result = ArrayList<Any?>(items.size)
                var index = 0
                val size = items.size
                while (index < size) {
                    result.add(
                        f0_2.a(items[index], rangeSaver, saverScope)
                    )
                    index++
                }
                result
            }

            18 -> {
                val saverScope = p1 as t1.a_2
                val textRange = p2 as h3.q0_2
                // The Long holds two ints, high 32 bits first and low 32 bits second. For example,
                // 0x0000000500000009 gives [5, 9].
                arrayListOf(
                    (textRange.a shr 32).toInt(),
                    (textRange.a and 0xffffffffL).toInt()
                )
            }

            19 -> {
                val saverScope = p1 as t1.a_2
                val shadow = p2 as d2.v0_2
                val colorSaver = f0_2.p
                val offsetSaver = f0_2.x
                // Saves a, b and c in that order, the first two through their savers and c
                // unchanged.
                arrayListOf(
                    f0_2.a(
                        d2.z_2(shadow.a),
                        colorSaver,
                        saverScope
                    ),
                    f0_2.a(
                        c2.b_2(shadow.b),
                        offsetSaver,
                        saverScope
                    ),
                    shadow.c
                )
            }

            20 -> (p2 as s3.k_2).a
            21 -> (p2 as s3.m_2).a
            22 -> (p2 as s3.d_2).a
            23 -> (p2 as l3.p_2).a
            24 -> (p2 as l3.q_2).a
            25 -> {
                val saverScope = p1 as t1.a_2
                val textUnit = p2 as t3.p_2?
                if (textUnit != null && t3.p_2.a(textUnit.a, t3.p_2.c)) false
                else arrayListOf(
                    t3.p_2.d(textUnit!!.a),
                    f0_2.a(
                        t3.q_2(t3.p_2.c(textUnit.a)),
                        f0_2.w,
                        saverScope
                    )
                )
            }

            // Same layout as kind 15: raw first element, second through f0_2.i.
            26 -> arrayListOf(
                (p2 as h3.k_2).a,
                f0_2.a(
                    (p2 as h3.k_2).b,
                    f0_2.i,
                    p1 as t1.a_2
                )
            )

            27 -> {
                val saverScope = p1 as t1.a_2
                val unitType = (p2 as t3.q_2).a
                // Only these two unit values map to 0 and 1; every other value saves as false.
                if (t3.q_2.a(unitType, 8589934592L)) {
                    0
                } else if (t3.q_2.a(unitType, 4294967296L)) {
                    1
                } else {
                    false
                }
            }

            28 -> {
                val saverScope = p1 as t1.a_2
                val packedOffset = p2 as c2.b_2?
                if (packedOffset != null && c2.b_2.b(packedOffset.a, 9205357640488583168L)) {
                    false
                } else {
                    arrayListOf(
                        Float.fromBits((packedOffset!!.a shr 32).toInt()),
                        Float.fromBits((packedOffset.a and 0xffffffffL).toInt())
                    )
                }
            }

            else /* 29 */ -> {
                val saverScope = p1 as t1.a_2
                val range = p2 as h3.e_2
                val annotation = range.a
                val type: h3.i_2 = when (annotation) {
                    is h3.u_2 -> {
                        h3.i_2.Paragraph
                    }

                    is h3.h0_2 -> {
                        h3.i_2.Span
                    }

                    is h3.t0_2 -> {
                        h3.i_2.VerbatimTts
                    }

                    is h3.s0_2 -> {
                        h3.i_2.Url
                    }

                    is h3.l -> {
                        h3.i_2.Link
                    }

                    is h3.k_2 -> {
                        h3.i_2.Clickable
                    }

                    is h3.j0_2 -> {
                        h3.i_2.String
                    }

                    else -> {
                        // Any other annotation type throws here, before anything is saved.
                        throw UnsupportedOperationException()
                    }
                }
                val kindVal = when (type) {
                    h3.i_2.Paragraph -> {
                        f0_2.a(
                            annotation as h3.u_2,
                            f0_2.g,
                            saverScope
                        )
                    }

                    h3.i_2.Span -> {
                        f0_2.a(
                            annotation as h3.h0_2,
                            f0_2.h,
                            saverScope
                        )
                    }

                    h3.i_2.VerbatimTts -> {
                        f0_2.a(
                            annotation as h3.t0_2,
                            f0_2.c,
                            saverScope
                        )
                    }

                    h3.i_2.Url -> {
                        f0_2.a(
                            annotation as h3.s0_2,
                            f0_2.d,
                            saverScope
                        )
                    }

                    h3.i_2.Link -> {
                        f0_2.a(
                            annotation as h3.l,
                            f0_2.e,
                            saverScope
                        )
                    }

                    h3.i_2.Clickable -> {
                        f0_2.a(
                            annotation as h3.k_2,
                            f0_2.f,
                            saverScope
                        )
                    }

                    // String annotations store their raw value with no saver.
                    h3.i_2.String -> (annotation as h3.j0_2).a
                }
                // Element order is type, saved annotation, then range.b, range.c and range.d.
                // Restoring must read the same positions.
                arrayListOf(type, kindVal, range.b, range.c, range.d)
            }
        }
    }
}
