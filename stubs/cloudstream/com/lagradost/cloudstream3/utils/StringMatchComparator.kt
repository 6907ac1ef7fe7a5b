// Stand-in for com.lagradost.cloudstream3.utils.StringMatchComparator (cloudstream3 plugin library,
// not served by any registry): a shared class that the shrinker filled with several small lambdas,
// picked by a variant number and carrying one captured string. Written from its two callers:
// - app.ui.detail.PreferenceWriteBlock sorts a list of collections with variant 1, a Comparator
//   that orders them by how well each name matches the string. The collections' type
//   (com.sysalin.tv.data.local.CollectionStore's) is not in the build yet, so this variant is not
//   written here and reports so when reached.
// - app.coroutines2.ComposeUtils.navigateToDetailFromPlayer passes variant 17, with the route pattern
//   of the screen being left, as the NavOptionsBuilder block of navController.navigate: that screen
//   is popped off the back stack, itself included, as the new detail screen opens.
package com.lagradost.cloudstream3.utils

import androidx.navigation.NavOptionsBuilder

class StringMatchComparator(
    private val text: String?,
    private val variant: Int,
) : Comparator<Any?>, (Any?) -> Unit {

    override fun compare(a: Any?, b: Any?): Int = when (variant) {
        else -> throw UnsupportedOperationException(
            "StringMatchComparator variant $variant as a Comparator is not carried by this stand-in"
        )
    }

    override fun invoke(p1: Any?) {
        when (variant) {
            17 -> {
                val builder = p1 as NavOptionsBuilder
                val route = text
                if (route != null) {
                    builder.popUpTo(route) { inclusive = true }
                }
            }
            else -> throw UnsupportedOperationException(
                "StringMatchComparator variant $variant as a function is not carried by this stand-in"
            )
        }
    }
}
