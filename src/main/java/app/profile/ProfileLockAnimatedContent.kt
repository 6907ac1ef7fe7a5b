/*
 * Picks one of two screens inside an animated content transition. With no pinAction it shows the
 * profile and authentication screen; with one it shows pin entry for that action. Each branch
 * reads the current values of the passed states, so a change to any of them recomposes this
 * content. State writers are wrapped in remembered handler objects, so the same instances survive
 * recomposition until their keys change.
 */
package app.profile

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.detail.StateUpdateLambda
import app.home.ProfileActionHandler
import app.home.ViewModelFunctionRef
import app.home.ViewModelStateAction
import app.player.StatePairAction
import app.ui.components.PinSubmitHandler
import app.ui.screens.StateClearLambda
import app.ui.StateSetterLambda

@Composable
fun AnimatedContentScope.ProfileLockAnimatedContent(
    title: String,
    subtitle: String,
    iconKey: String,
    isEnabled: Boolean,
    viewModel: ProfileViewModel,
    extras: Map<String, String>,
    limit: Int?,
    onSelect: (String) -> Unit,
    itemsState: MutableState<Map<String, String>>,
    onAction: (String) -> Unit,
    queryState: MutableState<String?>,
    onBack: () -> Unit,
    onDismiss: () -> Unit,
    context: Context,
    listState: MutableState<List<String>>,
    countState: MutableState<Int>,
    mapState: MutableState<Map<String, String>>,
    flagState: MutableState<Boolean>,
    pinState: MutableState<Boolean>,
    profileState: MutableState<String>,
    lockState: MutableState<Boolean>,
    lockedState: MutableState<Boolean>,
    statusState: MutableState<List<String>>,
    loadingState: MutableState<String?>,
    errorState: MutableState<String?>,
    pinVisibleState: MutableState<Boolean>,
    visibleState: MutableState<Boolean>,
    actionState: MutableState<Boolean>,
    pinAction: ProfileProvider?
) {
    // A null pinAction means no pin step is pending, so the profile screen is shown.
    if (pinAction == null) {
        // Profiles are only listed once a query value is present
        val profiles = if (queryState.value != null) listState.value else emptyList()
        val count = countState.value
        val loading = viewModel.isLoading()
        val items = itemsState.value
        val mapValue = mapState.value
        // Rebuilt only when isEnabled, itemsState or onAction change; the other states it holds
        // stay the ones captured when it was first built.
        val onProfileClick = remember(isEnabled, itemsState, onAction) {
            ProfileClickHandler(isEnabled, onAction, flagState, pinState, itemsState, profileState, lockState)
        }
        // With no keys, this is created once and reused for as long as this branch stays in
        // composition.
        val onStateUpdate = remember {
            StateUpdateLambda(flagState, pinState, 6)
        }
        val onSave = remember(queryState, viewModel) {
            ViewModelStateAction(viewModel, queryState, lockedState, 18)
        }
        val statuses = statusState.value
        // The part before the first '@', so "jo@x" gives "jo"; a value without '@' is kept whole,
        // and null stays null.
        val accountName = queryState.value?.substringBefore('@')
        val onPinChange = remember(isEnabled, viewModel, onBack, onDismiss, onAction, context) {
            ProfileActionHandler(
                isEnabled,
                viewModel,
                onBack,
                loadingState,
                onDismiss,
                onAction,
                profileState,
                lockState,
                context,
                errorState
            )
        }
        val onLoadingChange = remember {
            // The cast lets the generic setter write into this nullable String state.
            StateSetterLambda(loadingState as MutableState<Any?>, 19)
        }
        val pinVisible = pinVisibleState.value
        val onViewModelCall = remember(viewModel) {
            ViewModelFunctionRef(viewModel, 16)
        }
        // Both isEnabled and its negation are passed on as separate arguments.
        ProfileComposables.authScreenContent(
            title,
            subtitle,
            iconKey,
            isEnabled,
            profiles,
            count,
            loading,
            items,
            extras,
            limit,
            mapValue,
            onSelect,
            onProfileClick,
            onStateUpdate,
            onSave,
            statuses,
            accountName,
            onPinChange,
            onLoadingChange,
            !isEnabled,
            pinVisible,
            onViewModelCall
        )
    } else {
        // Pin entry branch: the remembered handlers clear, shorten and submit the entered value
        // held in profileState.
        val visible = visibleState.value
        val profileValue = profileState.value
        val onClear = remember {
            StateClearLambda(profileState, 12)
        }
        val onBackspace = remember {
            StatePairAction(lockState, profileState, 10)
        }
        // Keyed on pinAction among others, so a new action gets a new submit handler instead of
        // reusing the old one.
        val onSubmit = remember(pinAction, viewModel, context, onAction) {
            PinSubmitHandler(pinAction, viewModel, context, lockState, profileState, errorState, onAction, actionState)
        }
        ProfileComposables.pinEntryContent(pinAction, visible, profileValue, onClear, onBackspace, onSubmit)
    }
}
