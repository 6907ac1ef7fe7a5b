package catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.home.catalog.HomeModeViewModel
import app.home.catalog.ModeLaunchAction
import app.ui.detail.requestFocusSafely
import app.ui.settings.ActionRunner
import app.ui.settings.ExperienceModeCards
import app.ui.settings.HomeLayoutViewModel
import app.ui.settings.LayoutOptionRow
import app.ui.theme.AppSpacing
import com.richflix.tv.R
import com.sysalin.tv.domain.model.HomeLayout

/**
 * The experience mode choice (experience_mode_selection): the first commit's two experience cards (ExperienceModeCards
 * 0, Essential, and 2, Advanced), each writing its own flag when clicked; a set flag runs the first commit's
 * ModeLaunchAction (0 Essential, else Advanced), which stores the mode and then reports it through [onSelect]. The
 * first card takes the focus requester the cards have for it, asked for on entry.
 */
@Composable
fun ExperienceModeChoice(onSelect: (Any) -> Unit, viewModel: HomeModeViewModel?) {
    val modeViewModel = viewModel ?: hiltViewModel<HomeModeViewModel>()
    val scope = rememberCoroutineScope()
    val essentialChosen = remember { mutableStateOf(false) }
    val advancedChosen = remember { mutableStateOf(false) }
    val firstCard = remember { FocusRequester() }
    LaunchedEffect(Unit) { requestFocusSafely(10, firstCard) }
    LaunchedEffect(essentialChosen.value, advancedChosen.value) {
        when {
            essentialChosen.value -> ModeLaunchAction(scope, modeViewModel, onSelect, 0).invoke()
            advancedChosen.value -> ModeLaunchAction(scope, modeViewModel, onSelect, 1).invoke()
        }
    }
    Column(Modifier.fillMaxSize().padding(AppSpacing.screenPadding), verticalArrangement = Arrangement.spacedBy(AppSpacing.large)) {
        Text(stringResource(R.string.experience_mode_group_title))
        ExperienceModeCards(firstCard, essentialChosen, 0).invoke(this)
        ExperienceModeCards(null, advancedChosen, 2).invoke(this)
    }
}

/**
 * The home layout choice (layout_selection): one option per layout; picking one sends it with the first commit's
 * ActionRunner (mode 8: the layout held at click time, then [onDone]). The first option's focus is asked for on entry.
 */
@Composable
fun LayoutChoice(viewModel: HomeLayoutViewModel?, onDone: () -> Unit) {
    val layoutViewModel = viewModel ?: hiltViewModel<HomeLayoutViewModel>()
    val layoutState = remember { mutableStateOf(HomeLayout.MODERN) }
    val firstOption = remember { FocusRequester() }
    LaunchedEffect(Unit) { requestFocusSafely(10, firstOption) }
    Column(Modifier.fillMaxSize().padding(AppSpacing.screenPadding), verticalArrangement = Arrangement.spacedBy(AppSpacing.large)) {
        Text(stringResource(R.string.layout_section_home_desc))
        Row(horizontalArrangement = Arrangement.spacedBy(AppSpacing.itemGap)) {
            for (layout in HomeLayout.entries) {
                LayoutOptionRow(
                    layout = layout,
                    isSelected = layoutState.value == layout,
                    onClick = {
                        layoutState.value = layout
                        ActionRunner(layoutViewModel, onDone, layoutState, 8).invoke()
                    },
                    onFocused = {},
                    modifier = if (layout == HomeLayout.entries.first()) Modifier.weight(1f).focusRequester(firstOption) else Modifier.weight(1f),
                )
            }
        }
    }
}

