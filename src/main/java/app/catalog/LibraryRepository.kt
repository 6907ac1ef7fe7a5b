package app.catalog

import com.sysalin.tv.domain.model.MetaPreview
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** The items saved from the home rows, in the order they were saved; held in memory (nothing in the code persists them). */
@Singleton
class LibraryRepository @Inject constructor() {
    private val mutableItems = MutableStateFlow<List<MetaPreview>>(emptyList())
    val items: StateFlow<List<MetaPreview>> = mutableItems.asStateFlow()

    /** Adds [item] unless an item with its id is saved already. */
    fun saveItem(item: MetaPreview) {
        mutableItems.update { items -> if (items.any { it.id == item.id }) items else items + item }
    }

    fun removeItem(item: MetaPreview) {
        mutableItems.update { items -> items.filterNot { it.id == item.id } }
    }
}
