package screens

import androidx.lifecycle.ViewModel
import storage.StorageFile
import storage.StorageSource

/** A file browser (ComposeLambda kind 5): opening a file hands it to [onResult]. */
class FileBrowserViewModel : ViewModel() {
    fun openFile(source: StorageSource?, file: StorageFile, onResult: (Any?) -> Unit) {
        onResult(file)
    }
}
