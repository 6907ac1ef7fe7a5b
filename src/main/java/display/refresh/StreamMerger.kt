package display.refresh

import com.sysalin.tv.domain.model.AddonStreams

/** Orders and filters the per-addon stream groups the stream repository emits. */
object StreamMerger {
    /** The groups of addons not in [excludedAddons], in their order. */
    @JvmStatic
    fun filterAddons(streams: List<AddonStreams>, excludedAddons: Collection<String>): List<AddonStreams> =
        streams.filter { it.addonName !in excludedAddons }

    /**
     * The groups in the order of [addonNames] (the installed addons' order); groups of addons not
     * listed follow, in the order they came. The sort is stable.
     */
    @JvmStatic
    fun sortByAddonOrder(streams: List<AddonStreams>, addonNames: List<String>): List<AddonStreams> =
        streams.sortedBy { group -> addonNames.indexOf(group.addonName).let { if (it < 0) Int.MAX_VALUE else it } }
}
