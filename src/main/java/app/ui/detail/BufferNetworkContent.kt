package app.ui.detail

import com.sysalin.tv.domain.model.MetaPreview

/** A card of a detail row, as the first commit's focusRowWhenPending (app/ui/CoroutineTasks.kt) reads its [item]'s id; in no file, written from that call. */
class BufferNetworkContent(val item: MetaPreview)
