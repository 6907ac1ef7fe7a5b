package app.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The collections editor's view model (CollectionsEditorScreen). */
@HiltViewModel
class CollectionsEditorViewModel @Inject constructor() : ViewModel()
