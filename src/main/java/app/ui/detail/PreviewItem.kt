package app.ui.detail

import com.sysalin.tv.domain.model.MetaPreview

/**
 * A row item built on [preview]: its cache key is the preview's id (RetainKeysLambda), and a click
 * opens that id and hands [entry] on (CastMemberClickAction).
 */
class PreviewItem(@JvmField val preview: MetaPreview, @JvmField val entry: Any?)
