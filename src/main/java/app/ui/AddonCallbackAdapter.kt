package app.ui

/**
 * Adapts a callback that takes a nullable base URL so it fits where a callback of three non-null
 * strings is expected.
 */
class AddonCallbackAdapter(
    val variant: Int,
    val callback: Function3<String, String, String?, Unit>,
) : Function3<String, String, String, Unit> {
    // Variants 0 and 4 forward the base URL as is; the others pass null for a blank one.
    override fun invoke(id: String, type: String, addonBaseUrl: String) {
        when (variant) {
            0 -> callback.invoke(id, type, addonBaseUrl)
            // isBlank also matches whitespace, so a URL of "  " reaches the callback as null.
            1 -> callback.invoke(id, type, if (addonBaseUrl.isBlank()) null else addonBaseUrl)
            2 -> callback.invoke(id, type, if (addonBaseUrl.isBlank()) null else addonBaseUrl)
            3 -> callback.invoke(id, type, if (addonBaseUrl.isBlank()) null else addonBaseUrl)
            4 -> callback.invoke(id, type, addonBaseUrl)
            else -> callback.invoke(id, type, if (addonBaseUrl.isBlank()) null else addonBaseUrl)
        }
    }
}
