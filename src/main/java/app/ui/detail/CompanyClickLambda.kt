/*
 * Click handler for a company entry on the detail screen. It casts the input to MetaCompany, and
 * when the company has a tmdbId it first pushes that id into the captured list and saved states
 * through applyCompanyState. It then opens a browse page via onOpenBrowse with a type string, the
 * id, the company name and the meta's apiType. The variant picks the type string: 0 and any value
 * other than 1 or 2 send "company", while 1 and 2 send "network". The private applyCompanyState
 * below only casts the untyped state holders to typed ones and hands them to the typed overload.
 */
package app.ui.detail

import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.MetaCompany

/** Opens the browse page of a clicked company or network; [variant] selects the browse type. */
class CompanyClickLambda(
    @JvmField val onOpenBrowse: Function4<Any?, Any?, Any?, Any?, Any?>,
    @JvmField val meta: Meta,
    @JvmField val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    @JvmField val listState: androidx.compose.foundation.lazy.LazyListState,
    @JvmField val firstSavedIndex: androidx.compose.runtime.MutableIntState,
    @JvmField val secondSavedIndex: androidx.compose.runtime.MutableIntState,
    @JvmField val firstSavedState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val secondSavedState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val thirdSavedState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val fourthSavedState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val fifthSavedState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val sixthSavedState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val seventhSavedState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val variant: Int
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        val variant = this.variant
        // Any input other than MetaCompany throws ClassCastException here, before any state
        // changes.
        val company = input as MetaCompany
        // The four branches have identical bodies apart from the type string; for example variant
        // 1 with tmdbId 49 calls applyCompanyState(..., 49) and then onOpenBrowse("network", 49,
        // name, apiType).
        return when (variant) {
            0 -> {
                val tmdbId: Number? = company.tmdbId
                // A null tmdbId skips both the state update and the navigation, so the click has
                // no effect and Unit is returned.
                if (tmdbId != null) {
                    // toInt truncates a fractional or out-of-range id; the same Int goes to the
                    // state update and to the browse call.
                    val intValue = tmdbId.toInt()
                    // The state update finishes before onOpenBrowse is invoked, so the saved list
                    // position and states are written before navigation is requested.
                    applyCompanyState(
                        lifecycleOwner, listState, firstSavedIndex, secondSavedIndex,
                        firstSavedState, secondSavedState, thirdSavedState, fourthSavedState,
                        fifthSavedState, sixthSavedState, seventhSavedState, intValue
                    )
                    val name = company.name
                    val apiType = meta.apiType
                    onOpenBrowse.invoke("company", intValue, name, apiType)
                }
                Unit
            }
            1 -> {
                val tmdbId: Number? = company.tmdbId
                if (tmdbId != null) {
                    val intValue = tmdbId.toInt()
                    applyCompanyState(
                        lifecycleOwner, listState, firstSavedIndex, secondSavedIndex,
                        firstSavedState, secondSavedState, thirdSavedState, fourthSavedState,
                        fifthSavedState, sixthSavedState, seventhSavedState, intValue
                    )
                    val name = company.name
                    val apiType = meta.apiType
                    onOpenBrowse.invoke("network", intValue, name, apiType)
                }
                Unit
            }
            // Variant 2 repeats variant 1 exactly and also opens a "network" page.
            2 -> {
                val tmdbId: Number? = company.tmdbId
                if (tmdbId != null) {
                    val intValue = tmdbId.toInt()
                    applyCompanyState(
                        lifecycleOwner, listState, firstSavedIndex, secondSavedIndex,
                        firstSavedState, secondSavedState, thirdSavedState, fourthSavedState,
                        fifthSavedState, sixthSavedState, seventhSavedState, intValue
                    )
                    val name = company.name
                    val apiType = meta.apiType
                    onOpenBrowse.invoke("network", intValue, name, apiType)
                }
                Unit
            }
            else -> {
                // Any variant other than 0, 1 or 2 behaves like variant 0 and opens a "company"
                // page.
                val tmdbId: Number? = company.tmdbId
                if (tmdbId != null) {
                    val intValue = tmdbId.toInt()
                    applyCompanyState(
                        lifecycleOwner, listState, firstSavedIndex, secondSavedIndex,
                        firstSavedState, secondSavedState, thirdSavedState, fourthSavedState,
                        fifthSavedState, sixthSavedState, seventhSavedState, intValue
                    )
                    val name = company.name
                    val apiType = meta.apiType
                    onOpenBrowse.invoke("company", intValue, name, apiType)
                }
                Unit
            }
        }
    }
}

/** applyCompanyState for the untyped state holders CompanyClickLambda captures. */
@Suppress("UNCHECKED_CAST")
private fun applyCompanyState(
    owner: androidx.lifecycle.LifecycleOwner, controller: androidx.compose.foundation.lazy.LazyListState,
    firstIndex: androidx.compose.runtime.MutableIntState, secondIndex: androidx.compose.runtime.MutableIntState,
    resumed: androidx.compose.runtime.MutableState<Any?>, section: androidx.compose.runtime.MutableState<Any?>,
    row: androidx.compose.runtime.MutableState<Any?>, key: androidx.compose.runtime.MutableState<Any?>,
    label: androidx.compose.runtime.MutableState<Any?>, extra: androidx.compose.runtime.MutableState<Any?>,
    detail: androidx.compose.runtime.MutableState<Any?>, count: Int,
) = applyCompanyState(
    owner, controller, firstIndex, secondIndex, resumed as androidx.compose.runtime.MutableState<Boolean>,
    section as androidx.compose.runtime.MutableState<RowType2?>, row as androidx.compose.runtime.MutableState<String?>,
    key as androidx.compose.runtime.MutableState<String?>, label as androidx.compose.runtime.MutableState<String?>,
    extra as androidx.compose.runtime.MutableState<String?>, detail as androidx.compose.runtime.MutableState<Int?>, count
)
