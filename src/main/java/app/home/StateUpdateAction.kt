/*
 * A function object that passes its eight arguments to the owning HomeViewModel's saveScrollState
 * and then records the profile id as the last account profile.
 */
package app.home

import android.graphics.Bitmap

class StateUpdateAction(
    private val owner: HomeViewModel
) : (Int, Int, String?, Map<String, Int>, Map<String, Bitmap>, Map<String, Int>, Int, Int) -> Unit {
    override fun invoke(
        rowIndex: Int,
        itemIndex: Int,
        profileId: String?,
        ikm: Map<String, Int>,
        m: Map<String, Bitmap>,
        ma: Map<String, Int>,
        rowSortOrders: Int,
        currentRowAtFirstForeground: Int
    ) {
        // Arguments map by name: ikm becomes labels, m becomes rowIndices and ma becomes
        // indexToRow.
        owner.saveScrollState(
            rowIndex = rowIndex,
            itemIndex = itemIndex,
            profileId = profileId,
            labels = ikm,
            rowIndices = m,
            indexToRow = ma,
            rowSortOrders = rowSortOrders,
            currentRowAtFirstForeground = currentRowAtFirstForeground
        )
        owner.lastAccountProfileId = profileId
    }
}
