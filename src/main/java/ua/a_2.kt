@file:Suppress("ClassName")

package ua

import androidx.compose.runtime.compositionLocalOf
import com.sysalin.tv.domain.model.MemberAccess

/** The project's minified holder of the cosmetics' local: the member access (tier and entitlements) in force. */
object a_2 {
    val a = compositionLocalOf { MemberAccess.None }
}
