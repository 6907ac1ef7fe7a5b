package person

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.sysalin.tv.domain.model.PersonDetail

/** The person page's header (PersonDetailContent variant 1); PersonDetail holds nothing to show, so it draws nothing. */
object PersonHeader {
    @Suppress("UNUSED_PARAMETER")
    fun render(
        person: PersonDetail, flag: Boolean, expanded: Boolean, onExpandedChange: Function1<Any?, Any?>,
        onToggle: Function0<Any?>, modifier: Modifier, composer: Composer, changed: Int,
    ) {}
}
