package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.home.CollectionFolderTile
import app.ui2.PosterCard
import app.ui2.PosterCardStyle
import com.sysalin.tv.domain.model.Collection
import com.sysalin.tv.domain.model.CollectionFolder
import com.sysalin.tv.domain.model.MetaPreview

/** Written from its uses (RenderLambda variants 1 and 3, the composer after the values, then the flag words). */
object CollectionCards {
    /** The focus key of a [folder] card in [collection]. */
    @JvmStatic
    fun folderKey(collection: Collection, folder: CollectionFolder): String = collection.id + "_" + folder.id

    /**
     * A library entry's poster card: [preview] in [style], labelled when [showLabels], marked when [marked] (the
     * entry is in its watched set), taking [focusRequester]; its click calls [onClick], its focus [onFocused], its
     * long click [onLongClick]. The other values are handed in only.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic
    fun LibraryCard(
        preview: MetaPreview, onClick: Function0<*>, slot2: Any?, style: PosterCardStyle, showLabels: Boolean,
        flag5: Boolean, marked: Boolean, focusRequester: FocusRequester?, slot8: Any?, slot9: Any?, slot10: Any?,
        onFocused: Function0<*>, onLongClick: Function0<*>, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            PosterCard(
                item = preview,
                onClick = { onClick() },
                cardStyle = style,
                showLabels = showLabels,
                isWatched = marked,
                focusRequester = focusRequester,
                onLongPress = { onLongClick() },
                onFocus = { onFocused() },
            )
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }

    /** A [collection]'s [folder] card: the home rows' folder tile, with the collection's id and focus glow. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun FolderCard(
        folder: CollectionFolder, collection: Collection, style: PosterCardStyle, onOpen: Function0<*>,
        onFocused: Function0<*>, modifier: Modifier, focusRequester: FocusRequester, composer: Composer, changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            CollectionFolderTile(
                folder, collection.id, collection.focusGlowEnabled, style, { onOpen() }, focusRequester, { onFocused() }, modifier,
            )
        }
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
