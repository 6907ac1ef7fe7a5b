package backgrounds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import com.sysalin.tv.data.remote.supabase.ProfileBackgroundCatalogItem

/**
 * A profile background from the background catalog, drawn from its downloaded image and cropped
 * to fill [modifier]'s bounds; nothing shows while the image is not downloaded.
 */
@Composable
fun backgroundPreview(background: ProfileBackgroundCatalogItem, contentDescription: String?, modifier: Modifier) {
    AsyncImage(
        model = background.imageFile,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = ContentScale.Crop,
    )
}

/** A profile background given by its image URL, cropped to fill [modifier]'s bounds. */
@Composable
fun urlPreview(url: String, contentDescription: String?, modifier: Modifier) {
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = ContentScale.Crop,
    )
}
