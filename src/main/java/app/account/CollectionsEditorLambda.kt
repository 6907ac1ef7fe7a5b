/*
 * Maps caseIndex to one of two kinds of two-argument callback for the collections editor. Cases 0
 * to 5 turn a list position and an item into a key. Every higher case draws a small piece of
 * button content through a Compose Composer. Each key case casts its first argument to Int and its
 * second to the item type, so a wrong pair fails at the cast. Each content case reads its changed
 * flags and draws its Text or Icon only when shouldExecute allows it; otherwise it calls
 * skipToGroupEnd. No state is kept between calls: caseIndex, fixed at construction, is the only
 * input besides the two arguments.
 */
package app.account

import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Search
import app.ui.AvailableCatalog
import app.ui.CollectionSourceKeys
import app.ui.theme.AppColors
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import com.sysalin.tv.domain.model.Channel
import com.sysalin.tv.domain.model.Collection
import com.sysalin.tv.domain.model.CollectionFolder
import com.sysalin.tv.domain.model.CollectionSource
import com.richflix.tv.R

// List keys and composable button contents of the collections editor, selected by caseIndex.
class CollectionsEditorLambda(@JvmField val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Returns a String or other key object for cases 0 to 5 and Unit for every other case. The
     * result type is Any? because one class serves both shapes, so a caller must know which kind
     * of caseIndex it built.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // caseIndex is checked once per call. Any value outside 0 to 28, including a negative one,
        // falls to the final branch and renders the delete confirmation text.
        return when (caseIndex) {
            // Builds the key from the position and the channel id, joined by a colon. With index 3
            // and a channel whose id is 42 the key is 3:42, so one channel listed at two positions
            // still gets two distinct keys.
            0 -> {
                val index = p1 as Int
                val channel = p2 as Channel
                "$index:${channel.id}"
            }

            // Joins the position, addon id, type and catalog id with underscores. For index 2,
            // addon id addon1, type movie and catalog id top, the key is 2_addon1_movie_top.
            1 -> {
                val index = p1 as Int
                val catalog = p2 as AvailableCatalog
                "${index}_${catalog.addonId}_${catalog.type}_${catalog.catalogId}"
            }

            2 -> {
                // The position is cast but never used, so the key depends only on the source. A
                // non-Int first argument still makes this cast throw.
                p1 as Int
                val source = p2 as CollectionSource
                // The key text comes from CollectionSourceKeys.keyFor, so any two sources for
                // which it returns the same value share one key.
                CollectionSourceKeys.keyFor(source)
            }

            3 -> {
                p1 as Int
                // The genre string itself is the key and the position is ignored, so two equal
                // genre strings yield the same key.
                val genre = p2 as String
                genre
            }

            4 -> {
                p1 as Int
                val folder = p2 as CollectionFolder
                // The folder id alone is the key, with no position prefix, so it stays the same
                // when the folder moves.
                folder.id
            }

            5 -> {
                p1 as Int
                val collection = p2 as Collection
                // The collection id alone is the key, so it does not change when the collection
                // moves to another position in the list.
                collection.id
            }

            // From this case on, the arguments are a Composer and an Int of changed flags, and the
            // result is Unit. The key cases above never touch a composer.
            6 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                // Only the two lowest bits of changed are read. With changed 2, (2 and 3) == 2, so
                // the first argument to shouldExecute is false. With changed 0 or 3 it is true.
                // The low bit, changed and 1, goes in as the second argument.
                val changed = p2 as Int
                val composerImpl = composer
                // Skips the content when nothing changed since the last composition.
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 3) != 2, changed and 1)) {
                    // The label is read through stringResource on each run, so it comes from the
                    // resources current at composition. Every other Text argument is the same
                    // literal in each case of this class, and only the string differs.
                    androidx.compose.material3.bridge.TextBridge.Text(androidx.compose.ui.res.bridge.stringResource(R.string.collections_editor_done, composer, 0), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    // This branch runs when shouldExecute returns false. It lets the composer pass
                    // over the content drawn on an earlier run instead of drawing the Text again.
                    composerImpl.skipToGroupEnd()
                }
                // Unit is returned on both branches, so a content case gives its caller no result
                // to use.
                Unit
            }

            // Cancel label. Cases 16 and 28 draw exactly the same content, so choosing among those
            // indexes changes nothing on screen.
            7 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 3) != 2, changed and 1)) {
                    androidx.compose.material3.bridge.TextBridge.Text(androidx.compose.ui.res.bridge.stringResource(R.string.collections_cancel, composer, 0), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            8 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 3) != 2, changed and 1)) {
                    // This add label is an icon, then a gap of AppSpacing.small, then the
                    // text. Cases 9, 11 and 15 follow the same order and differ only in the string
                    // resource.
                    androidx.tv.material3.bridge.IconBridge.Icon(androidx.compose.material.icons.Icons.Filled.Add, androidx.compose.ui.res.bridge.stringResource(R.string.cd_add, composer, 0), null, 0L, composer, 0, 12)
                    // The gap width is read from AppSpacing.small on each run. Cases 8, 9, 11, 15,
                    // 21 and 23 all use it, so changing that value widens or narrows all six
                    // labels at once.
                    val spacing = AppSpacing.small.value
                    // The Spacer sits between Icon and Text, so the width modifier on an empty
                    // Modifier is the only space this label puts between them.
                    androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(androidx.compose.foundation.layout.bridge.width(androidx.compose.ui.Modifier.Companion, spacing), composer, 0)
                    androidx.compose.material3.bridge.TextBridge.Text(androidx.compose.ui.res.bridge.stringResource(R.string.collections_editor_add_tmdb_source, composer, 0), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            // Label for the add_trakt_source string. Its icon's content description is the cd_add
            // string, as in case 8.
            9 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 3) != 2, changed and 1)) {
                    androidx.tv.material3.bridge.IconBridge.Icon(androidx.compose.material.icons.Icons.Filled.Add, androidx.compose.ui.res.bridge.stringResource(R.string.cd_add, composer, 0), null, 0L, composer, 0, 12)
                    val spacing = AppSpacing.small.value
                    androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(androidx.compose.foundation.layout.bridge.width(androidx.compose.ui.Modifier.Companion, spacing), composer, 0)
                    androidx.compose.material3.bridge.TextBridge.Text(androidx.compose.ui.res.bridge.stringResource(R.string.collections_editor_add_trakt_source, composer, 0), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            // Save label. Case 14 draws identical content.
            10 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 3) != 2, changed and 1)) {
                    androidx.compose.material3.bridge.TextBridge.Text(androidx.compose.ui.res.bridge.stringResource(R.string.collections_editor_save, composer, 0), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            // Catalog add label, laid out like case 8 but with its own text.
            11 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 3) != 2, changed and 1)) {
                    androidx.tv.material3.bridge.IconBridge.Icon(androidx.compose.material.icons.Icons.Filled.Add, androidx.compose.ui.res.bridge.stringResource(R.string.cd_add, composer, 0), null, 0L, composer, 0, 12)
                    val spacing = AppSpacing.small.value
                    androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(androidx.compose.foundation.layout.bridge.width(androidx.compose.ui.Modifier.Companion, spacing), composer, 0)
                    androidx.compose.material3.bridge.TextBridge.Text(androidx.compose.ui.res.bridge.stringResource(R.string.collections_editor_add_catalog, composer, 0), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            // Back label. Cases 13, 20 and 22 are identical to it.
            12 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 3) != 2, changed and 1)) {
                    androidx.compose.material3.bridge.TextBridge.Text(androidx.compose.ui.res.bridge.stringResource(R.string.collections_editor_back, composer, 0), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            13 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 3) != 2, changed and 1)) {
                    androidx.compose.material3.bridge.TextBridge.Text(androidx.compose.ui.res.bridge.stringResource(R.string.collections_editor_back, composer, 0), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            14 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 3) != 2, changed and 1)) {
                    androidx.compose.material3.bridge.TextBridge.Text(androidx.compose.ui.res.bridge.stringResource(R.string.collections_editor_save, composer, 0), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            // Folder add label. It is the last of the four icon-gap-text add labels, and all four
            // use the same Add icon and cd_add description.
            15 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 3) != 2, changed and 1)) {
                    androidx.tv.material3.bridge.IconBridge.Icon(androidx.compose.material.icons.Icons.Filled.Add, androidx.compose.ui.res.bridge.stringResource(R.string.cd_add, composer, 0), null, 0L, composer, 0, 12)
                    val spacing = AppSpacing.small.value
                    androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(androidx.compose.foundation.layout.bridge.width(androidx.compose.ui.Modifier.Companion, spacing), composer, 0)
                    androidx.compose.material3.bridge.TextBridge.Text(androidx.compose.ui.res.bridge.stringResource(R.string.collections_editor_add_folder, composer, 0), null, 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            // Cancel label, identical to cases 7 and 28.
            16 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 3) != 2, changed and 1)) {
                    androidx.compose.material3.bridge.TextBridge.Text(androidx.compose.ui.res.bridge.stringResource(R.string.collections_cancel, composer, 0), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            // Draws the cd_delete string as plain Text, not as an icon. Case 19 uses the same
            // string as the Delete icon's content description.
            17 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 3) != 2, changed and 1)) {
                    androidx.compose.material3.bridge.TextBridge.Text(androidx.compose.ui.res.bridge.stringResource(R.string.cd_delete, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            18 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 3) != 2, changed and 1)) {
                    // Unlike the icons in the add and search labels, this icon is tinted with
                    // iconTint from the current AppColors. Those icons pass 0L in that position
                    // instead.
                    val icon = androidx.compose.material.icons.Icons.Filled.Edit
                    // The description is resolved before LocalAppColors is read. Both must be
                    // ready before Icon is called, because the tint is passed as an argument.
                    val description = androidx.compose.ui.res.bridge.stringResource(R.string.cd_edit, composer, 0)
                    val localColors = LocalAppColors
                    // The tint comes from reading LocalAppColors through consume and casting the
                    // result to AppColors, so a provided value of any other type makes the cast
                    // throw. Its color value is passed to Icon as a Long.
                    androidx.tv.material3.bridge.IconBridge.Icon(icon, description, null, (androidx.compose.runtime.bridge.consume(composer, localColors) as AppColors).iconTint.value.toLong(), composer, 0, 4)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            // Delete icon, drawn like the Edit icon in case 18 and tinted from the same iconTint.
            19 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 3) != 2, changed and 1)) {
                    val icon = androidx.compose.material.icons.Icons.Filled.Delete
                    val description = androidx.compose.ui.res.bridge.stringResource(R.string.cd_delete, composer, 0)
                    val localColors = LocalAppColors
                    androidx.tv.material3.bridge.IconBridge.Icon(icon, description, null, (androidx.compose.runtime.bridge.consume(composer, localColors) as AppColors).iconTint.value.toLong(), composer, 0, 4)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            20 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 3) != 2, changed and 1)) {
                    androidx.compose.material3.bridge.TextBridge.Text(androidx.compose.ui.res.bridge.stringResource(R.string.collections_editor_back, composer, 0), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            21 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 3) != 2, changed and 1)) {
                    // This Search icon passes null as its content description, unlike the Add
                    // icons, which pass the cd_add string. It also passes 48 and 12 as its
                    // trailing numbers, where the Add icons pass 0 and 12.
                    androidx.tv.material3.bridge.IconBridge.Icon(androidx.compose.material.icons.Icons.Filled.Search, null, null, 0L, composer, 48, 12)
                    val spacing = AppSpacing.small.value
                    androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(androidx.compose.foundation.layout.bridge.width(androidx.compose.ui.Modifier.Companion, spacing), composer, 0)
                    androidx.compose.material3.bridge.TextBridge.Text(androidx.compose.ui.res.bridge.stringResource(R.string.collections_editor_tmdb_search, composer, 0), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            22 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 3) != 2, changed and 1)) {
                    androidx.compose.material3.bridge.TextBridge.Text(androidx.compose.ui.res.bridge.stringResource(R.string.collections_editor_back, composer, 0), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            // Same search label as case 21: Search icon, AppSpacing.small gap, then the
            // tmdb_search text.
            23 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 3) != 2, changed and 1)) {
                    androidx.tv.material3.bridge.IconBridge.Icon(androidx.compose.material.icons.Icons.Filled.Search, null, null, 0L, composer, 48, 12)
                    val spacing = AppSpacing.small.value
                    androidx.compose.foundation.layout.bridge.SpacerBridge.Spacer(androidx.compose.foundation.layout.bridge.width(androidx.compose.ui.Modifier.Companion, spacing), composer, 0)
                    androidx.compose.material3.bridge.TextBridge.Text(androidx.compose.ui.res.bridge.stringResource(R.string.collections_editor_tmdb_search, composer, 0), null, 0L, 0L,
                        null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            // Import label, drawn with the same skip rule as the other Text-only cases.
            24 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 3) != 2, changed and 1)) {
                    androidx.compose.material3.bridge.TextBridge.Text(androidx.compose.ui.res.bridge.stringResource(R.string.collections_import, composer, 0), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            25 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 3) != 2, changed and 1)) {
                    androidx.compose.material3.bridge.TextBridge.Text(androidx.compose.ui.res.bridge.stringResource(R.string.collections_load_file, composer, 0), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            // Confirm-import label. Like case 24, it differs from the other Text-only cases only
            // in the string resource.
            26 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 3) != 2, changed and 1)) {
                    androidx.compose.material3.bridge.TextBridge.Text(androidx.compose.ui.res.bridge.stringResource(R.string.collections_confirm_import, composer, 0), null, 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            // Label for the collections_new string, a Text-only case.
            27 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 3) != 2, changed and 1)) {
                    androidx.compose.material3.bridge.TextBridge.Text(androidx.compose.ui.res.bridge.stringResource(R.string.collections_new, composer, 0), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            // Cancel label, the third case with this same content, after cases 7 and 16.
            28 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 3) != 2, changed and 1)) {
                    androidx.compose.material3.bridge.TextBridge.Text(androidx.compose.ui.res.bridge.stringResource(R.string.collections_cancel, composer, 0), null, 0L, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // Reached for 29 and every other unlisted caseIndex. It draws the delete
                // confirmation text under the same changed-flag check as every other content case.
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = p2 as Int
                val composerImpl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (changed and 3) != 2, changed and 1)) {
                    androidx.compose.material3.bridge.TextBridge.Text(androidx.compose.ui.res.bridge.stringResource(R.string.collections_delete_confirm, composer, 0), null, 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
