package com.sysalin.tv.ui.screens.account

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.sections.SectionHandle

/**
 * The grouped items MultiActionLambda kind 1 restarts (composer last, as it calls them). No source in the code
 * says more than its parameters give: [title], [subtitle] and each of [items] as a text in a column; the
 * groups, the flag and the section handles are handed in only.
 */
@Suppress("UNUSED_PARAMETER")
fun GroupedItemsContent(
    items: List<*>,
    groups: Map<*, *>,
    flag: Boolean,
    title: String,
    modifier: Modifier,
    subtitle: String,
    first: SectionHandle,
    second: SectionHandle,
    third: SectionHandle,
    fourth: SectionHandle,
    composer: Composer,
    changed: Int,
) = app.ui.bridge.MultiActionPiecesBridge.GroupedItems(title, subtitle, items, modifier, composer, changed and 1)

/** [title], [subtitle] and each of [items] as a text in [modifier]'s column. */
@Composable
fun GroupedItems(title: String, subtitle: String, items: List<*>, modifier: Modifier) {
    Column(modifier) {
        Text(title)
        Text(subtitle)
        items.forEach { Text(it.toString()) }
    }
}
