package app.home

import app.ui.settings.ApiKeyField
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.MetaPreview

/**
 * Worked out from its name: the item a card names ([itemId], [title], [poster], [apiType]) goes to the library
 * through the view model's existing item save (HomeActionHandler kind 2).
 */
fun dispatchItemAction(
    viewModel: HomeViewModel,
    itemId: String,
    title: String,
    poster: String?,
    apiType: String,
    rawType: String?,
) {
    ApiKeyField.saveItem(
        viewModel,
        // A type no ContentType names (e.g. "anime") is kept as the raw type, so the saved item's apiType is the card's.
        MetaPreview(id = itemId, type = ContentType.fromString(apiType), rawType = rawType ?: apiType, name = title, poster = poster),
    )
}
