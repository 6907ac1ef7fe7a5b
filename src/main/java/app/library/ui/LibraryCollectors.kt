package app.library.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.update

/*
 * Written from the first commit's StateCollectorLambda, their one caller; no line shows more of their work than
 * what the library's state holds.
 */

/** The library's refresh or update notices (nothing sends one yet). */
class LibraryNotifier {
    val events = MutableSharedFlow<Unit>()
}

/** Kinds 0 and 2: a refresh or update notice derives the state again; kind 1: the remote source's items are the library's. */
class LibraryFlowCollector(private val viewModel: LibraryViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 1) {
            @Suppress("UNCHECKED_CAST")
            val items = (value as List<*>).filterIsInstance<com.sysalin.tv.domain.model.LibraryEntry>()
            viewModel.uiState.update { viewModel.deriveState(it.copy(allItems = items)) }
        } else {
            viewModel.publishState()
        }
    }
}

/** A change of the settings' flag derives the state again. */
class SettingsChangeHandler(private val viewModel: LibraryViewModel, private val continuation: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        viewModel.publishState()
    }
}

/** The cloud library's enabled flag and connection keys as one snapshot. */
class SettingsCombiner(private val arity: Int, private val continuation: Any?) : suspend (Any?, Any?) -> CloudLibrarySettingsSnapshot {
    override suspend fun invoke(enabled: Any?, keys: Any?): CloudLibrarySettingsSnapshot =
        CloudLibrarySettingsSnapshot(enabled as Boolean, ArrayList((keys as Collection<*>).map { it.toString() }))
}

/**
 * Kind 0: the cloud settings' snapshot resets the cloud library ([UpdatePlaybackStateLambda]); kind 1: a view
 * mode (the state holds none) derives the state again; kind 2: the stored sort order becomes the selected one.
 */
class PreferenceChangeHandler(private val viewModel: LibraryViewModel, private val continuation: Any?, private val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> UpdatePlaybackStateLambda(viewModel)(value as CloudLibrarySettingsSnapshot)
            2 -> {
                val option = SortOption.entries.firstOrNull { it.key == value } ?: return
                viewModel.uiState.update { viewModel.deriveState(it.copy(selectedSortOption = option)) }
            }
            else -> viewModel.publishState()
        }
    }
}
