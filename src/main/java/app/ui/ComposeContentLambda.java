/*
 * Renders one of nine pieces of Compose UI, picked by kind, from four untyped slots: items, value,
 * callback and scope. Each constructor fixes a kind or takes one as an argument, then places its
 * arguments into the slots in an order that invoke reads back with matching casts, so what a slot
 * holds depends on kind. Every kind except 7 makes one composable call with a constant passed
 * through updateChangedFlags and drops the incoming changed value. Kind 7 builds a layout node
 * itself: it remembers two callbacks over one MutableState, emits a box node with the given
 * modifier, then runs the content and the session's rendering inside that node.
 */
package app.ui;

import com.sysalin.tv.domain.model.TraktCommentReview;

import app.player.ContentHelpers;
import app.ui.settings.StateUpdateAction;
import app.ui.detail.CommentOverlayEvent;
import app.library.ui.ContentKt;
import app.library.ui.ContentSlot;
import app.profile.ProfileComposables;
import app.search.SearchScreenKt;
import app.search.SearchViewModel;
import app.addons.ui.AddonSetupState;
import app.addons.ui.AddonComposablesKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeContentLambda implements Function2 {
    /**
     * Chosen by the constructor. Values 0 through 7 have their own branches, and every other
     * value, 8 included, takes the default branch.
     */
    public final int kind;

    /**
     * Holds a different type per kind: a List of tags for kind 0, an Integer count for kind 4, a
     * FocusRequester for kinds 3 and 5, the MutableState for kind 7 and bottomInset for kind 8.
     */
    public final Object value;

    /**
     * Holds the main subject of each kind, such as the comment for kind 1, the search view model
     * for kind 6, the modifier for kind 7 or the setup state for kind 8.
     */
    public final Object items;

    /**
     * Mostly a callback, but for kind 1 it holds a Modifier and for kind 7 the ComposableLambda
     * content.
     */
    public final Object callback;

    /**
     * Holds a Function0 for kinds 0, 1, 2, 6 and 8, a Function2 for kind 3, a FocusRequester for
     * kind 4, a Modifier for kind 5 and the SessionHost for kind 7.
     */
    public final Object scope;

    /**
     * Builds kind 4, and the leading int is not stored. focusRequester goes to scope and count to
     * value, the reverse of the kind 5 layout, and case 4 reads them back in the same way.
     */
    public ComposeContentLambda(int unused, androidx.compose.ui.focus.FocusRequester focusRequester, Integer count, List items, Function1 onSelect) {
        this.kind = 4;
        this.value = count;
        this.items = items;
        this.scope = focusRequester;
        this.callback = onSelect;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int type = this.kind;
        switch (type) {
            // Needs items and value to be Lists, callback a Function1 and scope a Function0; kind
            // 0 can only be built through the general constructor.
            case 0: {
                List entries = (List) this.items;
                List tags = (List) this.value;
                Function1 onToggle = (Function1) this.callback;
                Function0 onDismiss = (Function0) this.scope;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The incoming changed value was only unboxed, so null there throws;
                // CollectionTagsDialog always gets updateChangedFlags(1).
                CollectionEditorComponentsKt.CollectionTagsDialog(entries, tags, onToggle, onDismiss, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                TraktCommentReview comment = (TraktCommentReview) this.items;
                androidx.compose.foundation.shape.RoundedCornerShape dialogDefaults = (androidx.compose.foundation.shape.RoundedCornerShape) this.value;
                Function0 onDismiss = (Function0) this.scope;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.callback;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The stored shape is passed as the second argument, and the changed word is
                // updateChangedFlags(1), as in case 0.
                CommentOverlayEvent.CommentDialog(comment, dialogDefaults, onDismiss, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                app.catalog.CatalogId catalogId = (app.catalog.CatalogId) this.items;
                String label = (String) this.value;
                Function1 onChange = (Function1) this.callback;
                Function0 onBack = (Function0) this.scope;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The constant 3073 is 2048 + 1024 + 1.
                ContentKt.CatalogContent(catalogId, label, onChange, onBack, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            }
            case 3: {
                ContentSlot slot = (ContentSlot) this.items;
                androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) this.value;
                Function1 onChange = (Function1) this.callback;
                Function2 content = (Function2) this.scope;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The constant 49 is 32 + 16 + 1, the same one case 4 uses.
                ContentKt.LibrarySlotTabs(slot, focusRequester, onChange, content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
            case 4: {
                Integer count = (Integer) this.value;
                List suggestions = (List) this.items;
                androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) this.scope;
                Function1 onSelect = (Function1) this.callback;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                ContentHelpers.ChoiceList(count, suggestions, focusRequester, onSelect, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
            case 5: {
                String name = (String) this.items;
                Function1 onNameChange = (Function1) this.callback;
                androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) this.value;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.scope;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The constant 433 is 256 + 128 + 32 + 16 + 1.
                ProfileComposables.showProfileNameField(name, onNameChange, focusRequester, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(433));
                return Unit.INSTANCE;
            }
            case 6: {
                SearchViewModel viewModel = (SearchViewModel) this.items;
                Function3 onSearch = (Function3) this.value;
                Function3 onError = (Function3) this.callback;
                Function0 onResult = (Function0) this.scope;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The constant 9 is 8 + 1. Kind 6 needs value and callback to be Function3, and
                // only these casts check that.
                SearchScreenKt.VoiceSearchScreen(viewModel, onSearch, onError, onResult, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            }
            case 7: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.items;
                androidx.compose.runtime.MutableState version = (androidx.compose.runtime.MutableState) this.value;
                androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) this.callback;
                app.ui.account.SessionHost session = (app.ui.account.SessionHost) this.scope;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // Kind 7 is the only branch that uses the incoming changed value, here to decide
                // whether to run or skip.
                int changed = (Integer) changedArg;
                androidx.compose.runtime.Composer composerImpl = composer;
                // The second argument is false only when the low two bits of changed are exactly
                // 2, e.g. changed 2 or 6. Changed 0, 1 and 3 give true. When shouldExecute returns false, skipToGroupEnd()
                // runs instead of the whole body.
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Object onPositioned = composerImpl.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    // A new StateSetterLambda is built and passed to updateRememberedValue only when rememberedValue() returns the
                    // empty value. Any other result is used as is.
                    if (onPositioned == empty) {
                        onPositioned = new StateSetterLambda(version, 18);
                        composerImpl.updateRememberedValue(onPositioned);
                    }
                    // The remembered StateSetterLambda over version becomes the
                    // onGloballyPositioned callback wrapped around the given modifier.
                    androidx.compose.ui.Modifier boxModifier = androidx.compose.ui.layout.OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, (Function1) onPositioned);
                    // The box measure policy aligns children to the top start, with true as its
                    // second argument.
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), true);
                    // The composer's long composite key hash is narrowed to an int with
                    // Long.hashCode before it is stored on the node.
                    int compositeKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                    androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                    // materializeModifier resolves the positioned modifier against this composer
                    // before it is set on the node.
                    androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, boxModifier);
                    kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    composerImpl.startReusableNode();
                    // createNode(factory) runs only when getInserting() is true, otherwise useNode() runs. Both paths come
                    // after startReusableNode().
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    // These setters run after the node is created or reused and before content is
                    // invoked. The node therefore already has its measure policy, composition
                    // locals, key hash and modifier when its children are composed, and the
                    // modifier is set last, after the reconcile step.
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, compositeKeyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    // content draws inside the box with changed 0.
                    content.invoke(composer, Integer.valueOf(0));
                    Object onUpdate = composerImpl.rememberedValue();
                    // Same pattern as above: a StateUpdateAction over the same version is created
                    // only when rememberedValue() returns the empty value.
                    if (onUpdate == empty) {
                        onUpdate = new StateUpdateAction(version, 8);
                        composerImpl.updateRememberedValue(onUpdate);
                    }
                    // Runs after content, inside the same node, with the remembered
                    // StateUpdateAction and changed word 6.
                    session.renderContent((Function0) onUpdate, composer, 6);
                    // endNode() runs only on the branch that called startReusableNode(), so the two always stay
                    // paired.
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Handles kind 8 and any kind not listed above. The slots must have been filled by the
            // AddonSetupState constructor.
            default: {
                // The slots are read in the layout written by the kind 8 constructor.
                AddonSetupState item = (AddonSetupState) this.items;
                Function0 topInset = (Function0) this.scope;
                Function0 bottomInset = (Function0) this.value;
                Function0 hasFocus = (Function0) this.callback;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The changed word is updateChangedFlags(1), as in cases 0 and 1.
                AddonComposablesKt.SetupContent(item, topInset, bottomInset, hasFocus, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds kind 1. The comment goes to items, the shape to value, onDismiss to scope and the
     * modifier to callback, and the trailing int is ignored.
     */
    public ComposeContentLambda(TraktCommentReview comment, androidx.compose.foundation.shape.RoundedCornerShape dialogDefaults, Function0 onDismiss, androidx.compose.ui.Modifier modifier, int unused) {
        this.kind = 1;
        this.items = comment;
        this.value = dialogDefaults;
        this.scope = onDismiss;
        this.callback = modifier;
    }

    /**
     * The only way to build kinds 0, 2, 3 and 6, and it takes kind as given. The int before kind
     * is ignored, and since callback and scope are typed Function here, it can not fill those
     * slots with the Modifier, FocusRequester or SessionHost that some kinds need.
     */
    public ComposeContentLambda(Object items, Object value, Function callback, Function scope, int unused, int kind) {
        this.kind = kind;
        this.items = items;
        this.value = value;
        this.callback = callback;
        this.scope = scope;
    }

    /**
     * Builds kind 5. focusRequester goes to value and modifier to scope, the reverse of the kind 4
     * constructor.
     */
    public ComposeContentLambda(String name, Function1 onNameChange, androidx.compose.ui.focus.FocusRequester focusRequester, androidx.compose.ui.Modifier modifier, int unused) {
        this.kind = 5;
        this.items = name;
        this.callback = onNameChange;
        this.value = focusRequester;
        this.scope = modifier;
    }

    /**
     * Builds kind 7 and, unlike the other constructors, takes no trailing int.
     */
    public ComposeContentLambda(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.MutableState version, androidx.compose.runtime.internal.ComposableLambda content, app.ui.account.SessionHost session) {
        this.kind = 7;
        this.items = modifier;
        this.value = version;
        this.callback = content;
        this.scope = session;
    }

    /**
     * Builds kind 8, the layout the default branch expects: topInset goes to scope and bottomInset
     * to value.
     */
    public ComposeContentLambda(AddonSetupState item, Function0 topInset, Function0 bottomInset, Function0 hasFocus, int unused) {
        this.kind = 8;
        this.items = item;
        this.scope = topInset;
        this.value = bottomInset;
        this.callback = hasFocus;
    }
}
