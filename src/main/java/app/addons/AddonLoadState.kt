package app.addons

/** An addon whose answer (streams) is still awaited; the screens show a tab for it meanwhile. */
data class AddonLoadState(val addonName: String)
