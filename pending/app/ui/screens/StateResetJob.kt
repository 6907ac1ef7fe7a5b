package app.ui.screens

import g1.k1_2

private fun resetStates(
    collapsed: Boolean,
    v1: k1_2<Boolean>,
    v2: k1_2<Boolean>,
    v3: k1_2<Boolean>,
    v4: k1_2<Boolean>,
    v0: k1_2<Boolean>,
) {
    // A collapsed sidebar leaves all five flags as they are.
    if (!collapsed) {
        v1.value = false
        setSidebarDragging(v2, false)
        v3.value = false
        setTransitioning(v4, false)
        setFlagState(v0, false)
    }
}
