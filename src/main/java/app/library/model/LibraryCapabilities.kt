package app.library.model

import com.sysalin.tv.domain.model.LibraryListPrivacy

/**
 * What the list editor offers for a library list: the privacy options it lists ([items], keyed by
 * name, one PrivacyOptionItem row each), whether a list takes a description, and whether the
 * extra list actions show.
 */
data class LibraryCapabilities(
    val items: List<LibraryListPrivacy>,
    val supportsDescription: Boolean,
    val extraActionsEnabled: Boolean,
)
