package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.tv.material3.Text
import com.sysalin.tv.domain.model.MetaPreview

/**
 * The card DetailContent restarts. No source in the code says more than its parameters give: [title] and
 * [subtitle] in a column that takes [focusHandle] and runs [onClick] when [interactive].
 */
object DetailComposables {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun Detail(
        meta: MetaPreview?,
        modifier: Modifier = Modifier,
        focusHandle: FocusRequester?,
        cardStyle: PosterCardStyle?,
        interactive: Boolean,
        focused: Boolean,
        focusState: State<*>?,
        isFocused: Boolean,
        index: Int,
        isHovered: Boolean,
        isPressed: Boolean,
        title: String?,
        subtitle: String?,
        onFocusChange: ((Any?) -> Unit)?,
        selected: Boolean,
        onIndexChange: ((Any?) -> Unit)?,
        onClick: (() -> Unit)?,
        onLongClick: (() -> Unit)?,
    ) {
        var m = modifier
        if (focusHandle != null) m = m.focusRequester(focusHandle)
        Column(m.clickable(enabled = interactive && onClick != null) { onClick?.invoke() }) {
            title?.let { Text(it) }
            subtitle?.let { Text(it) }
        }
    }
}
