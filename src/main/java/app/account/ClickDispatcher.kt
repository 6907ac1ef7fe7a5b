/*
 * Wraps a single click action as a no-argument callable, with kind choosing what to do and
 * unchecked casts recovering the real types of callback and target. Most kinds pull fields out of
 * target and pass them to a callback lambda. Some write a value into a MutableState, and the last
 * branch hands a toggled key set to a view model coroutine. If kind doesn't match the arguments,
 * the ClassCastException is thrown when the action is invoked, not when it is built. Most branches
 * return Unit, but kind 15 returns a Boolean.
 */
package app.account

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope

import actions.RunActionLambda

import app.addons.ui.CatalogItem
import app.addons.ui.HomeCatalogViewModel

import app.cards.CardItem2

import app.catalog.CatalogItemCache

import app.details.DetailEntry

import app.home.CatalogContent
import app.addons.ui.CatalogEntry
import app.home.CollectionFolderItem
import app.home.SeeAllItem

import app.library.ui.LibraryViewModel
import app.ui.settings.ItemWrapper
import com.sysalin.tv.domain.model.LibraryEntry
import app.search.DiscoverOption
import app.library.LibrarySyncLambda

import app.plugins.CatalogToggle
import app.scrapers.ScraperClicked

import app.ui.ItemReference
import app.ui.SelectableItem

import com.sysalin.tv.data.remote.supabase.AvatarCatalogItem
import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.CatalogRow
import com.sysalin.tv.domain.model.Channel
import com.sysalin.tv.domain.model.Collection
import com.sysalin.tv.domain.model.CollectionFolder
import com.sysalin.tv.domain.model.LibraryListPrivacy
import com.sysalin.tv.domain.model.MetaCompany
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.ScraperInfo
import com.sysalin.tv.domain.model.TraktCommentReview
import com.sysalin.tv.domain.model.Video

import kotlinx.coroutines.launch

internal class ClickDispatcher(
    val callback: Any,
    val target: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (callback as (String) -> Unit)((target as Channel).id)
        1 -> (callback as (app.ui.CatalogItemCallbackType) -> Unit)(target as app.ui.CatalogItemCallbackType)
        // In kinds 2, 5, 8 and 25 the roles swap: target is the state being written, and callback
        // (or its baseUrl in kind 25) is the value stored.
        2 -> { (target as MutableState<CollectionFolder?>).value = callback as CollectionFolder; Unit }
        3 -> (callback as (SelectableItem) -> Unit)(target as SelectableItem)
        4 -> (callback as (String) -> Unit)((target as ItemReference).payload)
        5 -> { (target as MutableState<Collection?>).value = callback as Collection; Unit }
        6 -> (callback as (TraktCommentReview) -> Unit)(target as TraktCommentReview)
        7 -> (callback as (MetaCompany) -> Unit)(target as MetaCompany)
        8 -> { (target as MutableState<Video?>).value = callback as Video; Unit }
        9 -> (callback as (String) -> Unit)((target as DetailEntry).key)
        10 -> (callback as (String, String, String) -> Unit)(((target as CatalogRow)).catalogId, (target as CatalogRow).addonId, (target as CatalogRow).apiType)
        11 -> (callback as (String, String, String) -> Unit)(((target as SeeAllItem)).catalogId, (target as SeeAllItem).addonId, (target as SeeAllItem).type)
        12 -> (callback as (String, String) -> Unit)((target as CollectionFolderItem).collectionId, (target as CollectionFolderItem).folder.id)
        13 -> (callback as (String, String, String?) -> Unit)((target as CatalogContent).item.id, (target as CatalogContent).item.apiType, (target as CatalogContent).addonBaseUrl)
        14 -> (callback as (MetaPreview, String?) -> Unit)((target as CatalogContent).item, (target as CatalogContent).addonBaseUrl)
        // This kind only reads: it reports whether the entry's key equals the state's current
        // value and changes nothing.
        15 -> (callback as CatalogEntry).key == (target as State<*>).value
        16 -> (callback as (LibraryListPrivacy) -> Unit)(target as LibraryListPrivacy)
        17 -> {
            val preview = callback as MetaPreview
            // Stores the preview's id, name, poster and release info in CatalogItemCache before
            // calling the lambda held in target. Here too the roles swap, and the third argument
            // passed is always null.
            CatalogItemCache.cacheBasicInfo(preview.id, preview.name, preview.poster, preview.releaseInfo)
            (target as (String, String, String?) -> Unit)(preview.id, preview.apiType, null)
        }
        18 -> (callback as (CardItem2) -> Unit)(target as CardItem2)
        19 -> (callback as CatalogToggle).onEvent(ScraperClicked((target as ScraperInfo).id))
        20 -> (callback as LibraryViewModel).send(LibrarySyncLambda((target as LibraryEntry).id))
        21 -> (callback as (String) -> Unit)((target as DiscoverOption).value)
        22 -> (callback as (String) -> Unit)((target as ItemWrapper).item)
        // callback is itself a state in this kind, so both states are cleared to null.
        23 -> { (callback as MutableState<Any?>).value = null; (target as MutableState<Any?>).value = null; Unit }
        24 -> (callback as (AvatarCatalogItem) -> Unit)(target as AvatarCatalogItem)
        25 -> { (target as MutableState<String?>).value = (callback as Addon).baseUrl; Unit }
        else -> {
            // Toggle the item's disable key and persist the updated set
            val vm = callback as HomeCatalogViewModel
            // This branch handles every kind outside 0 to 25, including negative ones, and expects
            // callback to be a HomeCatalogViewModel.
            val key = (target as CatalogItem).disableKey
            // The toggle works on a copy, so vm.disabledKeys is not changed here. With {a, b} and
            // key a the result is {b}; with key c it is {a, b, c}.
            val set = vm.disabledKeys.toMutableSet()
            if (set.contains(key)) set.remove(key) else set.add(key)
            // The new set goes to a coroutine in the view model's scope, so that work finishes
            // after invoke has already returned Unit.
            vm.viewModelScope.launch(block = RunActionLambda(13, vm, set, null))
            Unit
        }
    }
}
