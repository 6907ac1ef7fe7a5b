package app.ui.settings

import androidx.compose.runtime.MutableState

class ProviderToggleHandler(
    val viewModel: ProviderSettingsViewModel,
    val dialogState: MutableState<Boolean>,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * Unchecked casts: kind 0 needs an Int, other kinds a String, or it throws ClassCastException.
     * The dialog closes right after launchUpdate is called.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val index = value as Int
                viewModel.launchUpdate(ProviderIndexUpdate(viewModel, index, null, 1))
                dialogState.value = false
            }
            else -> {
                val providerId = value as String
                viewModel.launchUpdate(ProviderSelectionUpdate(1, viewModel, providerId, null))
                dialogState.value = false
            }
        }
    }
}
