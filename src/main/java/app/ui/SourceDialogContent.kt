/*
 * Supplies the body of two dialogs as one three-argument function object whose behaviour is chosen
 * by variant. Variants 0 and 1 hand a CollectionsEditorState, five editor callbacks and a confirm
 * label to addSourceDialogContent. Variant 2 lays out a copy-settings panel: a title, a profile
 * list, a credentials toggle, a details text, an optional error and a row with cancel and copy
 * buttons. Both constructors fill the same untyped fields with values of different types. So
 * invoke must cast each field back to the type that its variant stored, and the second constructor
 * always sets variant to 2.
 */
package app.ui

import app.callbacks.StateToggle
import app.components.CopySettingsConfirmAction
import app.profile.bridge.DialogButtonBridge.dialogButton
import app.profiles.CopySourceProfileList
import app.ui.theme.AppColors
import app.ui.theme.AppLayout
import app.ui.theme.AppSpacing
import app.ui.theme.LocalAppColors
import app.util.groupedStringResource
import com.richflix.tv.R
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.fillMaxWidth

class SourceDialogContent : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Values 0 and 1 select the addSourceDialogContent layouts. Any other value takes the
     * copy-settings branch, which expects the field contents written by the second constructor.
     */
    val variant: Int
    /**
     * Holds a CollectionsEditorState for variants 0 and 1 and the profile List for variant 2.
     */
    val owner: Any?
    val onAction: Any?
    val onSave: Any?
    val onCancel: Any?
    val onEdit: Any?
    val onRemove: Any?
    val onDismiss: Function0<*>
    /**
     * Holds a Function0 in variants 0 and 1 and a Function2 in variant 2. invoke casts it per
     * branch, so a value of the wrong arity throws ClassCastException when the content is drawn.
     */
    val onConfirm: Function<*>
    /**
     * In variants 0 and 1 this picks the confirm label. In variant 2 it is read as the copying
     * flag, which turns idle and canCopy false and swaps the action label.
     */
    val isNew: Boolean

    /**
     * The caller passes variant explicitly, and only 0 or 1 fit these values. Any other number
     * sends invoke to the branch that casts owner to List.
     */
    constructor(
        owner: CollectionsEditorState,
        onAction: Function1<*, *>,
        onSave: Function1<*, *>,
        onCancel: Function1<*, *>,
        onEdit: Function1<*, *>,
        onRemove: Function1<*, *>,
        onDismiss: Function0<*>,
        onConfirm: Function0<*>,
        isNew: Boolean,
        variant: Int,
    ) {
        this.variant = variant
        this.owner = owner
        this.onAction = onAction
        this.onSave = onSave
        this.onCancel = onCancel
        this.onEdit = onEdit
        this.onRemove = onRemove
        this.onDismiss = onDismiss
        this.onConfirm = onConfirm
        this.isNew = isNew
    }

    /**
     * The fields named after editor callbacks take copy-dialog values here: onAction holds the
     * selected-index state, onSave the initial index, onCancel the list state, onEdit the
     * credentials state and onRemove the error message.
     */
    constructor(
        profiles: List<*>,
        selectedIndex: androidx.compose.runtime.MutableState<Any?>,
        isNew: Boolean,
        initialIndex: Int?,
        listState: androidx.compose.ui.focus.FocusRequester,
        copyCredentials: androidx.compose.runtime.MutableState<Any?>,
        errorMessage: String?,
        onDismiss: Function0<*>,
        onConfirm: Function2<*, *, *>,
    ) {
        this.variant = 2
        this.owner = profiles
        this.onAction = selectedIndex
        this.isNew = isNew
        this.onSave = initialIndex
        this.onCancel = listState
        this.onEdit = copyCredentials
        this.onRemove = errorMessage
        this.onDismiss = onDismiss
        this.onConfirm = onConfirm
    }

    /**
     * changedArg is an Int of flags: (changed and 0x11) != 16 and its low bit go to impl.shouldExecute.
     * Content is emitted only when impl.shouldExecute returns true, otherwise impl.skipToGroupEnd() runs. For example,
     * changed = 16 gives 16 and 0x11 = 16, so the mask is false; changed = 17 gives 17, so it is
     * true.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        val saveText = R.string.collections_editor_save_source
        when (variant) {
            0 -> {
                val state = owner as CollectionsEditorState
                val confirmAction = onConfirm as Function0<*>
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = changedArg as Int
                val masks = (changed and 0x11) != 16
                val impl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(impl, masks, changed and 1)) {
                    // The confirm action is only offered for production sources.
                    val productionConfirm = if (state.environment != Environment.PRODUCTION) null else confirmAction
                    // With isNew false the add-source string is shown; with isNew true it is
                    // saveText.
                    val confirmText = androidx.compose.ui.res.bridge.stringResource(
                        if (!isNew) R.string.collections_editor_add_source else saveText,
                        composer,
                        0,
                    )
                    // Variant 0 passes all four trailing flags as false and its own trailing ints,
                    // and productionConfirm may be null here.
                    addSourceDialogContent(
                        state,
                        onAction as Function1<*, *>,
                        onSave as Function1<*, *>,
                        onCancel as Function1<*, *>,
                        onEdit as Function1<*, *>,
                        onRemove as Function1<*, *>,
                        onDismiss,
                        productionConfirm,
                        confirmText,
                        false,
                        false,
                        false,
                        false,
                        composer,
                        0,
                        0,
                        7680,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            1 -> {
                val state = owner as CollectionsEditorState
                val confirmAction = onConfirm as Function0<*>
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = changedArg as Int
                val masks = (changed and 0x11) != 16
                val impl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(impl, masks, changed and 1)) {
                    val confirmText = androidx.compose.ui.res.bridge.stringResource(
                        if (!isNew) R.string.collections_editor_add_source else saveText,
                        composer,
                        0,
                    )
                    // This is the same call as in variant 0, except that the confirm action is
                    // passed for every environment and the second and third flags are true.
                    addSourceDialogContent(
                        state,
                        onAction as Function1<*, *>,
                        onSave as Function1<*, *>,
                        onCancel as Function1<*, *>,
                        onEdit as Function1<*, *>,
                        onRemove as Function1<*, *>,
                        onDismiss,
                        confirmAction,
                        confirmText,
                        false,
                        true,
                        true,
                        false,
                        composer,
                        805306368,
                        438,
                        0,
                    )
                } else {
                    impl.skipToGroupEnd()
                }
            }
            else -> {
                // These casts undo the field reuse of the second constructor; each one must match
                // the type that constructor stored.
                val profiles = owner as List<*>
                val selectedIndex = onAction as androidx.compose.runtime.MutableState<Any?>
                val initialIndex = onSave as Int?
                val listState = onCancel as androidx.compose.ui.focus.FocusRequester
                val copyCredentials = onEdit as androidx.compose.runtime.MutableState<Any?>
                val errorMessage = onRemove as String?
                val onCopy = onConfirm as Function2<*, *, *>
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = changedArg as Int
                val masks = (changed and 0x11) != 16
                val impl = composer
                if (androidx.compose.runtime.bridge.shouldExecute(impl, masks, changed and 1)) {
                    val title = androidx.compose.ui.res.bridge.stringResource(R.string.profile_copy_settings_from, composer, 0)
                    // The panel title uses the textPrimary colour from LocalAppColors.
                    androidx.compose.material3.bridge.TextBridge.Text(
                        title, null, (androidx.compose.runtime.bridge.consume(impl, LocalAppColors) as AppColors).textPrimary.value.toLong(), 0L, androidx.compose.ui.text.font.FontWeight.SemiBold, null, 0L,
                        null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034,
                    )
                    val modifier = androidx.compose.ui.Modifier
                    val fillWidth = modifier.fillMaxWidth(1.0f)
                    // Leaves room for the focus border above and below the list.
                    val verticalPadding = AppSpacing.focusBorderWidth.value * 2
                    val spacing = AppSpacing
                    val listModifier = androidx.compose.foundation.layout.bridge.heightIn(
                        fillWidth,
                        0.0f,
                        AppLayout.listRow.height.value * 2 + verticalPadding + spacing.itemGap.value,
                        1,
                    )
                    val arrangement = androidx.compose.foundation.layout.bridge.spacedBy(spacing.itemGap.value)
                    val copying = isNew
                    // Plain or is used instead of ||, so impl.changed is called on all five inputs on
                    // every pass, even after an earlier one returns true.
                    val listChanged = impl.changed(profiles) or impl.changed(selectedIndex) or impl.changed(copying) or
                        impl.changed(initialIndex) or impl.changed(listState)
                    var listContent = impl.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    // The list lambda is rebuilt and stored with impl.updateRememberedValue when any input changed or
                    // the slot read by impl.rememberedValue() still holds androidx.compose.runtime.Composer.Empty. Otherwise the stored
                    // instance is reused. The copying flag is one of the inputs, so toggling isNew
                    // rebuilds the list.
                    if (listChanged || listContent == empty) {
                        listContent = CopySourceProfileList(profiles, copying, initialIndex, listState, selectedIndex)
                        impl.updateRememberedValue(listContent)
                    }
                    androidx.compose.foundation.lazy.bridge.LazyDslBridge.LazyColumn(
                        listModifier, null, null, false, arrangement, null, null, false, null,
                        listContent as Function1<*, *>, composer, 0, 494,
                    )
                    val toggleKey: Int
                    val toggleTextId: Int
                    // The toggle label follows the current credentials value. Each branch passes
                    // its own key with its string id to groupedStringResource.
                    if (copyCredentials.value as Boolean) {
                        toggleKey = -1057618614
                        toggleTextId = R.string.profile_copy_settings_credentials_on
                    } else {
                        toggleKey = -1057520375
                        toggleTextId = R.string.profile_copy_settings_credentials_off
                    }
                    val toggleText = groupedStringResource(impl, toggleKey, toggleTextId, composer, false)
                    val credentialsOn = copyCredentials.value as Boolean
                    // This is false while copying and is passed as the last argument to both the
                    // toggle and the cancel button.
                    val idle = !copying
                    val credentialsChanged = impl.changed(copyCredentials)
                    var onToggle = impl.rememberedValue()
                    // StateToggle is rebuilt only when impl.changed reports that copyCredentials
                    // changed, or when the slot still holds the empty marker.
                    if (credentialsChanged || onToggle == empty) {
                        onToggle = StateToggle(copyCredentials, 13)
                        impl.updateRememberedValue(onToggle)
                    }
                    dialogButton(0, 4, composer, toggleText, onToggle as Function0<*>, null, credentialsOn, idle)
                    val details = androidx.compose.ui.res.bridge.stringResource(R.string.profile_copy_settings_details, composer, 0)
                    val detailsColor = (androidx.compose.runtime.bridge.consume(impl, LocalAppColors) as AppColors).textSecondary.value.toLong()
                    val typographyLocal = androidx.compose.material3.bridge.TypographyBridge.getLocalTypography()
                    androidx.compose.material3.bridge.TextBridge.Text(
                        details, null, detailsColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        (androidx.compose.runtime.bridge.consume(impl, typographyLocal) as androidx.compose.material3.Typography).bodySmall, composer, 0, 0, 65530,
                    )
                    // Each branch calls impl.startReplaceGroup with its own key and ends with impl.endReplaceGroup(). The
                    // error text, in the error colour, appears only when errorMessage is non-null.
                    if (errorMessage != null) {
                        impl.startReplaceGroup(-1057016501)
                        androidx.compose.material3.bridge.TextBridge.Text(
                            errorMessage, null, (androidx.compose.runtime.bridge.consume(impl, LocalAppColors) as AppColors).error.value.toLong(), 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, (androidx.compose.runtime.bridge.consume(impl, typographyLocal) as androidx.compose.material3.Typography).bodySmall, composer,
                            0, 0, 65530,
                        )
                        impl.endReplaceGroup()
                    } else {
                        impl.startReplaceGroup(-1056835833)
                        impl.endReplaceGroup()
                    }
                    // Row holding the cancel and copy buttons.
                    val rowModifier = modifier.fillMaxWidth(1.0f)
                    // The row spaces its children by AppSpacing.dialog.buttonGap.
                    val rowPolicy = androidx.compose.foundation.layout.bridge.rowMeasurePolicy(androidx.compose.foundation.layout.bridge.spacedBy(AppSpacing.dialog.buttonGap.value), androidx.compose.ui.Alignment.Top, composer, 0)
                    val keyHash = androidx.compose.runtime.bridge.compositeKeyHashCode(impl).hashCode()
                    val localMap = impl.currentCompositionLocalMap
                    val materialized = composer.materialize(rowModifier)
                    val nodeConstructor = androidx.compose.ui.node.bridge.Constructor
                    // Setup order is impl.startReusableNode, then impl.createNode(nodeConstructor) when impl.inserting is true or
                    // impl.useNode otherwise, then the five Updater calls. The cancel and copy buttons
                    // come after these calls and before the closing impl.endNode(), which is how
                    // they sit in this row.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeConstructor)
                    } else {
                        impl.useNode()
                    }
                    androidx.compose.runtime.bridge.updaterSet(composer, rowPolicy, androidx.compose.ui.node.bridge.SetMeasurePolicy)
                    androidx.compose.runtime.bridge.updaterSet(composer, localMap, androidx.compose.ui.node.bridge.SetResolvedCompositionLocals)
                    androidx.compose.runtime.bridge.updaterSet(composer, keyHash, androidx.compose.ui.node.bridge.SetCompositeKeyHash)
                    androidx.compose.runtime.bridge.updaterReconcile(composer, androidx.compose.ui.node.bridge.ApplyOnDeactivatedNodeAssertion)
                    androidx.compose.runtime.bridge.updaterSet(composer, materialized, androidx.compose.ui.node.bridge.SetModifier)
                    val cancelText = androidx.compose.ui.res.bridge.stringResource(R.string.profile_cancel, composer, 0)
                    val cancelModifier = androidx.compose.foundation.layout.bridge.rowWeight(modifier, 1.0f)
                    // Cancel is gated by idle, so it follows the same copying flag as the
                    // credentials toggle.
                    dialogButton(48, 0, composer, cancelText, onDismiss, cancelModifier, false, idle)
                    val actionKey: Int
                    val actionTextId: Int
                    // While copying, the action button shows the copying string instead of the
                    // copy action string.
                    if (copying) {
                        actionKey = -1586345755
                        actionTextId = R.string.profile_copy_settings_copying
                    } else {
                        actionKey = -1586246586
                        actionTextId = R.string.profile_copy_settings_action
                    }
                    val actionText = groupedStringResource(impl, actionKey, actionTextId, composer, false)
                    // This is true only with a selection and no copy in progress. For example,
                    // selectedIndex.value = 0 with isNew false gives true, while a null selection
                    // or isNew true gives false.
                    val canCopy = (selectedIndex.value as Int?) != null && !copying
                    val actionModifier = androidx.compose.foundation.layout.bridge.rowWeight(modifier, 1.0f)
                    // CopySettingsConfirmAction captures the selection state, onCopy and the
                    // credentials state, so it is rebuilt when impl.changed reports a change in any of
                    // them. Copying is not an input because canCopy is passed to the button
                    // separately.
                    val actionChanged = impl.changed(selectedIndex) or impl.changed(onCopy) or impl.changed(copyCredentials)
                    var onCopyClick = impl.rememberedValue()
                    if (actionChanged || onCopyClick == empty) {
                        onCopyClick = CopySettingsConfirmAction(selectedIndex, onCopy, copyCredentials)
                        impl.updateRememberedValue(onCopyClick)
                    }
                    dialogButton(48, 0, composer, actionText, onCopyClick as Function0<*>, actionModifier, true, canCopy)
                    // This matches the button row's impl.startReusableNode() and is the last call of this branch.
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
            }
        }
    }
}
