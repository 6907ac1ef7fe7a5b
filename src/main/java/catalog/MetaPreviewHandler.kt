package catalog

import com.sysalin.tv.domain.model.MetaPreview

/** Handles a chosen [MetaPreview] (ActionHandler's last kind passes null as [extra]). */
fun interface MetaPreviewHandler {
    fun select(preview: MetaPreview, extra: Any?)
}
