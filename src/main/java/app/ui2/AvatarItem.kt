package app.ui2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.sysalin.tv.data.remote.supabase.AvatarCatalogItem

/**
 * One avatar of the picker (app.profile.ComposeLambda case 10), written from its call: the avatar's image on a card
 * that [focusRequester] reaches; a click hands the avatar to [onSelect], a long click runs [onSecondAction]. No line
 * shows how [selected] is drawn.
 */
@OptIn(ExperimentalFoundationApi::class)
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
@Composable
fun AvatarItem(item: AvatarCatalogItem, selected: Boolean, focusRequester: FocusRequester, onSelect: Function1<*, *>, onSecondAction: () -> Unit) {
    Box(
        Modifier.size(72.dp).focusRequester(focusRequester)
            .combinedClickable(onLongClick = onSecondAction, onClick = { (onSelect as (Any?) -> Any?).invoke(item) }),
    ) {
        AsyncImage(model = item.imageUrl, contentDescription = null, modifier = Modifier.size(72.dp))
    }
}
