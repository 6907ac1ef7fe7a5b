package app.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import app.ui.screens.DrawerItem

/** One focus requester per drawer route, kept while the item list stays the same. */
@Composable
fun rememberDrawerItemFocusRequesters(items: List<DrawerItem>): Map<String, FocusRequester> =
    remember(items) { items.associate { it.route to FocusRequester() } }
