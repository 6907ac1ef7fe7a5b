/*
 * Composes the library button's label inside a row scope. It shows "manage lists" when
 * showManageLists is set; otherwise it shows remove-from-library or add-to-library, depending on
 * isInLibrary. kind picks one of two sets of composition group keys, and the group is skipped when
 * the changed mask allows it.
 */
package app.home

import com.richflix.tv.R
import androidx.compose.foundation.layout.RowScope

class LibraryButtonLabel(
    val kind: Int,
    val showManageLists: Boolean,
    val isInLibrary: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // The two key sets keep the groups of the two call sites distinct; any kind other than 0
        // uses the second set.
        0 -> render(p1, p2, p3, -1146107789, -1146012340, -1145978457, -1145876436)
        else -> render(p1, p2, p3, 803250089, 803345538, 803379421, 803481442)
    }

    // Each call site of the label has its own composition group keys.
    private fun render(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        manageKey: Int,
        groupKey: Int,
        removeKey: Int,
        addKey: Int,
    ): Any {
        p1 as RowScope
        val composer = p2 as androidx.compose.runtime.Composer
        val changed = p3 as Int
        val shouldRun = (changed and 0x11) != 16
        val dirtyBit = changed and 1
        val impl = composer
        if (androidx.compose.runtime.bridge.shouldExecute(impl, shouldRun, dirtyBit)) {
            val label: String
            if (showManageLists) {
                // Each branch sits in its own replace group, so switching between manage, add and
                // remove replaces the string-resource slot rather than reusing the other branch's.
                impl.startReplaceGroup(manageKey)
                label = androidx.compose.ui.res.bridge.stringResource(R.string.library_manage_lists, composer, 0)
                impl.endReplaceGroup()
            } else {
                impl.startReplaceGroup(groupKey)
                val key: Int
                val labelRes: Int
                if (isInLibrary) {
                    key = removeKey
                    labelRes = R.string.hero_remove_from_library
                } else {
                    key = addKey
                    labelRes = R.string.hero_add_to_library
                }
                // The inner group key follows isInLibrary, so the add and remove labels keep
                // separate slots inside the shared outer group.
                impl.startReplaceGroup(key)
                label = androidx.compose.ui.res.bridge.stringResource(labelRes, composer, 0)
                impl.endReplaceGroup()
                impl.endReplaceGroup()
            }
            // Only the label is passed; the other Text parameters are left to their defaults.
            androidx.compose.material3.bridge.TextBridge.Text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                131070)
        } else {
            impl.skipToGroupEnd()
        }
        return Unit
    }
}
