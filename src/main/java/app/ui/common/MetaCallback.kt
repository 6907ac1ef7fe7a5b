package app.ui.common

import com.sysalin.tv.domain.model.Meta

/**
 * Hands the captured title to [action] as (id, name, true) (the detail hero, kind 8). [kind] is the
 * caller's selector.
 */
class MetaCallback(
    val action: (String, String?, Boolean) -> Unit,
    val meta: Meta,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        action(meta.id, meta.name, true)
    }
}
