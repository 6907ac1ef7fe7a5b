package app.profile

import app.ui.ComposableContentLambda
import app.ui.ScreenContentLambda2
import com.sysalin.tv.domain.model.UserProfile
import app.home.HomeActionTask
import g1.Composer
import g1.ComposerImpl
import g1.MutableState
import g1.State

class ProfileEditDialogContent(
    val profile: UserProfile,
    val modifier: b2.a0_2,
    val savingStates: State<*>,
    val nameInput: MutableState<*>,
    val avatarInput: MutableState<*>,
    val pinInput: MutableState<*>,
    val languageInput: MutableState<*>,
    val profileListState: MutableState<*>,
    val focusState: MutableState<*>,
    val volumeState: MutableState<*>,
    val genreState: MutableState<*>,
    val settingsState: MutableState<*>,
    val backgroundState: MutableState<*>
) : Function3<e0.b0, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(receiver: e0.b0, composer: Composer, flags: Int) {
        val composerImpl = composer as ComposerImpl
        // The body runs only when the composer reports it must. Otherwise the group is skipped
        // below.
        if (composerImpl.U(flags and 1, (flags and 0x11) != 16)) {
            // Remembered click handlers are rebuilt only when the profile changes
            val nameChanged = composerImpl.f(profile)
            var openNameDialog = composerImpl.R()
            // This marker means an empty slot, so the first composition always builds the handler.
            val empty = g1.n_2.a
            // Each remembered handler is read and stored in a fixed slot order. Adding, removing
            // or reordering these calls shifts every later slot.
            if (nameChanged || openNameDialog === empty) {
                // The last argument selects the action. Each button passes its own code with its
                // own input state.
                openNameDialog = ProfileClickAction(profile, nameInput, avatarInput, 1)
                composerImpl.o0(openNameDialog)
            }
            val baseModifier = w1.n_2.b
            val focusedColor = focusedButtonColor
            val focusedContentColor = d2.z_2.d
            // Only this first button also receives the caller's modifier.
            x5.f1_2.a(
                openNameDialog as () -> Unit,
                b2.d_2.d(androidx.compose.foundation.layout.b_2.d(baseModifier, 1f), modifier),
                false,
                null,
                null,
                x5.f_2.b(
                    m5.y_2.B(composer).c,
                    m5.y_2.B(composer).l,
                    focusedColor, focusedContentColor, 0L, 0L,
                    composer,
                    240
                ),
                null,
                null,
                ProfileDialogSingletons.nameButtonContent,
                composer, 0, 384, 3964)

            val pinChanged = composerImpl.f(profile)
            var openPinDialog = composerImpl.R()
            if (pinChanged || openPinDialog === empty) {
                openPinDialog = ProfileClickAction(profile, nameInput, pinInput, 2)
                composerImpl.o0(openPinDialog)
            }
            x5.f1_2.a(
                openPinDialog as () -> Unit, androidx.compose.foundation.layout.b_2.d(
                    baseModifier, 1f
                ), false, null, null, x5.f_2.b(
                    m5.y_2.B(composer).c,
                    m5.y_2.B(composer).l,
                    focusedColor, focusedContentColor, 0L, 0L, composer,
                    240
                ), null, null, ProfileDialogSingletons.pinButtonContent, composer, 48, 384, 3964)

            val languageChanged = composerImpl.f(profile)
            var openLanguageDialog = composerImpl.R()
            if (languageChanged || openLanguageDialog === empty) {
                openLanguageDialog = ProfileClickAction(profile, nameInput, languageInput, 3)
                composerImpl.o0(openLanguageDialog)
            }
            x5.f1_2.a(
                openLanguageDialog as () -> Unit,
                androidx.compose.foundation.layout.b_2.d(
                    baseModifier, 1f
                ), false, null, null, x5.f_2.b(
                    m5.y_2.B(composer).c,
                    m5.y_2.B(composer).l,
                    focusedColor, focusedContentColor, 0L, 0L, composer,
                    240
                ), null, null, ProfileDialogSingletons.languageButtonContent, composer, 48, 384, 3964)
            // Setting focus is offered only when more than one profile exists.
            if (((profileListState.value as List<*>).size > 1)) {
                // Each branch opens its own keyed group, even when empty, so slots after it stay
                // aligned when the condition flips.
                composerImpl.d0(-1448150809)
                val focusChanged = composerImpl.f(profile)
                var setFocus = composerImpl.R()
                if (focusChanged || setFocus === empty) {
                    setFocus = ProfileStateClickAction(profile, nameInput, focusState, volumeState, 0)
                    composerImpl.o0(setFocus)
                }
                x5.f1_2.a(
                    setFocus as () -> Unit,
                    androidx.compose.foundation.layout.b_2.d(baseModifier, 1f),
                    false,
                    null,
                    null,
                    x5.f_2.b(
                        m5.y_2.B(composer).c,
                        m5.y_2.B(
                            composer
                        ).l,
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
                composerImpl.p(false)
            } else {
                composerImpl.d0(-1447365672)
                composerImpl.p(false)
            }
            // Non-short-circuit `or` makes both checks run, so each consumes its slot. With `||`,
            // a changed savingStates would skip the profile check and misalign later slots.
            val actionChanged = composerImpl.f(savingStates) or composerImpl.f(profile)
            var runHomeAction = composerImpl.R()
            if (actionChanged || runHomeAction === empty) {
                runHomeAction = HomeActionTask(5, nameInput, genreState, profile, savingStates, settingsState)
                composerImpl.o0(runHomeAction)
            }
            x5.f1_2.a(
                runHomeAction as () -> Unit,
                androidx.compose.foundation.layout.b_2.d(baseModifier, 1f),
                false,
                null,
                null,
                x5.f_2.b(
                    m5.y_2.B(composer).c,
                    m5.y_2.B(composer).l,
                    focusedColor,
                    focusedContentColor,
                    0L,
                    0L,
                    composer,
                    240
                ),
                null,
                null,
                q1.x_2.d(390564979, ComposableContentLambda(profile, savingStates, 7), composer),
                composer,
                48,
                384,
                3964
            )
            // The genres button appears only when this profile's id maps to true. A missing id
            // counts as false.
            if ((savingStates.value as Map<*, *>)[profile.id] == true) {
                composerImpl.d0(-1446069562)
                val genresChanged = composerImpl.f(profile)
                var openGenresDialog = composerImpl.R()
                if (genresChanged || openGenresDialog === empty) {
                    openGenresDialog = ProfileStateClickAction(profile, nameInput, genreState, settingsState, 1)
                    composerImpl.o0(openGenresDialog)
                }
                x5.f1_2.a(
                    openGenresDialog as () -> Unit,
                    androidx.compose.foundation.layout.b_2.d(baseModifier, 1f),
                    false,
                    null,
                    null,
                    x5.f_2.b(
                        m5.y_2.B(composer).c,
                        m5.y_2.B(composer).l,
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
                composerImpl.p(false)
            } else {
                composerImpl.d0(-1445252712)
                composerImpl.p(false)
            }
            // The primary profile cannot be deleted, so its button is never composed.
            if (!profile.isPrimary) {
                composerImpl.d0(-1445178901)
                // The delete handler is rebuilt when either savingStates or the profile changes.
                val deleteChanged = composerImpl.f(savingStates) or composerImpl.f(profile)
                var deleteProfile = composerImpl.R()
                if (deleteChanged || deleteProfile === empty) {
                    deleteProfile = ScreenContentLambda2(
                        profile, nameInput, savingStates, genreState, settingsState, backgroundState, 3
                    )
                    composerImpl.o0(deleteProfile)
                }
                x5.f1_2.a(
                    deleteProfile as () -> Unit,
                    androidx.compose.foundation.layout.b_2.d(baseModifier, 1f),
                    false,
                    null,
                    null,
                    x5.f_2.b(
                        d2.g0_2.e(4283048739L),
                        m5.y_2.B(composer).l,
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
                composerImpl.p(false)
            } else {
                composerImpl.d0(-1444182344)
                composerImpl.p(false)
            }
        } else {
            // Nothing changed, so the composer skips the whole content group.
            composerImpl.X()
        }
    }
}
