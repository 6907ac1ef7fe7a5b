/*
 * Ties the controller's coroutine work to this ViewModel's lifetime by handing it viewModelScope
 * at construction.
 */
package ui.poster

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class PosterOptionsViewModel(
    val controller: LibraryViewModel
) : ViewModel() {
    init {
        controller.bindScope(viewModelScope)
    }
}
