package app.ui.settings

import androidx.compose.runtime.MutableState

class ProviderToggleHandler(
    val viewModel: BellebexSettingsViewModel,
    val dialogState: MutableState<Boolean>,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * Unchecked casts: kind 0 needs an Int, other kinds a String, or it throws ClassCastException.
     * The dialog closes right after the setter is called.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val index = value as Int
                viewModel.setPrepareStreamCount(index)
                dialogState.value = false
            }
            else -> {
                val providerId = value as String
                viewModel.setResolveProvider(providerId)
                dialogState.value = false
            }
        }
    }
}
