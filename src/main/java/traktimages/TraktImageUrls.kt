package traktimages

import com.sysalin.tv.data.remote.dto.trakt.TraktImagesDto

/** The image links MediaUtils.buildMetaPreview takes from a Trakt item's images. */
object TraktImageUrls {
    /** The first non-blank link of [urls]. */
    fun firstUrl(urls: List<String>?): String? = urls?.firstOrNull { it.isNotBlank() }

    /** A poster when thumb, fanart and banner gave none: the DTO has no other kind, so none. */
    fun fallbackUrl(images: TraktImagesDto?): String? = null

    /** The backdrop: the first fanart link. */
    fun backgroundUrl(images: TraktImagesDto?): String? = firstUrl(images?.fanart)

    /** The logo: the DTO has no logo kind, so none. */
    fun logoUrl(images: TraktImagesDto?): String? = null
}
