/*
 * Wraps the local allowCompanyPageScroll check as a no-argument function value: each invoke passes
 * the captured tapScroll and listState and returns the Boolean result boxed as Any?.
 */
package app.ui.detail

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/** Reference to the local function allowCompanyPageScroll of MetaDetailsContent. */
class CompanyPageScrollFunction(
    @JvmField val tapScroll: StateHolder,
    @JvmField val listState: androidx.compose.foundation.lazy.LazyListState
) : FunctionReferenceImpl(
    0,
    Intrinsics.Kotlin::class.java,
    "allowCompanyPageScroll",
    "MetaDetailsContent\$allowCompanyPageScroll(Lcom/sysalin/tv/ui/screens/detail/DetailTapScroll;Landroidx/compose/foundation/lazy/LazyListState;)Z",
    0
), Function0<Any?> {
    override fun invoke(): Any? {
        return allowCompanyPageScroll(tapScroll, listState)
    }
}
