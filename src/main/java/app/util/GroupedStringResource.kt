@file:JvmName("GroupedStringResource")

package app.util

import androidx.compose.runtime.Composer

/** The string [id] read in its own replace group under [key] (SourceDialogContent's switching labels). */
@Suppress("UNUSED_PARAMETER")
fun groupedStringResource(impl: Composer, key: Int, id: Int, composer: Composer, flag: Boolean): String {
    impl.startReplaceGroup(key)
    val text = androidx.compose.ui.res.bridge.stringResource(id, composer, 0)
    impl.endReplaceGroup()
    return text
}
