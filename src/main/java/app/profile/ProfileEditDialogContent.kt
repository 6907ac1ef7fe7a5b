/*
 * Emits the column of buttons in a profile's edit dialog as a Compose content lambda. Each click
 * handler is a small action object built from the profile plus the relevant MutableState fields.
 * It is stored in the composition's remembered slots, so it survives recompositions and is rebuilt
 * only when its inputs change. Name, PIN and language buttons always appear. An extra button
 * appears only with more than one profile, followed by the action tied to savingStates. A genres
 * button appears when this profile is marked true in savingStates, and delete appears only for
 * non-primary profiles.
 */
package app.profile

import app.ui.ComposableContentLambda
import app.ui.ScreenContentLambda2
import com.sysalin.tv.domain.model.UserProfile
import app.home.HomeActionTask
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.focusRequester
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * Only profileListState and savingStates are read during composition, so changes to their values
 * lead to another pass through invoke. The other states are only handed to the click actions.
 */
class ProfileEditDialogContent(
    val profile: UserProfile,
    val modifier: androidx.compose.ui.focus.FocusRequester,
    val savingStates: androidx.compose.runtime.State<*>,
    val nameInput: androidx.compose.runtime.MutableState<*>,
    val avatarInput: androidx.compose.runtime.MutableState<*>,
    val pinInput: androidx.compose.runtime.MutableState<*>,
    val languageInput: androidx.compose.runtime.MutableState<*>,
    val profileListState: androidx.compose.runtime.MutableState<*>,
    val focusState: androidx.compose.runtime.MutableState<*>,
    val volumeState: androidx.compose.runtime.MutableState<*>,
    val genreState: androidx.compose.runtime.MutableState<*>,
    val settingsState: androidx.compose.runtime.MutableState<*>,
    val backgroundState: androidx.compose.runtime.MutableState<*>
) : Function3<androidx.compose.foundation.layout.ColumnScope, androidx.compose.runtime.Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(receiver: androidx.compose.foundation.layout.ColumnScope, composer: androidx.compose.runtime.Composer, flags: Int) {
        val composerImpl = composer
        // The body is emitted only when shouldExecute allows it, based on whether flags masked
        // with 0x11 differ from 16 and on bit 0. Otherwise the else branch skips to the group end
        // and the earlier output stays.
        if (androidx.compose.runtime.bridge.shouldExecute(composerImpl, (flags and 0x11) != 16, flags and 1)) {
            // Remembered click handlers are rebuilt only when the profile changes
            val nameChanged = composerImpl.changed(profile)
            // rememberedValue returns the next slot in call order, so every remember step below
            // must run in the same order on each pass. Composer.Empty marks a slot that has never
            // been filled.
            var openNameDialog = composerImpl.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (nameChanged || openNameDialog === empty) {
                // Selector 1 is paired with nameInput and avatarInput. The PIN and language
                // buttons reuse ProfileClickAction with selectors 2 and 3 and their own input
                // states.
                openNameDialog = ProfileClickAction(profile, nameInput, avatarInput, 1)
                composerImpl.updateRememberedValue(openNameDialog)
            }
            val baseModifier = androidx.compose.ui.Modifier.Companion
            // One focused color pair is computed once and shared by every button, so their focused
            // look matches.
            val focusedColor = focusedButtonColor
            val focusedContentColor = androidx.compose.ui.graphics.bridge.White
            // Only this first button carries the focus requester held in the modifier field, so a
            // focus request on it lands here. Its label comes from a shared composable in
            // ProfileDialogSingletons.
            androidx.tv.material3.bridge.ButtonBridge.Button(
                openNameDialog as () -> Unit,
                (baseModifier.fillMaxWidth(1f)).focusRequester(modifier),
                false,
                null,
                null,
                androidx.tv.material3.bridge.ButtonBridge.colors(
                    androidx.tv.material3.bridge.ColorSchemeBridge.surface(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer)),
                    androidx.tv.material3.bridge.ColorSchemeBridge.onSurface(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer)),
                    focusedColor, focusedContentColor, 0L, 0L,
                    composer,
                    240
                ),
                null,
                null,
                ProfileDialogSingletons.nameButtonContent,
                composer, 0, 384, 3964)

            // changed(profile) is called again instead of reusing nameChanged because each changed
            // call reads and records its own slot. Dropping it would shift every later remembered
            // value.
            val pinChanged = composerImpl.changed(profile)
            var openPinDialog = composerImpl.rememberedValue()
            if (pinChanged || openPinDialog === empty) {
                openPinDialog = ProfileClickAction(profile, nameInput, pinInput, 2)
                composerImpl.updateRememberedValue(openPinDialog)
            }
            androidx.tv.material3.bridge.ButtonBridge.Button(
                openPinDialog as () -> Unit, baseModifier.fillMaxWidth(1f), false, null, null, androidx.tv.material3.bridge.ButtonBridge.colors(
                    androidx.tv.material3.bridge.ColorSchemeBridge.surface(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer)),
                    androidx.tv.material3.bridge.ColorSchemeBridge.onSurface(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer)),
                    focusedColor, focusedContentColor, 0L, 0L, composer,
                    240
                ), null, null, ProfileDialogSingletons.pinButtonContent, composer, 48, 384, 3964)

            val languageChanged = composerImpl.changed(profile)
            var openLanguageDialog = composerImpl.rememberedValue()
            if (languageChanged || openLanguageDialog === empty) {
                openLanguageDialog = ProfileClickAction(profile, nameInput, languageInput, 3)
                composerImpl.updateRememberedValue(openLanguageDialog)
            }
            androidx.tv.material3.bridge.ButtonBridge.Button(
                openLanguageDialog as () -> Unit,
                baseModifier.fillMaxWidth(1f), false, null, null, androidx.tv.material3.bridge.ButtonBridge.colors(
                    androidx.tv.material3.bridge.ColorSchemeBridge.surface(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer)),
                    androidx.tv.material3.bridge.ColorSchemeBridge.onSurface(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer)),
                    focusedColor, focusedContentColor, 0L, 0L, composer,
                    240
                ), null, null, ProfileDialogSingletons.languageButtonContent, composer, 48, 384, 3964)
            // profileListState holds a list. With zero or one entry the extra button is left out;
            // with two or more it shows, and its action gets focusState and volumeState with
            // selector 0.
            if (((profileListState.value as List<*>).size > 1)) {
                // Each branch opens a replace group with its own fixed key, and the empty else
                // group keeps the group structure consistent. Switching branches then replaces
                // only this section without disturbing the remembered slots after it.
                composerImpl.startReplaceGroup(-1448150809)
                val focusChanged = composerImpl.changed(profile)
                var setFocus = composerImpl.rememberedValue()
                if (focusChanged || setFocus === empty) {
                    setFocus = ProfileStateClickAction(profile, nameInput, focusState, volumeState, 0)
                    composerImpl.updateRememberedValue(setFocus)
                }
                androidx.tv.material3.bridge.ButtonBridge.Button(
                    setFocus as () -> Unit,
                    baseModifier.fillMaxWidth(1f),
                    false,
                    null,
                    null,
                    androidx.tv.material3.bridge.ButtonBridge.colors(
                        androidx.tv.material3.bridge.ColorSchemeBridge.surface(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer)),
                        androidx.tv.material3.bridge.ColorSchemeBridge.onSurface(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer)),
                        focusedColor,
                        focusedContentColor,
                        0L,
                        0L,
                        composer,
                        240
                    ),
                    null,
                    null,
                    ProfileDialogSingletons.focusButtonContent,
                    composer,
                    48,
                    384,
                    3964
                )
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(-1447365672)
                composerImpl.endReplaceGroup()
            }
            // A non-short-circuit or makes both changed calls run on every pass, so each keeps its
            // slot. The action is rebuilt when either savingStates or the profile changes.
            val actionChanged = composerImpl.changed(savingStates) or composerImpl.changed(profile)
            var runHomeAction = composerImpl.rememberedValue()
            if (actionChanged || runHomeAction === empty) {
                // HomeActionTask gets selector 5 along with the same genre and settings states
                // that the genres button's action receives.
                runHomeAction = HomeActionTask(5, nameInput, genreState, profile, savingStates, settingsState)
                composerImpl.updateRememberedValue(runHomeAction)
            }
            // Unlike the other buttons, its label is a remembered composable lambda built from the
            // profile and savingStates, so the label's content can depend on the saving map.
            androidx.tv.material3.bridge.ButtonBridge.Button(
                runHomeAction as () -> Unit,
                baseModifier.fillMaxWidth(1f),
                false,
                null,
                null,
                androidx.tv.material3.bridge.ButtonBridge.colors(
                    androidx.tv.material3.bridge.ColorSchemeBridge.surface(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer)),
                    androidx.tv.material3.bridge.ColorSchemeBridge.onSurface(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer)),
                    focusedColor,
                    focusedContentColor,
                    0L,
                    0L,
                    composer,
                    240
                ),
                null,
                null,
                androidx.compose.runtime.internal.bridge.ComposableLambdaBridge.rememberComposableLambda(390564979, true, ComposableContentLambda(profile, savingStates, 7), composer, 54),
                composer,
                48,
                384,
                3964
            )
            // savingStates holds a map keyed by profile id, and only an entry equal to true shows
            // the genres button. A missing key, null or false hides it. With {7 = true}, a profile
            // with id 7 shows the button and one with id 8 does not.
            if ((savingStates.value as Map<*, *>)[profile.id] == true) {
                composerImpl.startReplaceGroup(-1446069562)
                val genresChanged = composerImpl.changed(profile)
                var openGenresDialog = composerImpl.rememberedValue()
                if (genresChanged || openGenresDialog === empty) {
                    openGenresDialog = ProfileStateClickAction(profile, nameInput, genreState, settingsState, 1)
                    composerImpl.updateRememberedValue(openGenresDialog)
                }
                androidx.tv.material3.bridge.ButtonBridge.Button(
                    openGenresDialog as () -> Unit,
                    baseModifier.fillMaxWidth(1f),
                    false,
                    null,
                    null,
                    androidx.tv.material3.bridge.ButtonBridge.colors(
                        androidx.tv.material3.bridge.ColorSchemeBridge.surface(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer)),
                        androidx.tv.material3.bridge.ColorSchemeBridge.onSurface(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer)),
                        focusedColor,
                        focusedContentColor,
                        0L,
                        0L,
                        composer,
                        240
                    ),
                    null,
                    null,
                    ProfileDialogSingletons.genresButtonContent,
                    composer,
                    48,
                    384,
                    3964
                )
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(-1445252712)
                composerImpl.endReplaceGroup()
            }
            // The primary profile never gets a delete button.
            if (!profile.isPrimary) {
                composerImpl.startReplaceGroup(-1445178901)
                val deleteChanged = composerImpl.changed(savingStates) or composerImpl.changed(profile)
                var deleteProfile = composerImpl.rememberedValue()
                if (deleteChanged || deleteProfile === empty) {
                    // Selector 3 receives savingStates together with the genre, settings and
                    // background states. It is rebuilt when savingStates or the profile changes.
                    deleteProfile = ScreenContentLambda2(
                        profile, nameInput, savingStates, genreState, settingsState, backgroundState, 3
                    )
                    composerImpl.updateRememberedValue(deleteProfile)
                }
                // This button swaps the theme surface container color for a fixed color value
                // while keeping the shared content and focused colors.
                androidx.tv.material3.bridge.ButtonBridge.Button(
                    deleteProfile as () -> Unit,
                    baseModifier.fillMaxWidth(1f),
                    false,
                    null,
                    null,
                    androidx.tv.material3.bridge.ButtonBridge.colors(
                        androidx.compose.ui.graphics.Color(4283048739L).value.toLong(),
                        androidx.tv.material3.bridge.ColorSchemeBridge.onSurface(androidx.tv.material3.bridge.MaterialThemeBridge.colorScheme(composer)),
                        focusedColor,
                        focusedContentColor,
                        0L,
                        0L, composer, 240
                    ),
                    null,
                    null,
                    ProfileDialogSingletons.deleteButtonContent,
                    composer,
                    48,
                    384,
                    3964
                )
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(-1444182344)
                composerImpl.endReplaceGroup()
            }
        } else {
            // Reached when nothing needs re-emitting, so the previously emitted buttons and
            // remembered actions are kept as they are.
            composerImpl.skipToGroupEnd()
        }
    }
}
