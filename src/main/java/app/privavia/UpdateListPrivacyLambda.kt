/*
 * Renames a list and sets its privacy by sending a PUT to /lists/{id}, then returns a copy of the
 * list state with only that entry changed. The response must report success and echo the same id,
 * or PrivaViaIncompleteResponseException is thrown; a name or privacy value returned by the server
 * wins over the requested one.
 */
package app.privavia

import json.ItemTypeMapper
import com.sysalin.tv.domain.model.LibraryListPrivacy

class UpdateListPrivacyLambda(
    private val repository: SyncDependencies,
    private val listId: Long,
    private val listName: String,
    private val listData: PrivaViaAuthScope,
    private val newName: String,
    private val privacy: LibraryListPrivacy,
) : suspend (ListState) -> ListState {
    override suspend fun invoke(scope: ListState): ListState {
        val currentLists = scope.lists
        if (currentLists.none { it.id == listId }) throw IllegalArgumentException("This static list is no longer available")
        val response = repository.privaViaApi.request(
            HttpVerb.PUT,
            "/lists/$listId",
            emptyMap(),
            listName,
            listData,
            emptySet(),
        )
        val parsed = ItemTypeMapper.asObject(ItemTypeMapper.parseJson(response.body))
        if (ItemTypeMapper.optBoolean("success", parsed) != true) throw PrivaViaIncompleteResponseException()
        val returnedId = ItemTypeMapper.optLong(parsed, "id") ?: throw PrivaViaIncompleteResponseException()
        // A reply for a different id counts as incomplete, so it never overwrites this entry.
        if (returnedId != listId) throw PrivaViaIncompleteResponseException()
        return scope.copy(lists = currentLists.map { list ->
            if (list.id == listId) list.copy(
                name = ItemTypeMapper.optString(parsed, "name") ?: newName.trim(),
                isPrivate = ItemTypeMapper.optBoolean("private", parsed) ?: (privacy == LibraryListPrivacy.PRIVATE),
            ) else list
        })
    }
}
