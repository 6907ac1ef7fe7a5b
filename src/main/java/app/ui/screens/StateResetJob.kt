/*
 * When collapsed is false, sets all five passed states to false; when it is true, leaves every
 * state unchanged.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
private fun resetStates(
    collapsed: Boolean,
    v1: MutableState<Boolean>,
    v2: MutableState<Boolean>,
    v3: MutableState<Boolean>,
    v4: MutableState<Boolean>,
    v0: MutableState<Boolean>,
) {
    if (!collapsed) {
        v1.value = false
        v2.value = false
        v3.value = false
        v4.value = false
        v0.value = false
    }
}
