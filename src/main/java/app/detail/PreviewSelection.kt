package app.detail

import com.sysalin.tv.domain.model.MetaPreview

/** The preview item a click picked, with whether it is in the library. */
fun previewSelection(item: MetaPreview, inLibrary: Boolean): Pair<MetaPreview, Boolean> = item to inLibrary
