package app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.richflix.tv.R
import androidx.compose.runtime.State
import app.profile.UnlockAction
import app.search.SearchUiState
import app.ui.theme.LocalAppColors
import com.sysalin.tv.domain.model.UserProfile

/**
 * A screen's click handler or list item; [kind] picks it. Kind 3 (the profile edit menu's delete button,
 * app.profile.ProfileEditDialogContent): the menu closes ([editing] becomes null) and [deleting] takes the profile,
 * which asks to confirm; a profile whose entry in [pins] is true asks for its PIN first (the PIN entry's [action]
 * becomes an [UnlockAction], its error [pinInput] is cleared). Kinds 9 and 10 are items of the search list
 * (app.search.SearchResultsContent), over its [uiState]: 9 the search's error, 10 the loading footer
 * (the "Loading…" text); kind 17 a catalog row's loading item.
 */
class ScreenContentLambda2 private constructor(
    private val profile: UserProfile?,
    private val editing: MutableState<*>?,
    private val pins: State<*>?,
    private val pinInput: MutableState<*>?,
    private val action: MutableState<*>?,
    private val deleting: MutableState<*>?,
    private val uiState: State<*>?,
    private val kind: Int,
    private val cardStyle: app.ui2.PosterCardStyle? = null,
    private val shape: androidx.compose.ui.graphics.Shape? = null,
) : () -> Unit, Function3<Any?, Any?, Any?, Unit>, kotlin.jvm.internal.FunctionBase<Unit> {
    /** Kotlin's checked casts to a function type read this: kind 3 is a click, kinds 9 and 10 composable items. */
    override val arity: Int get() = if (kind == 3) 0 else 3

    constructor(
        profile: UserProfile, editing: MutableState<*>, pins: State<*>, pinInput: MutableState<*>,
        action: MutableState<*>, deleting: MutableState<*>, kind: Int,
    ) : this(profile, editing, pins, pinInput, action, deleting, null, kind)

    /** Kinds 9 and 10: [owner] (the search's view model or its card style) is handed in only. */
    constructor(@Suppress("UNUSED_PARAMETER") owner: Any?, uiState: MutableState<*>, kind: Int) :
        this(null, null, null, null, null, null, uiState, kind)

    /** Kind 17 (a catalog row's loading item, app.ui2.CatalogRowContent2): a blank card of [cardStyle]'s size in [shape]. */
    constructor(cardStyle: app.ui2.PosterCardStyle, shape: androidx.compose.ui.graphics.Shape, kind: Int) :
        this(null, null, null, null, null, null, null, kind, cardStyle, shape)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val body: @Composable () -> Unit = {
            if (kind == 17) {
                androidx.compose.foundation.layout.Box(androidx.compose.ui.Modifier
                    .size(cardStyle!!.width.dp, cardStyle.height.dp).background(LocalAppColors.current.surface, shape!!))
            } else if (kind == 9) {
                Text((uiState!!.value as SearchUiState).error.orEmpty(), color = LocalAppColors.current.textSecondary,
                    style = MaterialTheme.typography.bodyMedium)
            } else {
                Text(stringResource(R.string.discover_loading), color = LocalAppColors.current.textSecondary)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(p2 as Composer, (p3 as Int) and 1)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (editing as MutableState<Any?>).value = null
        if ((pins!!.value as Map<*, *>)[profile!!.id] == true) {
            (pinInput as MutableState<Any?>).value = null
            (action as MutableState<Any?>).value = UnlockAction(profile)
        }
        (deleting as MutableState<Any?>).value = profile
    }
}
