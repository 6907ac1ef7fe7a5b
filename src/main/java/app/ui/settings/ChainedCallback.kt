/*
 * Adapts an untyped callback. The variant picks the type the value is cast to before it goes to
 * the consumer, and afterAction runs afterwards.
 */
package app.ui.settings

import com.sysalin.tv.data.local.AudioMode
import com.sysalin.tv.data.local.CatalogStore
import com.sysalin.tv.data.local.LayoutMode
import com.sysalin.tv.data.local.PlayerEngine
import com.sysalin.tv.data.local.PlayerType
import com.sysalin.tv.data.local.SourceFilterMode
import com.sysalin.tv.data.local.SourceOption
import com.sysalin.tv.data.local.TrailerMode

internal class ChainedCallback(
    private val variant: Int,
    private val afterAction: () -> Unit,
    private val consumer: (Any?) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (variant) {
            // A wrong type throws ClassCastException, so neither the consumer nor afterAction
            // runs.
            0, 8 -> consumer(value as String)
            // Variants 1 and 13, and every variant not listed, accept a nullable String. Variants
            // 0 and 8 require it to be non-null.
            1, 13 -> consumer(value as String?)
            2 -> consumer(value as SourceOption)
            3, 10 -> consumer(value as Int)
            4 -> consumer(value as TrailerMode)
            5 -> consumer(value as CatalogStore)
            6 -> consumer(value as LayoutMode)
            7 -> consumer(value as SourceFilterMode)
            9 -> consumer(value as AudioMode)
            11 -> consumer(value as PlayerType)
            12 -> consumer(value as PlayerEngine)
            else -> consumer(value as String?)
        }
        // This runs only after the consumer returns normally.
        afterAction()
    }
}
