@file:Suppress("ClassName")

package ua

import androidx.compose.runtime.compositionLocalOf
import com.sysalin.tv.domain.model.MemberAccess

/** The project's minified holder of the cosmetics' local: the member access (tier and entitlements) in force; its default, none, is actions.LazyProvider's last kind. */
object a_2 {
    @Suppress("UNCHECKED_CAST")
    val a = compositionLocalOf(defaultFactory = actions.LazyProvider(29) as () -> MemberAccess)
}
