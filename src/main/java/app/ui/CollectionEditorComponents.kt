package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import app.ui.theme.LocalAppColors
import com.richflix.tv.R

/**
 * The collections editor destination's screen (app.nav.NavRouteContent's collection_editor route,
 * through app.ui.bridge.CollectionEditorComponentsBridge): the collections editor with its view
 * model (null: the screen's own), left through onBack; its page is CollectionEditorPage.
 */
@Composable
fun CollectionsEditorScreen(viewModel: CollectionsEditorViewModel? = null, onBack: () -> Unit) {
    CollectionEditorPage(viewModel ?: androidx.hilt.navigation.compose.hiltViewModel(), onBack)
}

/**
 * A pick-several dialog (ComposeContentLambda kind 0): each of [entries] as a line that hands it to
 * [onToggle] when clicked, in the accent colour while it is among [tags]; dismissing calls [onDismiss].
 */
@Composable
fun CollectionTagsDialog(entries: List<Any?>, tags: List<Any?>, onToggle: (Any?) -> Unit, onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Column(Modifier.background(LocalAppColors.current.backgroundElevated)) {
            entries.forEach { entry ->
                Text(
                    entry.toString(),
                    color = if (entry in tags) LocalAppColors.current.accent else LocalAppColors.current.textPrimary,
                    modifier = Modifier.clickable { onToggle(entry) },
                )
            }
        }
    }
}

/**
 * The media-type section MediaTypeEditor restarts. No source in the code says more than its parameters give:
 * its [text]; the media type, callbacks and flags are handed in only.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun MediaTypeSection(
    mediaType: com.sysalin.tv.domain.model.TmdbCollectionMediaType?,
    enabled: Boolean,
    text: String?,
    callback: ((Any?) -> Unit)?,
    callback2: ((Any?) -> Unit)?,
    callback3: ((Any?) -> Unit)?,
    flag: Boolean,
    flag2: Boolean,
    flag3: Boolean,
    flag4: Boolean = false,
) {
    Column { text?.let { Text(it) } }
}

/**
 * The collection editor screen ScreenStateLambda (mode 0) restarts. Nothing in the code says what it shows
 * beyond its parameters, none of which is a text: it starts empty.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun CollectionEditorScreen(
    enrichItemTask: EnrichItemTask?,
    carouselCallbacks: app.home.CarouselCallbacks?,
    content: Function3<*, *, *, *>?,
    content2: Function3<*, *, *, *>?,
    itemContent: Function8<*, *, *, *, *, *, *, *, *>?,
    onSelect: ((Any?) -> Unit)?,
    onLongPress: ((Any?) -> Unit)?,
    addToCollections: ((Any?, Any?) -> Unit)?,
    posterCardStyle: app.ui2.PosterCardStyle?,
    currentUsername: Boolean,
    index: Int,
    hidePromos: Boolean,
    selected: Boolean,
    map: Map<*, *>?,
    map2: Map<*, *>? = null,
) {
}

/** The field and row ComposeParamsLambda restarts (composer first, as it calls them); both show their texts. */
fun CollectionEditorField(changed: Int, composer: androidx.compose.runtime.Composer, text1: String?, text2: String?, text3: String?, text4: String?, onChange: ((Any?) -> Unit)?) =
    app.ui.bridge.CollectionEditorComponentsBridge.EditorTexts(text1, text2, text3, text4, onChange, composer, changed)

fun CollectionEditorRow(changed: Int, composer: androidx.compose.runtime.Composer, text1: String?, text2: String?, text3: String?, text4: String?, onChange: ((Any?) -> Unit)?) =
    app.ui.bridge.CollectionEditorComponentsBridge.EditorTexts(text1, text2, text3, text4, onChange, composer, changed)

/** The four texts of a field or row in a column; [onChange] is handed in only. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun EditorTexts(text1: String?, text2: String?, text3: String?, text4: String?, onChange: ((Any?) -> Unit)?) {
    Column { listOfNotNull(text1, text2, text3, text4).forEach { Text(it) } }
}

/**
 * One media type choice MediaTypeOptions draws (movie, series or both): its [label], in the accent colour while
 * [selected], running [onClick] when clicked. The third flag (always false from its caller) is handed in only.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun MediaTypeOption(label: String, selected: Boolean, flag: Boolean, onClick: () -> Unit) {
    Text(
        label,
        color = if (selected) LocalAppColors.current.accent else LocalAppColors.current.textPrimary,
        modifier = Modifier.clickable(onClick = onClick),
    )
}

/**
 * A clickable card of the collection editor (ThreeArgActionLambda kind 0): shows [content], running [onClick]
 * when clicked.
 */
@Composable
fun EditorActionCard(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(modifier.clickable(onClick = onClick)) { content() }
}

/**
 * A button of the collection editor (ComposeUiLambda kind 0, written from that restart lambda's call): shows
 * [content], running [onClick] when clicked while [enabled].
 */
@Composable
fun CollectionEditorButton(onClick: () -> Unit, enabled: Boolean, content: @Composable () -> Unit) {
    Box(Modifier.clickable(enabled = enabled, onClick = onClick)) { content() }
}

/**
 * The type label of a TMDB preset source (CatalogRowItemLambda kind 1): movies or series by its media type, picked
 * through the first commit's MediaTypeSwitchMap (TV is its case 2).
 */
@Composable
fun mediaTypeLabel(source: com.sysalin.tv.domain.model.TmdbCollectionSource): String =
    stringResource(
        if (MediaTypeSwitchMap.`$EnumSwitchMapping$0`[source.mediaType.ordinal] == 2) {
            R.string.type_series_plural
        } else {
            R.string.type_movies
        },
    )

/** A result row of the collection editor's pickers: its [title] over its [subtitle], running [onClick] when clicked. */
@Composable
fun ResultRow(title: String, subtitle: String, onClick: () -> Unit) {
    Column(Modifier.clickable(onClick = onClick)) {
        Text(title, color = LocalAppColors.current.textPrimary)
        Text(subtitle, color = LocalAppColors.current.textSecondary)
    }
}

/**
 * A row for one of the user's entries in the collection editor's source list (CatalogRowItemLambda kinds 2-4),
 * running [onClick] when clicked. The entry has no member to show, so it is handed in only.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun CollectionEntryRow(entry: app.options.OptionItem, onClick: () -> Unit) {
    Box(Modifier.clickable(onClick = onClick))
}

/**
 * The content row OwnerActionLambda restarts (all its kinds, was R8 e): [content] in a row, running [onClick]
 * when clicked. Nothing reads a member of [owner], so it is handed in only.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun OwnerContentRow(owner: ContentRowState, content: @Composable RowScope.() -> Unit, onClick: () -> Unit) {
    Row(Modifier.clickable(onClick = onClick), content = content)
}

/**
 * The collection import content ScreenContentLambda restarts (was R8 j), for the import source [state]. No source
 * in the code says more than its parameters give: its [title] over its [subtitle]; the callbacks, key, settings and
 * flag are handed in only.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun CollectionImportContent(
    title: String?,
    subtitle: String?,
    onItemClick: ((Any?) -> Unit)?,
    onFocus: (() -> Unit)?,
    onBack: (() -> Unit)?,
    onRetry: (() -> Unit)?,
    state: ContentState?,
    onValueChange: ((Any?) -> Unit)?,
    key: String?,
    onSettingChange: ((Any?) -> Unit)?,
    onDismiss: (() -> Unit)?,
    settings: com.sysalin.tv.data.local.ControlHelper?,
    enabled: Boolean,
    onAction: (() -> Unit)?,
    onSecondary: (() -> Unit)?,
    onExtra: (() -> Unit)?,
) {
    Column {
        title?.let { Text(it, color = LocalAppColors.current.textPrimary) }
        subtitle?.let { Text(it, color = LocalAppColors.current.textSecondary) }
    }
}

/**
 * An icon button of a folder row in the collection editor (CollectionEditorLambda kind 0): [content], running
 * [onClick] when clicked.
 */
@Composable
fun CollectionIconButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    androidx.compose.material3.IconButton(onClick = onClick, modifier = modifier) { content() }
}

/** The move arrow of a folder row (CollectionEditorLambda kind 0): down or up, faded while [dimmed]. */
@Composable
fun ReorderArrowIcon(dimmed: Boolean, down: Boolean) {
    androidx.tv.material3.Icon(
        if (down) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp,
        contentDescription = null,
        modifier = Modifier.alpha(if (dimmed) 0.4f else 1f),
    )
}

/** The edit and delete icons of a folder row (CollectionEditorLambda kind 0). */
val EditIconContent: @Composable () -> Unit = { androidx.tv.material3.Icon(Icons.Filled.Edit, stringResource(R.string.cd_edit)) }

val DeleteIconContent: @Composable () -> Unit = { androidx.tv.material3.Icon(Icons.Filled.Delete, stringResource(R.string.cd_delete)) }

/** The contents of a collection row's move up, move down, edit and delete buttons (CollectionEditorLambda kind 1). */
val MoveUpButtonContent: @Composable RowScope.() -> Unit = { androidx.tv.material3.Icon(Icons.Filled.KeyboardArrowUp, null) }

val MoveDownButtonContent: @Composable RowScope.() -> Unit = { androidx.tv.material3.Icon(Icons.Filled.KeyboardArrowDown, null) }

val EditButtonContent: @Composable RowScope.() -> Unit = { androidx.tv.material3.Icon(Icons.Filled.Edit, stringResource(R.string.cd_edit)) }

val DeleteButtonContent: @Composable RowScope.() -> Unit = { androidx.tv.material3.Icon(Icons.Filled.Delete, stringResource(R.string.cd_delete)) }

/**
 * A collection card's content on the detail page (CollectionRowContent mode 1). Nothing in the code says what it
 * shows beyond the card's colour, which the card itself takes: it starts empty.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun CollectionDetailCardContent(detail: app.ui.detail.CollectionDetail) {
}
