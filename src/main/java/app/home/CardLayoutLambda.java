/*
 * A Compose content lambda with two behaviours, chosen by kind and fixed by which constructor
 * built it. Kind 0 holds a HomeViewModel and six callbacks, and when invoked with a Composer it
 * forwards them all to HomeRouteContent. Kind 1 holds update state, a download request, three
 * callbacks, a focus requester and a dialog flag, and emits a rounded, bordered box node that
 * contains UpdateBanner. The fields are shared slots: each constructor stores its arguments in an
 * order that invoke reads back with matching casts. Changing one side without the other breaks
 * with a ClassCastException.
 */
package app.home;

import app.update.model.DownloadRequest;
import app.ui.settings.StateUpdateAction;
import app.update.ui.UpdateComponentsKt;
import app.update.UpdateUiState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Invoked as a Function2 of (Composer, boxed changed flags), and always returns Unit.
 */
public final class CardLayoutLambda implements Function2 {
    /**
     * 0 for the HomeViewModel constructor and 1 for the update constructor; invoke treats any
     * value other than 0 as the update case.
     */
    public final int kind;
    /**
     * Holds the HomeViewModel in kind 0 and the UpdateUiState in kind 1.
     */
    public final Object host;
    /**
     * Holds a Function3 in kind 0 and the DownloadRequest in kind 1.
     */
    public final Object content;
    /**
     * In kind 1 this slot carries onCancel, not a selection callback.
     */
    public final Function onSelect;
    /**
     * In kind 1 this slot carries onRetry.
     */
    public final Function onFocus;
    /**
     * Holds a Function1 in kind 0 and the FocusRequester in kind 1.
     */
    public final Object shape;
    /**
     * Holds a Function3 in kind 0 and onInstalled in kind 1.
     */
    public final Function aluminium;
    /**
     * Holds a Function2 in kind 0 and the showForceUpdateDialog MutableState in kind 1.
     */
    public final Object colors;

    /**
     * Sets kind 0 and stores each argument in the field of the same name.
     */
    public CardLayoutLambda(HomeViewModel host, Function3 content, Function1 onSelect, Function1 onFocus, Function1 shape, Function3 aluminium, Function2 colors, int i) {
        this.kind = 0;
        this.host = host;
        this.content = content;
        this.onSelect = onSelect;
        this.onFocus = onFocus;
        this.shape = shape;
        this.aluminium = aluminium;
        this.colors = colors;
    }

    /**
     * Sets kind 1. The callbacks are crossed into other slots: onInstalled goes into aluminium,
     * onCancel into onSelect and onRetry into onFocus, and the default branch of invoke reads them
     * back the same way.
     */
    public CardLayoutLambda(UpdateUiState state, DownloadRequest installer, Function0 onInstalled, Function0 onCancel, Function0 onRetry, androidx.compose.ui.focus.FocusRequester focusRequester, androidx.compose.runtime.MutableState showForceUpdateDialog) {
        this.kind = 1;
        this.host = state;
        this.content = installer;
        this.aluminium = onInstalled;
        this.onSelect = onCancel;
        this.onFocus = onRetry;
        this.shape = focusRequester;
        this.colors = showForceUpdateDialog;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        switch (this.kind) {
            case 0: {
                HomeViewModel viewModel = (HomeViewModel) this.host;
                Function3 content = (Function3) this.content;
                Function1 onSelect = (Function1) this.onSelect;
                Function1 onFocus = (Function1) this.onFocus;
                Function1 shape = (Function1) this.shape;
                Function3 aluminium = (Function3) this.aluminium;
                Function2 colors = (Function2) this.colors;
                // The casts on value and value2 throw if the caller passes anything other than a
                // Composer and an Integer.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
                ((Integer) value2).intValue();
                // The incoming changed flags are unboxed but replaced by a fixed value for
                // HomeRouteContent.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                HomeRouteContentKt.HomeRouteContent(viewModel, content, onSelect, onFocus, shape, aluminium, colors, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                UpdateUiState state = (UpdateUiState) this.host;
                DownloadRequest installer = (DownloadRequest) this.content;
                Function0 onInstalled = (Function0) this.aluminium;
                Function0 onCancel = (Function0) this.onSelect;
                Function0 onRetry = (Function0) this.onFocus;
                androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) this.shape;
                androidx.compose.runtime.MutableState showForceUpdateDialog = (androidx.compose.runtime.MutableState) this.colors;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
                int changed = ((Integer) value2).intValue();
                androidx.compose.runtime.Composer composerImpl = composer;
                // When the two low bits of changed equal 2, the first argument is false and the
                // composer may skip this content. For example, changed = 2 gives (2 & 3) = 2,
                // which allows a skip, while changed = 0 forces execution.
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Fixes the box width at 820 through SizeBridge before clipping and bordering.
                    androidx.compose.ui.Modifier sized = androidx.compose.foundation.layout.bridge.SizeBridge.width(androidx.compose.ui.Modifier.Companion, 820);
                    // The clip and the 1f border use the same 20f rounded shape, so the content
                    // and the border share their corners. The border colour comes from the
                    // AppColors in the LocalAppColors composition local, read at this point in
                    // composition.
                    androidx.compose.ui.Modifier bordered = androidx.compose.foundation.bridge.BorderBridge.border(androidx.compose.ui.draw.ClipKt.clip(sized, androidx.compose.foundation.shape.bridge.RoundedCornerShapeBridge.roundedCornerShape(20f)), 1f, app.ui.theme.bridge.AppColorsBridge.border((app.ui.theme.AppColors) composerImpl.consume(app.ui.theme.AppColorsKt.getLocalAppColors())), androidx.compose.foundation.shape.bridge.RoundedCornerShapeBridge.roundedCornerShape(20f));
                    // Children are aligned top-start, and the false flag leaves the incoming
                    // minimum constraints off the children.
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                    // Folds the composer's long key hash into an int, so it can be stored on the
                    // node below.
                    int compositeKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, bordered);
                    kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // On first composition a new node is built from the factory; on later passes
                    // the existing node is reused. This must happen before the updaterSet calls
                    // that configure it.
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    // These calls push the measure policy, the composition locals, the key hash
                    // and the modifier onto the node that was just created or reused.
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, compositeKeyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    // androidx.compose.runtime.Composer.Companion.getEmpty() marks an empty remembered slot. The action is built once and
                    // stored, so later recompositions pass the same instance to UpdateBanner.
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new StateUpdateAction(showForceUpdateDialog, 4);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // The remembered action goes in as the fifth argument, between onCancel and
                    // onRetry, together with a fixed changed-flags value.
                    UpdateComponentsKt.UpdateBanner(state, installer, onInstalled, onCancel, (Function0) remembered, onRetry, focusRequester, composer, 1597440);
                    // Closes the node opened above; each startReusableNode needs this matching call.
                    composerImpl.endNode();
                } else {
                    // Keeps the output from the previous composition when execution is skipped; no
                    // node is opened in this branch, so no endNode is needed.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
