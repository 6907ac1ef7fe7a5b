/*
 * Bundles single-argument callbacks: kind picks the branch, target is the captured receiver, and
 * value is the call's argument, each cast to the type its branch expects. The branches extend text
 * selection on pointer input, record a parent's size, add account sections to a lazy list, launch
 * a catalog task, write profile or watched fields into a JSON builder, or select a preview. Branch
 * 0 returns a DisposeAction around a SessionHost and branch 1 forwards an update. Every branch
 * other than branch 0 returns Unit.
 */
package app.ui.account

import app.util.castTo
import accountscreen.AccountSyncItems
import app.setup.AccountUiState
import androidx.lifecycle.viewModelScope
import catalog.MetaPreviewHandler
import com.sysalin.tv.domain.model.AuthState
import com.sysalin.tv.domain.model.MetaPreview
import com.sysalin.tv.domain.model.UserProfile
import com.sysalin.tv.domain.model.WatchedItem
import com.sysalin.tv.domain.model.WatchedMutationKey
import effect.DisposeAction
import app.addons.ui.HomeCatalogViewModel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.foundation.lazy.LazyListScope
import listener.UpdateListener
import measure.SizeHolder
import androidx.compose.ui.input.pointer.PointerInputChange
import screens.ScreenTask
import screens.SectionContent
import androidx.compose.ui.unit.toSize
import androidx.compose.foundation.text.selection.bridge.TextFieldSelectionBridge
import update.Update

// Several small callbacks share this class; [kind] selects the one that runs.
class ActionHandler(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val host = target as SessionHost
                DisposeAction(host, 5)
            }
            1 -> {
                (target as UpdateListener).onUpdate(value as Update)
                Unit
            }
            2 -> {
                val observer = target as Any
                val change = value as PointerInputChange
                val position = change.position
                val manager = TextFieldSelectionBridge.manager(observer)
                // Selection is updated only when the manager is enabled, the text is non-empty and
                // a layout result exists.
                val consumed = if (TextFieldSelectionBridge.isEnabled(manager) &&
                    TextFieldSelectionBridge.currentValue(manager).annotatedString.text.length != 0 &&
                    TextFieldSelectionBridge.layoutResult(manager) != null
                ) {
                    TextFieldSelectionBridge.updateSelection(observer, TextFieldSelectionBridge.currentValue(manager), position.x, position.y, false, TextFieldSelectionBridge.dragAdjustment())
                    true
                } else {
                    false
                }
                if (consumed) {
                    // The change is consumed only when the selection moved, so other handlers
                    // still see the input otherwise.
                    change.consume()
                }
                Unit
            }
            3 -> {
                val holder = target as SizeHolder
                val coordinates = value as LayoutCoordinates
                val parent = coordinates.parentCoordinates
                // Coordinates without a parent leave the stored size unchanged.
                if (parent != null) {
                    holder.size.value = parent.size.toSize()
                }
                Unit
            }
            4 -> {
                val state = target as AccountUiState
                val scope = value as LazyListScope
                // Assumes a full account; any other AuthState throws ClassCastException here.
                val account = state.authState as AuthState.FullAccount
                scope.item(
                    key = "account_status",
                    content = androidx.compose.runtime.internal.composableLambdaInstance(-1179889035, true, SectionContent(account, 25)).castTo(),
                )
                scope.item(key = "account_sync_note_signed_in", content = AccountSyncItems.signedInNote)
                val syncOverview = state.syncOverview
                // A loaded overview takes priority over the loading item; when neither applies, no
                // sync overview item is added.
                if (syncOverview != null) {
                    scope.item(
                        key = "account_sync_overview",
                        content = androidx.compose.runtime.internal.composableLambdaInstance(1942170832, true, SectionContent(syncOverview, 26)).castTo(),
                    )
                } else if (state.isSyncOverviewLoading) {
                    scope.item(key = "account_sync_overview_loading", content = AccountSyncItems.overviewLoading)
                }
                Unit
            }
            5 -> {
                val model = target as HomeCatalogViewModel
                val enabled = value as Boolean
                // Launched on viewModelScope, so the task is cancelled when the view model is
                // cleared.
                model.viewModelScope.launch(block = ScreenTask(model, enabled, null, 5))
                Unit
            }
            6 -> {
                val profile = target as UserProfile
                val builder = value as JsonObjectBuilder
                builder.put("profile_index", profile.id)
                builder.put("name", profile.name)
                builder.put("avatar_color_hex", profile.avatarColorHex)
                builder.put("uses_primary_addons", profile.usesPrimaryAddons)
                builder.put("uses_primary_plugins", profile.usesPrimaryPlugins)
                val avatarUrl = profile.avatarUrl
                // avatar_id is written only when there is no usable avatar URL. For example, a
                // blank URL writes avatarId here and null for avatar_url.
                builder.put("avatar_id", if (!avatarUrl.isNullOrBlank()) null else profile.avatarId)
                val url = profile.avatarUrl
                // A blank URL is normalized to JSON null.
                builder.put("avatar_url", if (url.isNullOrBlank()) null else url)
                builder.put("profile_background_id", profile.profileBackgroundId)
                val profileBackgroundUrl = profile.profileBackgroundUrl
                builder.put(
                    "profile_background_url",
                    if (!profileBackgroundUrl.isNullOrBlank()) profileBackgroundUrl else null,
                )
                Unit
            }
            7 -> {
                val key = target as WatchedMutationKey
                val builder = value as JsonObjectBuilder
                builder.put("content_id", key.contentId)
                val season = key.season
                // Season and episode are left out when null, whereas branch 8 writes an explicit
                // JSON null for them.
                if (season != null) {
                    builder.put("season", season)
                }
                val episode = key.episode
                if (episode != null) {
                    builder.put("episode", episode)
                }
                Unit
            }
            8 -> {
                val item = target as WatchedItem
                val builder = value as JsonObjectBuilder
                builder.put("content_id", item.contentId)
                builder.put("content_type", item.contentType)
                builder.put("title", item.title)
                // Both keys are always present here, so consumers see an explicit null instead of
                // a missing field.
                if (item.season != null) {
                    builder.put("season", item.season)
                } else {
                    builder.put("season", JsonNull)
                }
                if (item.episode != null) {
                    builder.put("episode", item.episode)
                } else {
                    builder.put("episode", JsonNull)
                }
                builder.put("watched_at", item.watchedAt)
                Unit
            }
            else -> {
                val handler = target as MetaPreviewHandler
                val preview = value as MetaPreview
                // Selects the preview with null as the second argument.
                handler.select(preview, null)
                Unit
            }
        }
    }
}
