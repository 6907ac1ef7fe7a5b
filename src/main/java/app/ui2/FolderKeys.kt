package app.ui2

import com.sysalin.tv.domain.model.Collection
import com.sysalin.tv.domain.model.CollectionFolder

/** The key of a collection folder's focus requester: the collection id and the folder id. */
fun folderKey(collection: Collection, folder: CollectionFolder): String = collection.id + "/" + folder.id
