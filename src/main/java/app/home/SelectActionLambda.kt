package app.home

import com.sysalin.tv.domain.model.MetaPreview

/**
 * A recommendations grid card's click (GridItemRenderer mode 1, kind 17): opens [preview] through [onClick] with
 * (id, api type, no addon URL), as the other preview clicks of the code hand a preview on.
 */
class SelectActionLambda(
    private val preview: MetaPreview,
    private val onClick: Function3<Any?, Any?, Any?, Any?>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onClick(preview.id, preview.apiType, null)
    }
}
