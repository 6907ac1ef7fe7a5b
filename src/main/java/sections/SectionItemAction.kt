package sections

import app.ui.settings.SectionItem

/** Written from its uses (RenderLambda's section cards, kinds 0 and 1): hands the [item] to [handler]. */
@Suppress("UNCHECKED_CAST")
class SectionItemAction(
    val handler: Function1<*, *>,
    val item: SectionItem,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (handler as (Any?) -> Any?).invoke(item)
    }
}
