/*
 * Turns a settings toggle into a coroutine call on the host, chosen by the variant. Each branch
 * launches into the scope and returns without waiting. Variants 0, 2 and every other number do
 * nothing when the item is null.
 */
package app.ui.settings

import com.sysalin.tv.data.local.AutoplaySettings
import com.sysalin.tv.data.local.LayoutMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchCallback(
    private val item: AutoplaySettings?,
    private val scope: CoroutineScope,
    private val host: ActionHandler,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                val current = item ?: return
                scope.launch { host.toggleAutoplay(current) }
            }
            1 -> {
                // A null item counts as MANUAL, so the first press selects FIRST_STREAM. Any mode
                // other than MANUAL switches back to MANUAL.
                val current = item?.layoutMode ?: LayoutMode.MANUAL
                val next = if (current == LayoutMode.MANUAL) LayoutMode.FIRST_STREAM
                    else LayoutMode.MANUAL
                scope.launch { host.setLayoutMode(next) }
            }
            2 -> {
                val current = item ?: return
                scope.launch { host.toggleAutoPlayNext(current) }
            }
            else -> {
                val current = item ?: return
                scope.launch { host.toggleAutoSelectSource(current) }
            }
        }
    }
}
