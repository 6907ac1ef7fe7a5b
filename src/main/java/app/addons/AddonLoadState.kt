package app.addons

import app.ui2.PeerState

/** An addon whose answer (streams) is still awaited; the screens show a tab for it meanwhile. */
data class AddonLoadState(val addonName: String, val state: PeerState = PeerState.LOADING)
