/*
 * Supplies the body of each navigation destination as one four-argument function object. The index
 * given to the constructor picks which branch of invoke runs. The captured navController is the
 * controller that every callback built inside a branch navigates with. Most branches take the
 * Composer from the third argument and keep their callbacks in the composer's remembered slots, so
 * the same instance survives recomposition until navController or another captured value changes;
 * then they call one screen composable. Indices 2 and 12 instead read the arguments as entity data
 * and navigate at once. Some branches also read route arguments and saved-state flows from a
 * NavBackStackEntry passed as the second argument.
 */
package app.nav

import app.ui.bridge.CollectionEditorComponentsBridge
import actions.EntryRouteAction
import app.addons.ui.bridge.AddonComposablesBridge
import app.setup.AuthComposablesKt
import browse.BrowseScreens
import catalog.CatalogScreens
import channels.ChannelScreens
import channels.SourceOpenAction
import common.ConstantAction
import discover.DiscoverScreens
import androidx.compose.runtime.Composer
import app.home.HomeViewModel
import app.home.catalog.bridge.HomeScreenComponentsBridge
import profiles.ProfileScreenMode
import profiles.ProfileScreens
import routing.ArgumentAction
import app.search.bridge.SearchScreenBridge
import app.search.SearchViewModel
import app.ui.settings.ActionRunner
import settings.SettingsHome
import app.ui.settings.SettingsScreens
import setup.SetupScreens
import app.autoplay.bridge.StreamScreensBridge
import streams.StreamListScreens
import app.ui.theme.AppColors
import app.ui.theme.LocalAppColors
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.background

/**
 * Content of the navigation graph's destinations; [index] selects the destination.
 */
class NavRouteContent(
    val navController: androidx.navigation.NavHostController,
    val index: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * What each argument means depends on index. Composable branches read the Composer from p3.
     * Route-aware branches (13, 16, 17, 18, 19) take the NavBackStackEntry from p2. Index 16 also
     * reads an AnimatedContentScope from p1. Indices 2 and 12 read p1 to p4 as String, Int,
     * String, String. An argument of the wrong class throws ClassCastException at its first cast,
     * before that branch does anything else.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Composer.Empty is the marker rememberedValue returns for a slot that holds nothing yet.
        // Every remember check below compares against it by identity, so a stored null counts as a
        // real value and is not recomputed.
        val empty = androidx.compose.runtime.Composer.Empty
        // Indices 0 to 28 each pick one destination. Any other value, negative ones included,
        // falls through to the else branch and shows CollectionsEditorScreen.
        when (index) {
            0 -> {
                val composer = p3 as Composer
                // Full-size box painted with the theme background around the screen
                val modifier = androidx.compose.ui.Modifier.fillMaxSize().background(
                    (androidx.compose.runtime.bridge.consume(composer, LocalAppColors) as AppColors).background,
                    androidx.compose.ui.graphics.RectangleShape,
                )
                // Top-start alignment with the false flag is the policy a default Box uses. It is
                // handed to the node after the node is created or reused.
                val measurePolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.TopStart, false)
                // The composite key hash identifies this position in the composition. It is taken
                // before the node starts and passed to the node through SetCompositeKeyHash below.
                val keyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composer).hashCode()
                // The composition locals and the materialized modifier are both read before
                // startReusableNode, so they reflect the scope outside the node being opened.
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val constructor = androidx.compose.ui.node.bridge.Constructor
                // The startReusableNode call here is matched by the endNode() after BrowseScreen. The screen call
                // has to stay between them so it sits inside the themed box described above.
                composer.startReusableNode()
                // inserting is true only on the first composition of this position. That pass
                // creates a fresh node from constructor, and later passes reuse the existing one.
                // The updater calls below therefore run on both paths, and they alone keep the
                // node's properties current.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                // The five node updates run in the same fixed order on the create and reuse paths:
                // measure policy, locals, key hash, deactivation check, modifier. The callbacks
                // and the screen call follow them.
                androidx.compose.runtime.bridge.updaterSet(composer, measurePolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                androidx.compose.runtime.bridge.updaterSet(composer, keyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                androidx.compose.runtime.bridge.updaterSet(composer, materialized, androidx.compose.ui.node.bridge.SetModifier)
                // changedInstance compares navController by identity with what this slot saw last
                // time and records it. So it is true on the first pass and whenever a different
                // controller instance is passed.
                val changed = composer.changedInstance(navController)
                var action = composer.rememberedValue()
                // A new SettingsClickAction is built only when h reports that navController changed or
                // nothing is stored yet. Otherwise the object R returned is passed on, so
                // BrowseScreen keeps getting the same instance. Every later branch repeats this
                // check.
                if (changed || action === empty) {
                    // SettingsClickAction with argument 2 becomes BrowseScreen's no-argument
                    // action in this branch.
                    action = SettingsClickAction(navController, 2)
                    composer.updateRememberedValue(action)
                }
                val onAction = action as () -> Unit
                // This second changedInstance on the same navController reads its own slot and
                // does not reuse the first result. Both callbacks depend on navController alone,
                // so they are replaced on the same passes.
                val changed2 = composer.changedInstance(navController)
                var callback = composer.rememberedValue()
                if (changed2 || callback === empty) {
                    callback = RouteNavigation3(navController, 3)
                    composer.updateRememberedValue(callback)
                }
                // This is the same BrowseScreen as index 10, but wrapped in the themed box and
                // given SettingsClickAction 2 and RouteNavigation3 3 instead of HomeNavigationAction 1 and
                // RouteNavigation3 11.
                BrowseScreens.BrowseScreen(null, onAction, callback as (Any?, Any?, Any?) -> Unit, composer, 0)
                // Closes the node opened by startReusableNode. Whatever BrowseScreen emitted
                // before this point becomes that node's children.
                composer.endNode()
            }
            1 -> {
                // Index 1 builds the same themed layout node as index 0. Only the callbacks and
                // the screen inside differ.
                val composer = p3 as Composer
                // Full-size box painted with the theme background around the screen
                val modifier = androidx.compose.ui.Modifier.fillMaxSize().background(
                    (androidx.compose.runtime.bridge.consume(composer, LocalAppColors) as AppColors).background,
                    androidx.compose.ui.graphics.RectangleShape,
                )
                val measurePolicy = androidx.compose.foundation.layout.bridge.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.TopStart, false)
                val keyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(composer).hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val constructor = androidx.compose.ui.node.bridge.Constructor
                // As in index 0, the endNode after StreamListScreen closes this node. Every call
                // between them is emitted inside the themed box.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                androidx.compose.runtime.bridge.updaterSet(composer, measurePolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                androidx.compose.runtime.bridge.updaterSet(composer, keyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                androidx.compose.runtime.bridge.updaterSet(composer, materialized, androidx.compose.ui.node.bridge.SetModifier)
                val changed = composer.changedInstance(navController)
                var action = composer.rememberedValue()
                if (changed || action === empty) {
                    // SettingsClickAction 1 and RouteNavigation3 2 sit in two separate slots, read
                    // in that order on every pass.
                    action = SettingsClickAction(navController, 1)
                    composer.updateRememberedValue(action)
                }
                val onAction = action as () -> Unit
                val changed2 = composer.changedInstance(navController)
                var callback = composer.rememberedValue()
                if (changed2 || callback === empty) {
                    callback = RouteNavigation3(navController, 2)
                    composer.updateRememberedValue(callback)
                }
                // This is the same StreamListScreen as index 11, but wrapped in the themed box and
                // given SettingsClickAction 1 and RouteNavigation3 2 instead of HomeNavigationAction 2 and
                // RouteNavigation3 12.
                StreamListScreens.StreamListScreen(null, onAction, callback as (Any?, Any?, Any?) -> Unit, composer, 0)
                composer.endNode()
            }
            2 -> {
                // Index 2 emits nothing into the composition. It calls navigate on every
                // invocation, so calling it twice navigates twice. The arguments are reordered for
                // buildEntityBrowseUrl: with ("series", 4, "Name", "addon") the call becomes
                // buildEntityBrowseUrl(4, "series", "Name", "addon").
                val entityKind = p1 as String
                // p2 must be an Int. Any other value throws ClassCastException here, before
                // navigate is reached.
                val entityIndex = p2 as Int
                val entityName = p3 as String
                val sourceType = p4 as String
                navController.navigate(DeepLinkUrls.buildEntityBrowseUrl(entityIndex, entityKind, entityName, sourceType))
            }
            3 -> {
                val composer = p3 as Composer
                val changed = composer.changedInstance(navController)
                var action = composer.rememberedValue()
                if (changed || action === empty) {
                    // ArgumentAction 6 takes one argument. CatalogPickerScreen receives it as its
                    // first parameter, ahead of the null.
                    action = ArgumentAction(navController, 6)
                    composer.updateRememberedValue(action)
                }
                CatalogScreens.CatalogPickerScreen(action as (Any?) -> Unit, null, composer, 0)
            }
            4 -> {
                val composer = p3 as Composer
                val changed = composer.changedInstance(navController)
                var action = composer.rememberedValue()
                if (changed || action === empty) {
                    action = SettingsClickAction(navController, 17)
                    composer.updateRememberedValue(action)
                }
                // Indices 4, 5 and 6 show the same AuthScreen. Only the action passed in differs:
                // SettingsClickAction 17, SettingsClickAction 4 and HomeNavigationAction 0.
                AuthComposablesKt.AuthScreen(action as () -> Unit, null, composer, 0)
                // The account page also lists the device's saved accounts (index 4 alone).
                app.setup.SavedAccountsList(composer, 0)
            }
            5 -> {
                val composer = p3 as Composer
                val changed = composer.changedInstance(navController)
                var action = composer.rememberedValue()
                if (changed || action === empty) {
                    action = SettingsClickAction(navController, 4)
                    composer.updateRememberedValue(action)
                }
                AuthComposablesKt.AuthScreen(action as () -> Unit, null, composer, 0)
            }
            6 -> {
                val composer = p3 as Composer
                val changed = composer.changedInstance(navController)
                var action = composer.rememberedValue()
                if (changed || action === empty) {
                    action = HomeNavigationAction(navController, 0)
                    composer.updateRememberedValue(action)
                }
                AuthComposablesKt.AuthScreen(action as () -> Unit, null, composer, 0)
            }
            7 -> {
                val composer = p3 as Composer
                val changed = composer.changedInstance(navController)
                var action = composer.rememberedValue()
                if (changed || action === empty) {
                    // GeneralSettingsScreen takes this action as its second parameter, after a
                    // null.
                    action = SettingsClickAction(navController, 16)
                    composer.updateRememberedValue(action)
                }
                SettingsScreens.GeneralSettingsScreen(null, action as () -> Unit, composer, 0)
            }
            8 -> {
                val composer = p3 as Composer
                val changed = composer.changedInstance(navController)
                var callback = composer.rememberedValue()
                if (changed || callback === empty) {
                    // RouteNavigation3 8 is a three-argument callback and is the first parameter
                    // of DiscoverScreen.
                    callback = RouteNavigation3(navController, 8)
                    composer.updateRememberedValue(callback)
                }
                DiscoverScreens.DiscoverScreen(callback as (Any?, Any?, Any?) -> Unit, null, composer, 0)
            }
            9 -> {
                val composer = p3 as Composer
                val changed = composer.changedInstance(navController)
                var action = composer.rememberedValue()
                if (changed || action === empty) {
                    // Apart from the composer, ArgumentAction 3 (a one-argument callback) is the
                    // only input DiscoverFilterScreen gets.
                    action = ArgumentAction(navController, 3)
                    composer.updateRememberedValue(action)
                }
                DiscoverScreens.DiscoverFilterScreen(action as (Any?) -> Unit, null, composer, 0)
            }
            10 -> {
                val composer = p3 as Composer
                val changed = composer.changedInstance(navController)
                var action = composer.rememberedValue()
                if (changed || action === empty) {
                    // No layout node is started in this branch. BrowseScreen therefore emits
                    // straight into whatever node the caller has open, with no background of its
                    // own.
                    action = HomeNavigationAction(navController, 1)
                    composer.updateRememberedValue(action)
                }
                val onAction = action as () -> Unit
                val changed2 = composer.changedInstance(navController)
                var callback = composer.rememberedValue()
                if (changed2 || callback === empty) {
                    callback = RouteNavigation3(navController, 11)
                    composer.updateRememberedValue(callback)
                }
                BrowseScreens.BrowseScreen(null, onAction, callback as (Any?, Any?, Any?) -> Unit, composer, 0)
            }
            11 -> {
                val composer = p3 as Composer
                val changed = composer.changedInstance(navController)
                var action = composer.rememberedValue()
                if (changed || action === empty) {
                    // As in index 10, no node is opened here. StreamListScreen is composed
                    // directly, with HomeNavigationAction 2 as its action.
                    action = HomeNavigationAction(navController, 2)
                    composer.updateRememberedValue(action)
                }
                val onAction = action as () -> Unit
                val changed2 = composer.changedInstance(navController)
                var callback = composer.rememberedValue()
                if (changed2 || callback === empty) {
                    callback = RouteNavigation3(navController, 12)
                    composer.updateRememberedValue(callback)
                }
                StreamListScreens.StreamListScreen(null, onAction, callback as (Any?, Any?, Any?) -> Unit, composer, 0)
            }
            12 -> {
                // Same as index 2: it navigates at once on each invocation and passes p2 first to
                // buildEntityBrowseUrl.
                val entityKind = p1 as String
                val entityIndex = p2 as Int
                val entityName = p3 as String
                val sourceType = p4 as String
                navController.navigate(DeepLinkUrls.buildEntityBrowseUrl(entityIndex, entityKind, entityName, sourceType))
            }
            13 -> {
                // p1 is not read in this branch. p2 must be the NavBackStackEntry and p3 the
                // Composer.
                val backStackEntry = p2 as androidx.navigation.NavBackStackEntry
                val composer = p3 as Composer
                // arguments may be null. Every read below goes through ?., so a missing bundle
                // yields false, null, or the flow's initial value.
                val bundle = backStackEntry.arguments
                val handle = backStackEntry.savedStateHandle
                // Only the exact string "true" makes this flag true. "TRUE", "1", a missing key
                // and a null bundle all end as false, because toBooleanStrictOrNull returns null
                // for anything other than "true" or "false".
                val returnToHomeOnBack =
                    bundle?.getString("returnToHomeOnBack")?.toBooleanStrictOrNull() == true
                // The route argument is only the fallback for getStateFlow. If the handle already
                // holds returnFocusSeason, that stored value wins and later writes to it flow
                // through. "3" parses to 3, while "" or "abc" give null.
                val returnFocusSeason = bundle?.getString("returnFocusSeason")?.toIntOrNull()
                val focusSeason = androidx.compose.runtime.bridge.SnapshotStateBridge.collectAsState(handle.getStateFlow("returnFocusSeason", returnFocusSeason), null, composer, 0, 1)
                val returnFocusEpisode = bundle?.getString("returnFocusEpisode")?.toIntOrNull()
                val focusEpisode = androidx.compose.runtime.bridge.SnapshotStateBridge.collectAsState(handle.getStateFlow("returnFocusEpisode", returnFocusEpisode), null, composer, 0, 1)
                // heroRestoreToken has no route argument. It starts at 0 unless the handle already
                // stores a value under that key.
                val heroRestoreToken = androidx.compose.runtime.bridge.SnapshotStateBridge.collectAsState(handle.getStateFlow("heroRestoreToken", 0), null, composer, 0, 1)
                // An empty or whitespace-only backdrop string becomes null. DetailContent thus
                // gets either a non-blank string or null.
                val heroBackdropUrl = bundle?.getString("heroBackdropUrl")?.takeIf { !it.isBlank() }
                val playOnLoad = bundle?.getString("playOnLoad")?.toBooleanStrictOrNull() == true
                // Same strict parsing as returnToHomeOnBack: only "true" gives true.
                val manualSelection = bundle?.getString("manualSelection")?.toBooleanStrictOrNull() == true
                // DetailHost receives the controller and a remembered composable lambda that wraps
                // DetailContent. The integers are passed as given. DetailContent gets the three
                // State objects themselves, not their current values, so the reads happen in its
                // own scope.
                DetailHosts.DetailHost(
                    navController,
                    androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(
                        550869616,
                        true,
                        DetailContent(
                            heroBackdropUrl,
                            playOnLoad,
                            manualSelection,
                            returnToHomeOnBack,
                            navController,
                            handle,
                            focusSeason,
                            focusEpisode,
                            heroRestoreToken,
                        ),
                        composer,
                        54,
                    ),
                    composer,
                    48,
                )
            }
            14 -> {
                val composer = p3 as Composer
                val changed = composer.changedInstance(navController)
                var action = composer.rememberedValue()
                if (changed || action === empty) {
                    // SetupScreen takes a one-argument callback (ArgumentAction 2) first and a
                    // no-argument one (SettingsClickAction 5) second. Each has its own slot, read
                    // in that order.
                    action = ArgumentAction(navController, 2)
                    composer.updateRememberedValue(action)
                }
                val onSelect = action as (Any?) -> Unit
                val changed2 = composer.changedInstance(navController)
                var action2 = composer.rememberedValue()
                if (changed2 || action2 === empty) {
                    action2 = SettingsClickAction(navController, 5)
                    composer.updateRememberedValue(action2)
                }
                SetupScreens.SetupScreen(onSelect, action2 as () -> Unit, null, composer, 0)
            }
            15 -> {
                val composer = p3 as Composer
                val changed = composer.changedInstance(navController)
                var action = composer.rememberedValue()
                if (changed || action === empty) {
                    // HomeNavigationAction 7 is CatalogSettingsScreen's only callback, passed
                    // after a null.
                    action = HomeNavigationAction(navController, 7)
                    composer.updateRememberedValue(action)
                }
                CatalogScreens.CatalogSettingsScreen(null, action as () -> Unit, composer, 0)
            }
            16 -> {
                // Only this branch reads p1. It must be the AnimatedContentScope that
                // SourceOpenAction captures.
                val scope = p1 as androidx.compose.animation.AnimatedContentScope
                val backStackEntry = p2 as androidx.navigation.NavBackStackEntry
                val composer = p3 as Composer
                val bundle = backStackEntry.arguments
                val handle = backStackEntry.savedStateHandle
                // restoreSourceSelection defaults to false when the handle lacks it. Unlike the
                // three route flags below, it comes from saved state, so a later write to the
                // handle reaches this branch.
                val restoreSourceSelection = androidx.compose.runtime.bridge.SnapshotStateBridge.collectAsState(handle.getStateFlow("restoreSourceSelection", false), null, composer, 0, 1)
                val returnToDetailOnBack =
                    bundle?.getString("returnToDetailOnBack")?.toBooleanStrictOrNull() == true
                val returnToHomeOnBack =
                    bundle?.getString("returnToHomeOnBack")?.toBooleanStrictOrNull() == true
                val startFromBeginning =
                    bundle?.getString("startFromBeginning")?.toBooleanStrictOrNull() == true
                // Reading value here makes this branch recompose when the handle's flag changes.
                // StreamSelectionScreen then receives the new Boolean.
                val restoreSelection = restoreSourceSelection.value as Boolean
                // SavedStateReset captures only handle, so it is rebuilt when handle changes and
                // not when any of the flags change.
                val handleChanged = composer.changedInstance(handle)
                var savedStateAction = composer.rememberedValue()
                if (handleChanged || savedStateAction === empty) {
                    savedStateAction = SavedStateReset(handle, 0)
                    composer.updateRememberedValue(savedStateAction)
                }
                val onRestored = savedStateAction as () -> Unit
                // Using or rather than || runs every changed and changedInstance call on each
                // pass. This keeps the slots they read in a fixed order, which a short-circuit
                // would shift.
                val openChanged = composer.changedInstance(bundle) or composer.changedInstance(scope) or
                    composer.changedInstance(navController) or composer.changed(returnToHomeOnBack)
                var openAction = composer.rememberedValue()
                if (openChanged || openAction === empty) {
                    openAction = SourceOpenAction(bundle, scope, navController, returnToHomeOnBack)
                    composer.updateRememberedValue(openAction)
                }
                val onOpen = openAction as () -> Unit
                // The two StreamRouteAction instances differ only in their last argument, 0 or 1.
                // They have identical checks in separate slots, so both are replaced on the same
                // passes.
                val firstChanged = composer.changedInstance(navController) or composer.changed(returnToDetailOnBack) or
                    composer.changed(returnToHomeOnBack) or composer.changed(startFromBeginning)
                var firstAction = composer.rememberedValue()
                if (firstChanged || firstAction === empty) {
                    val routeAction = StreamRouteAction(
                        navController, returnToDetailOnBack, returnToHomeOnBack, startFromBeginning, 0,
                    )
                    composer.updateRememberedValue(routeAction)
                    firstAction = routeAction
                }
                val onFirstSelect = firstAction as (Any?) -> Unit
                val secondChanged = composer.changedInstance(navController) or composer.changed(returnToDetailOnBack) or
                    composer.changed(returnToHomeOnBack) or composer.changed(startFromBeginning)
                var secondAction = composer.rememberedValue()
                if (secondChanged || secondAction === empty) {
                    val routeAction = StreamRouteAction(
                        navController, returnToDetailOnBack, returnToHomeOnBack, startFromBeginning, 1,
                    )
                    composer.updateRememberedValue(routeAction)
                    secondAction = routeAction
                }
                val onSecondSelect = secondAction as (Any?) -> Unit
                // The checks match what PlaybackRestoreAction captures: bundle, navController and
                // both return flags. startFromBeginning is not one of them.
                val dismissChanged = composer.changedInstance(bundle) or composer.changedInstance(navController) or
                    composer.changed(returnToDetailOnBack) or composer.changed(returnToHomeOnBack)
                var dismissAction = composer.rememberedValue()
                if (dismissChanged || dismissAction === empty) {
                    dismissAction = PlaybackRestoreAction(bundle, navController, returnToDetailOnBack, returnToHomeOnBack)
                    composer.updateRememberedValue(dismissAction)
                }
                // StreamSelectionScreen gets, in order: startFromBeginning, the current restore
                // flag, SavedStateReset, SourceOpenAction, the two StreamRouteAction callbacks and
                // PlaybackRestoreAction. The trailing integers are passed as given.
                StreamScreensBridge.StreamSelectionScreen(
                    null,
                    startFromBeginning,
                    restoreSelection,
                    onRestored,
                    onOpen,
                    onFirstSelect,
                    onSecondSelect,
                    dismissAction as () -> Unit,
                    composer,
                    0,
                    1,
                )
            }
            17 -> {
                val backStackEntry = p2 as androidx.navigation.NavBackStackEntry
                val composer = p3 as Composer
                // A null bundle or a missing key gives "" for these three ids and false for
                // fromSearch, so CatalogRowSection can receive empty strings.
                val catalogId = backStackEntry.arguments?.getString("catalogId") ?: ""
                val addonId = backStackEntry.arguments?.getString("addonId") ?: ""
                val type = backStackEntry.arguments?.getString("type") ?: ""
                // Bundle.getBoolean returns false for a missing key, and ?: false covers a null
                // bundle. fromSearch is therefore true only when the route set it.
                val fromSearch = backStackEntry.arguments?.getBoolean("fromSearch") ?: false
                // The search lookup depends on fromSearch alone. Changing the flag repeats the
                // lookup, but a "search" entry added to or removed from the back stack later is
                // not seen until then.
                val searchChanged = composer.changed(fromSearch)
                var searchEntryValue = composer.rememberedValue()
                if (searchChanged || searchEntryValue === empty) {
                    searchEntryValue = if (fromSearch) {
                        // If the lookup with "search" throws, null is stored instead and
                        // CatalogRowSection gets no SearchViewModel.
                        try {
                            // getBackStackEntry throws IllegalArgumentException when no "search"
                            // destination is on the back stack. The catch takes that and any other
                            // Exception.
                            navController.getBackStackEntry("search")
                        } catch (e: Exception) {
                            null
                        }
                    } else {
                        null
                    }
                    composer.updateRememberedValue(searchEntryValue)
                }
                // Null here means either fromSearch was false or no "search" entry was found. Both
                // lead to a null SearchViewModel.
                val searchEntry = searchEntryValue as androidx.navigation.NavBackStackEntry?
                val searchViewModel: SearchViewModel?
                if (searchEntry != null) {
                    // Each startReplaceGroup and startReplaceableGroup in this branch is closed by one end call before the branch
                    // ends: three here and one in the else branch. Keep them paired when adding
                    // calls.
                    composer.startReplaceGroup(1496036436)
                    // The two inner groups wrap the factory and the ViewModel lookup. They use the
                    // same pair of keys as the home branches below and index 19.
                    composer.startReplaceableGroup(1890788296)
                    val factory = androidx.hilt.navigation.compose.bridge.HiltViewModelBridge.createHiltViewModelFactory(searchEntry, composer, 0)
                    composer.startReplaceableGroup(1729797275)
                    // Because searchEntry is the owner, the ViewModel comes from that entry's
                    // store. This screen therefore works with the instance held for the "search"
                    // destination, created there if absent.
                    val viewModel = androidx.lifecycle.viewmodel.compose.bridge.ViewModelBridge.viewModel(SearchViewModel::class.java, searchEntry, null, factory, searchEntry.defaultViewModelCreationExtras, composer, 0, 0)
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    searchViewModel = viewModel as SearchViewModel
                    composer.endReplaceGroup()
                } else {
                    // An empty group with its own key stands in for the lookup branch. Switching
                    // between the two branches then replaces the group instead of reading slots
                    // written by the other branch.
                    composer.startReplaceGroup(1496192427)
                    composer.endReplaceGroup()
                    searchViewModel = null
                }
                // The home lookup has no key. It runs only on the first pass, and the result, null
                // included, is kept for as long as this slot lives.
                var homeEntryValue = composer.rememberedValue()
                if (homeEntryValue === empty) {
                    val homeEntry = try {
                        navController.getBackStackEntry("home")
                    } catch (e: Exception) {
                        null
                    }
                    composer.updateRememberedValue(homeEntry)
                    homeEntryValue = homeEntry
                }
                val homeEntry = homeEntryValue as androidx.navigation.NavBackStackEntry?
                val homeViewModel: HomeViewModel
                // With a "home" entry, HomeViewModel comes from that entry's store, so the row
                // section works with the same instance as the home destination.
                if (homeEntry != null) {
                    composer.startReplaceGroup(1496514022)
                    composer.startReplaceableGroup(1890788296)
                    val factory = androidx.hilt.navigation.compose.bridge.HiltViewModelBridge.createHiltViewModelFactory(homeEntry, composer, 0)
                    composer.startReplaceableGroup(1729797275)
                    val viewModel = androidx.lifecycle.viewmodel.compose.bridge.ViewModelBridge.viewModel(HomeViewModel::class.java, homeEntry, null, factory, homeEntry.defaultViewModelCreationExtras, composer, 0, 0)
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    homeViewModel = viewModel as HomeViewModel
                    composer.endReplaceGroup()
                } else {
                    // Without a home entry, HomeViewModel is requested against this destination's
                    // own backStackEntry. CatalogRowSection therefore always receives a non-null
                    // HomeViewModel, though not the one found through "home".
                    composer.startReplaceGroup(1496625002)
                    composer.startReplaceableGroup(1890788296)
                    val factory = androidx.hilt.navigation.compose.bridge.HiltViewModelBridge.createHiltViewModelFactory(backStackEntry, composer, 0)
                    composer.startReplaceableGroup(1729797275)
                    val viewModel = androidx.lifecycle.viewmodel.compose.bridge.ViewModelBridge.viewModel(HomeViewModel::class.java, backStackEntry, null, factory, backStackEntry.defaultViewModelCreationExtras, composer, 0, 0)
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    homeViewModel = viewModel as HomeViewModel
                    composer.endReplaceGroup()
                }
                // RouteNavigation3 14 (three arguments) and HomeNavigationAction 6 (none) both
                // depend on navController alone and become CatalogRowSection's last two callbacks.
                val changed = composer.changedInstance(navController)
                var callback = composer.rememberedValue()
                if (changed || callback === empty) {
                    callback = RouteNavigation3(navController, 14)
                    composer.updateRememberedValue(callback)
                }
                val onOpen = callback as (Any?, Any?, Any?) -> Unit
                val changed2 = composer.changedInstance(navController)
                var action = composer.rememberedValue()
                if (changed2 || action === empty) {
                    action = HomeNavigationAction(navController, 6)
                    composer.updateRememberedValue(action)
                }
                val onBack = action as () -> Unit
                // The null is passed for the parameter after homeViewModel. The trailing integer
                // is passed as given.
                HomeScreenComponentsBridge.CatalogRowSection(
                    catalogId,
                    addonId,
                    type,
                    searchViewModel,
                    homeViewModel,
                    null,
                    onOpen,
                    onBack,
                    composer,
                    36864,
                )
            }
            18 -> {
                val backStackEntry = p2 as androidx.navigation.NavBackStackEntry
                val composer = p3 as Composer
                // A missing channelId becomes "". This empty string is still captured by the first
                // three callbacks and counts in their change checks.
                val channelId = backStackEntry.arguments?.getString("channelId") ?: ""
                // channelId is checked through f and the two objects through h, because
                // PlaybackResumeHandler captures all three. With or, every check runs on each pass.
                val itemChanged = composer.changed(channelId) or composer.changedInstance(navController) or composer.changedInstance(backStackEntry)
                var itemAction = composer.rememberedValue()
                if (itemChanged || itemAction === empty) {
                    itemAction = PlaybackResumeHandler(channelId, backStackEntry, navController)
                    composer.updateRememberedValue(itemAction)
                }
                val onItem = itemAction as (Any?, Any?, Any?, Any?, Any?) -> Unit
                val runnerChanged = composer.changed(channelId) or composer.changedInstance(navController) or composer.changedInstance(backStackEntry)
                var runner = composer.rememberedValue()
                if (runnerChanged || runner === empty) {
                    runner = ActionRunner(channelId, navController, backStackEntry, 7)
                    composer.updateRememberedValue(runner)
                }
                val onRun = runner as () -> Unit
                val entryChanged = composer.changed(channelId) or composer.changedInstance(backStackEntry) or composer.changedInstance(navController)
                var entryAction = composer.rememberedValue()
                if (entryChanged || entryAction === empty) {
                    entryAction = RouteDestinations(channelId, backStackEntry, navController)
                    composer.updateRememberedValue(entryAction)
                }
                val onEntry = entryAction as (Any?, Any?, Any?, Any?) -> Unit
                // EntryRouteAction and EntryArgumentAction capture only backStackEntry and
                // navController, so channelId plays no part in their checks.
                val routeChanged = composer.changedInstance(backStackEntry) or composer.changedInstance(navController)
                var routeAction = composer.rememberedValue()
                if (routeChanged || routeAction === empty) {
                    routeAction = EntryRouteAction(backStackEntry, navController, 28)
                    composer.updateRememberedValue(routeAction)
                }
                val onRoute = routeAction as (Any?, Any?) -> Unit
                val socketChanged = composer.changedInstance(backStackEntry) or composer.changedInstance(navController)
                var socketAction = composer.rememberedValue()
                if (socketChanged || socketAction === empty) {
                    socketAction = EntryArgumentAction(backStackEntry, navController, 22)
                    composer.updateRememberedValue(socketAction)
                }
                // ChannelScreen receives five callbacks taking five, zero, four, two and one
                // arguments, in the order they were remembered above.
                ChannelScreens.ChannelScreen(
                    null,
                    onItem,
                    onRun,
                    onEntry,
                    onRoute,
                    socketAction as (Any?) -> Unit,
                    composer,
                    0,
                )
            }
            19 -> {
                val backStackEntry = p2 as androidx.navigation.NavBackStackEntry
                val composer = p3 as Composer
                // Outer group around the factory and the ViewModel lookup. The second
                // endReplaceableGroup below closes it.
                composer.startReplaceableGroup(1890788296)
                // The Hilt factory is built for this destination's own entry. SearchViewModel
                // therefore lives in this entry's store, and every recomposition here gets the
                // same instance.
                val factory = androidx.hilt.navigation.compose.bridge.HiltViewModelBridge.createHiltViewModelFactory(backStackEntry, composer, 0)
                composer.startReplaceableGroup(1729797275)
                val extras: androidx.lifecycle.viewmodel.CreationExtras = backStackEntry.defaultViewModelCreationExtras
                // The SearchViewModel here is requested against this entry. It uses the same startReplaceableGroup/startReplaceableGroup
                // and endReplaceableGroup()/endReplaceableGroup() pairing as in index 17.
                val viewModel = androidx.lifecycle.viewmodel.compose.bridge.ViewModelBridge.viewModel(SearchViewModel::class.java, backStackEntry, null, factory, extras, composer, 0, 0)
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                val searchViewModel = viewModel as SearchViewModel
                // The three callbacks below each have their own stored value and check:
                // RouteNavigation3 4, RouteNavigation3 5 and SettingsClickAction 12, in the order
                // VoiceSearchScreen takes them.
                val changed = composer.changedInstance(navController)
                var callback = composer.rememberedValue()
                if (changed || callback === empty) {
                    callback = RouteNavigation3(navController, 4)
                    composer.updateRememberedValue(callback)
                }
                val onOpen = callback as (Any?, Any?, Any?) -> Unit
                val changed2 = composer.changedInstance(navController)
                var callback2 = composer.rememberedValue()
                if (changed2 || callback2 === empty) {
                    callback2 = RouteNavigation3(navController, 5)
                    composer.updateRememberedValue(callback2)
                }
                val onOpenOther = callback2 as (Any?, Any?, Any?) -> Unit
                val changed3 = composer.changedInstance(navController)
                var action = composer.rememberedValue()
                if (changed3 || action === empty) {
                    action = SettingsClickAction(navController, 12)
                    composer.updateRememberedValue(action)
                }
                val onAction = action as () -> Unit
                // VoiceSearchScreen takes the ViewModel first and then the three callbacks. The
                // trailing integer is passed as given.
                SearchScreenBridge.VoiceSearchScreen(searchViewModel, onOpen, onOpenOther, onAction, composer, 8)
            }
            20 -> {
                val composer = p3 as Composer
                // ConstantAction 17 captures nothing that can change, so it is remembered without
                // a key and built once for the life of this slot.
                var constant = composer.rememberedValue()
                if (constant === empty) {
                    constant = ConstantAction(17)
                    composer.updateRememberedValue(constant)
                }
                val onConstant = constant as () -> Unit
                // Management mode is fixed for this destination. The remaining optional parameters
                // are passed as null and the trailing integers as given.
                val mode = ProfileScreenMode.Management
                val changed = composer.changedInstance(navController)
                var action = composer.rememberedValue()
                if (changed || action === empty) {
                    action = SettingsClickAction(navController, 27)
                    composer.updateRememberedValue(action)
                }
                ProfileScreens.ProfileSelectionScreen(
                    onConstant,
                    null,
                    null,
                    null,
                    null,
                    mode,
                    action as () -> Unit,
                    null,
                    composer,
                    196614,
                    158,
                )
            }
            21 -> {
                val composer = p3 as Composer
                val changed = composer.changedInstance(navController)
                var action = composer.rememberedValue()
                if (changed || action === empty) {
                    action = SettingsClickAction(navController, 8)
                    composer.updateRememberedValue(action)
                }
                // PlayerSettingsScreen takes four nulls before its single action,
                // SettingsClickAction 8.
                SettingsScreens.PlayerSettingsScreen(null, null, null, null, action as () -> Unit, composer, 0)
            }
            22 -> {
                val composer = p3 as Composer
                val changed = composer.changedInstance(navController)
                var action = composer.rememberedValue()
                if (changed || action === empty) {
                    // SubtitleSettingsScreen's action is HomeNavigationAction 3. The neighbouring
                    // settings screens at indices 7, 21, 23 and 24 use SettingsClickAction
                    // instead.
                    action = HomeNavigationAction(navController, 3)
                    composer.updateRememberedValue(action)
                }
                SettingsScreens.SubtitleSettingsScreen(null, action as () -> Unit, composer, 0)
            }
            23 -> {
                val composer = p3 as Composer
                val changed = composer.changedInstance(navController)
                var action = composer.rememberedValue()
                if (changed || action === empty) {
                    // SettingsClickAction 18 is AppearanceSettingsScreen's only callback, passed
                    // after a null.
                    action = SettingsClickAction(navController, 18)
                    composer.updateRememberedValue(action)
                }
                SettingsScreens.AppearanceSettingsScreen(null, action as () -> Unit, composer, 0)
            }
            24 -> {
                val composer = p3 as Composer
                val changed = composer.changedInstance(navController)
                var action = composer.rememberedValue()
                if (changed || action === empty) {
                    // SettingsClickAction 6 is AdvancedSettingsScreen's only callback, passed
                    // after a null.
                    action = SettingsClickAction(navController, 6)
                    composer.updateRememberedValue(action)
                }
                SettingsScreens.AdvancedSettingsScreen(null, action as () -> Unit, composer, 0)
            }
            25 -> {
                val composer = p3 as Composer
                val changed = composer.changedInstance(navController)
                var action = composer.rememberedValue()
                // SettingsHomeScreen takes three no-argument actions: SettingsClickAction 13, 14
                // and 15, in that order. Each has its own check on navController, so all three are
                // replaced together.
                if (changed || action === empty) {
                    action = SettingsClickAction(navController, 13)
                    composer.updateRememberedValue(action)
                }
                val firstAction = action as () -> Unit
                val changed2 = composer.changedInstance(navController)
                var action2 = composer.rememberedValue()
                if (changed2 || action2 === empty) {
                    action2 = SettingsClickAction(navController, 14)
                    composer.updateRememberedValue(action2)
                }
                val secondAction = action2 as () -> Unit
                val changed3 = composer.changedInstance(navController)
                var action3 = composer.rememberedValue()
                if (changed3 || action3 === empty) {
                    action3 = SettingsClickAction(navController, 15)
                    composer.updateRememberedValue(action3)
                }
                SettingsHome.SettingsHomeScreen(firstAction, secondAction, action3 as () -> Unit, composer, 0)
            }
            26 -> {
                val composer = p3 as Composer
                val changed = composer.changedInstance(navController)
                var action = composer.rememberedValue()
                if (changed || action === empty) {
                    // Apart from the composer, SettingsClickAction 29 is AboutScreen's only input.
                    action = SettingsClickAction(navController, 29)
                    composer.updateRememberedValue(action)
                }
                SettingsScreens.AboutScreen(action as () -> Unit, composer, 0)
            }
            27 -> {
                val composer = p3 as Composer
                val changed = composer.changedInstance(navController)
                var action = composer.rememberedValue()
                if (changed || action === empty) {
                    // AddonsScreen gets SettingsClickAction 28 after a null.
                    action = SettingsClickAction(navController, 28)
                    composer.updateRememberedValue(action)
                }
                AddonComposablesBridge.AddonsScreen(null, action as () -> Unit, composer, 0)
            }
            28 -> {
                val composer = p3 as Composer
                val changed = composer.changedInstance(navController)
                var action = composer.rememberedValue()
                if (changed || action === empty) {
                    action = ArgumentAction(navController, 4)
                    composer.updateRememberedValue(action)
                }
                // The first callback takes one argument (ArgumentAction 4), and the second takes
                // none (SettingsClickAction 26).
                val onSelect = action as (Any?) -> Unit
                val changed2 = composer.changedInstance(navController)
                var action2 = composer.rememberedValue()
                if (changed2 || action2 === empty) {
                    action2 = SettingsClickAction(navController, 26)
                    composer.updateRememberedValue(action2)
                }
                // Both callbacks depend on navController alone and are handed to
                // AccountLoginScreen after a null, in the order they were remembered.
                AccountScreens.AccountLoginScreen(null, onSelect, action2 as () -> Unit, composer, 0)
            }
            else -> {
                // Reached for every index outside 0 to 28 (collection_editor is 29), so an unexpected
                // index shows CollectionsEditorScreen rather than failing.
                val composer = p3 as Composer
                val changed = composer.changedInstance(navController)
                var action = composer.rememberedValue()
                if (changed || action === empty) {
                    // HomeNavigationAction 5 is the only callback here. CollectionsEditorScreen
                    // receives it after a null, with the trailing integers passed as given.
                    action = HomeNavigationAction(navController, 5)
                    composer.updateRememberedValue(action)
                }
                CollectionEditorComponentsBridge.CollectionsEditorScreen(null, action as () -> Unit, composer, 0, 1)
            }
        }
        // Every branch ends here and returns Unit, the navigating ones included, so callers get no
        // result from invoke.
        return Unit
    }
}
