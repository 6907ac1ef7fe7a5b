/*
 * Turns one callback value into a Compose state update whose kind is set at construction. The
 * update either accepts a tab only if it matches the tab picked for the selected row, selects a
 * video and bumps a counter, or either seeks or marks the slider focused. Each branch reads flag
 * to gate or alter its outcome.
 */
package app.ui.detail

import com.sysalin.tv.domain.model.Video

@Suppress("UNCHECKED_CAST")
class ActionCallback private constructor(
    val kind: Int,
    val flag: Boolean,
    val state: Any?,
    val callback: Any?
) : Function1<Any?, Unit> {

    /**
     * Any kind other than 0 or 1 falls through to the seek branch in invoke.
     */
    constructor(flag: Boolean, state: Any?, callback: androidx.compose.runtime.MutableState<Any?>, kind: Int) : this(kind, flag, state, callback)

    constructor(flag: Boolean, callback: Function1<*, *>, state: androidx.compose.runtime.MutableState<Any?>) : this(2, flag, state, callback)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val selectedRow = state as androidx.compose.runtime.MutableState<Any?>
                val currentTab = callback as androidx.compose.runtime.MutableState<Any?>
                val newTab = value as RowType
                val tabGroup = selectedRow.value as RowType2?
                val defaultTab = when (tabGroup) {
                    null -> null
                    else -> when (TabSwitchMap.switchMap[tabGroup.ordinal]) {
                        1 -> RowType.MORE_LIKE_THIS
                        2 -> {
                            if (!flag) RowType.COLLECTION else null
                        }
                        3 -> RowType.CAST
                        4 -> currentTab.value as RowType?
                        else -> null
                    }
                }
                // With no named tab any tab is taken; otherwise only that one is, e.g. case 3
                // accepts CAST and drops MORE_LIKE_THIS.
                if (defaultTab == null || newTab == defaultTab) {
                    currentTab.value = newTab
                }
            }
            1 -> {
                val selectVideo = state as Function1<Any?, Any?>
                val version = callback as androidx.compose.runtime.MutableIntState
                val video = value as Video
                // When flag is false the video is ignored and the counter stays.
                if (flag) {
                    selectVideo.invoke(video)
                    version.intValue = version.intValue + 1
                }
            }
            else -> {
                val onSeek = callback as Function1<Any?, Any?>
                val isSliderFocused = state as androidx.compose.runtime.MutableState<Any?>
                val isRemoteSeekDrag = value as Boolean
                if (flag) {
                    onSeek.invoke(isRemoteSeekDrag)
                } else {
                    isSliderFocused.value = true
                }
            }
        }
    }
}
