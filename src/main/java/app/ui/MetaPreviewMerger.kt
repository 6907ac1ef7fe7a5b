/*
 * Merges a loaded Meta into an existing MetaPreview and returns a copy in which each chosen field
 * comes from the Meta unless that value is missing. Missing means null, blank or empty, depending
 * on the field. Kinds 1 and 2 apply the same full merge of descriptive fields and artwork. Kind 0
 * and any other kind replace only the background and logo. The preview passed in is never
 * modified, because every branch returns the result of copy.
 */
package app.ui

import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.MetaPreview

/**
 * Overrides fields of a [MetaPreview] with the non-blank values of a [Meta]; [kind] 1 and 2 take the
 * descriptive fields as well, every other kind only the artwork.
 */
class MetaPreviewMerger(
    @JvmField val meta: Meta,
    @JvmField val kind:
        Int,
) : (MetaPreview) -> MetaPreview {
    /**
     * Chooses the fields to merge by kind. Each field falls back to the preview's own value, so
     * merging an empty Meta returns a preview equal to the input.
     */
    override fun invoke(preview: MetaPreview): MetaPreview {
        when (kind) {
            0 -> {
                // A Meta background of " " fails the takeIf check and becomes null, so the
                // preview's background is kept. The logo is handled the same way.
                return preview.copy(
                    background =
                    meta.background
                        ?.takeIf {
                            it.isNotBlank()
                        }
                        ?: preview.background
,
                    logo =
                    meta.logo
                        ?.takeIf {
                            it.isNotBlank()
                        }
                        ?: preview.logo
,
                )
            }

            1 -> {
                // The name is checked with isBlank alone, so an empty or whitespace-only Meta name
                // keeps the preview name.
                return preview.copy(
                    name =
                    if (meta.name.isBlank()) preview.name else meta.name,
                    description =
                    meta.description
                        ?.takeIf {
                            it.isNotBlank()
                        }
                        ?: preview.description,
                    background =
                    meta.background
                        ?.takeIf {
                            it.isNotBlank()
                        }
                        ?: preview.background,
                    logo =
                    meta.logo
                        ?.takeIf {
                            it.isNotBlank()
                        }
                        ?: preview.logo,
                    genres =
                    meta.genres
                        .takeIf { genres ->
                            genres.isNotEmpty()
                        }
                        ?: preview.genres,
                    imdbRating = meta.imdbRating ?: preview.imdbRating,
                    releaseInfo =
                    meta.releaseInfo
                        ?.takeIf {
                            it.isNotBlank()
                        }
                        ?: preview.releaseInfo,
                )
            }

            2 -> {
                // Performs the same field-by-field merge as kind 1, with the same fallbacks.
                return preview.copy(
                    name =
                    if (meta.name.isBlank()) preview.name else meta.name,
                    description =
                    meta.description
                        ?.takeIf {
                            it.isNotBlank()
                        }
                        ?: preview.description,
                    background =
                    meta.background
                        ?.takeIf {
                            it.isNotBlank()
                        }
                        ?: preview.background,
                    logo =
                    meta.logo
                        ?.takeIf {
                            it.isNotBlank()
                        }
                        ?: preview.logo,
                    genres =
                    meta.genres
                        .takeIf { genres ->
                            genres.isNotEmpty()
                        }
                        ?: preview.genres,
                    imdbRating = meta.imdbRating ?: preview.imdbRating,
                    releaseInfo =
                    meta.releaseInfo
                        ?.takeIf {
                            it.isNotBlank()
                        }
                        ?: preview.releaseInfo,
                )
            }

            else -> {
                // Covers kind 0 and any other kind: only the artwork is replaced, and name,
                // description, genres, rating and release info stay as they are in the preview.
                return preview.copy(
                    background =
                    meta.background
                        ?.takeIf {
                            it.isNotBlank()
                        }
                        ?: preview.background
,
                    logo =
                    meta.logo
                        ?.takeIf {
                            it.isNotBlank()
                        }
                        ?: preview.logo
,
                )
            }
        }
    }
}
