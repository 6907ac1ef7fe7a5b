/*
 * Composable body that lays out a full-size node with Box's top-start measure policy. Inside it,
 * compact chooses between SidebarLayout and LegacySidebarLayout, and an AutoNextOverlay is added
 * whenever the activity's external playback tracker holds a prompt. The constructor only captures
 * screen state. On each composition invoke remembers a menu action keyed on authStateHolder and a
 * dialog setter created once, then derives the profile name, the avatar colour and a boolean from
 * the profile, the profile list and the account state before calling the chosen sidebar.
 */
package app.ui.screens;


import app.player.KeyRepeatUtil;
import app.ui.StateSetterLambda;
import app.ui.main.MenuStateLambda;

import com.sysalin.tv.MainActivity;
import com.sysalin.tv.domain.model.AuthState;
import com.sysalin.tv.domain.model.UserProfile;

import display.refresh.AutoNextPrompt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavHostController;

public final class ProfileScreenContent implements Function2 {
    public final MainActivity activity;
    public final boolean compact;
    public final NavHostController navigator;
    /**
     * This holder is also the key of the remembered menu action: passing a different holder makes
     * invoke build a new MenuStateLambda.
     */
    public final MutableState authStateHolder;

    public final MutableIntState listState;
    public final MutableState selectedState;
    public final MutableState countState;
    public final MutableState selectionState;
    public final MutableState errorState;
    public final MutableState loadingState;
    public final MutableState focusState;
    public final String title;

    public final String subtitle;
    public final Set selectedIds;
    public final String query;
    public final List items;
    public final DrawerItem uiState;
    public final boolean expanded;
    public final String secondaryText;
    public final Function0 onDismiss;
    public final UserProfile profile;
    public final boolean isLoading;
    public final boolean multiProfile;
    public final boolean showBadge;
    public final MutableState dialogState;
    public final State profilesState;
    public final MutableState accountState;

    public ProfileScreenContent(MutableState authStateHolder, MutableIntState listState, MutableState selectedState, MutableState countState, MutableState selectionState, MutableState errorState,
                                MutableState loadingState, MutableState focusState, boolean compact, MainActivity activity, NavHostController navigator,
                                String title, String subtitle, Set selectedIds, List items, String query, DrawerItem uiState, boolean expanded, boolean showBadge,
                                boolean isLoading, UserProfile profile, String secondaryText, boolean multiProfile, Function0 onDismiss,
                                State profilesState, MutableState accountState, MutableState dialogState) {
        this.authStateHolder = authStateHolder;
        this.listState = listState;
        this.selectedState = selectedState;
        this.countState = countState;
        this.selectionState = selectionState;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.focusState = focusState;
        this.compact = compact;
        this.activity = activity;
        this.navigator = navigator;
        this.title = title;
        this.subtitle = subtitle;
        this.selectedIds = selectedIds;
        this.items = items;
        this.query = query;
        this.uiState = uiState;
        this.expanded = expanded;
        this.showBadge = showBadge;
        this.isLoading = isLoading;
        this.profile = profile;
        this.secondaryText = secondaryText;
        this.multiProfile = multiProfile;
        this.onDismiss = onDismiss;
        this.profilesState = profilesState;
        this.accountState = accountState;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        int intValue = (int)(Integer)obj2;
        // When bits 0–1 of the flags equal 2 and skipping is allowed, the whole body is skipped
        // and the earlier output stays in place.
        if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // changed is evaluated before the slot is read. The lambda is rebuilt when the holder
        // changed or when the slot has never been written.
        boolean authChanged = composer.changed(this.authStateHolder);
        Object menuAction = composer.rememberedValue();
        // getEmpty is the marker Compose returns for a slot that has never been written. It is
        // compared again at both dialog-setter slots below.
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        if (authChanged || menuAction == empty) {
            MenuStateLambda stateLambda = new MenuStateLambda(this.listState, this.selectedState, this.countState, this.selectionState,
                this.errorState, this.loadingState, this.focusState, this.authStateHolder);
            composer.updateRememberedValue(stateLambda);
            menuAction = stateLambda;
        }
        Function0 onMenuAction = (Function0) menuAction;
        // This same fillMaxSize modifier is later given to the auto-next overlay, so both match
        // the container's size.
        androidx.compose.ui.Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
        androidx.compose.runtime.CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier modifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fillElement);
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        // startReusableNode is paired with the endNode at the end of invoke. createNode runs only
        // while inserting; otherwise the existing node is reused.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        // The measure policy, composition locals, composite key hash and materialized modifier are
        // pushed onto the node through these updater calls.
        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, compositionLocalMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, hashCode, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
        androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, modifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
        // Defaults apply when the profile is null or returns null for the field: an empty name and
        // the colour string #1E88E5.
        String primaryName = "";
        String resName = "#1E88E5";
        // compact picks SidebarLayout. Otherwise LegacySidebarLayout runs, which takes no uiState,
        // showBadge or isLoading. Each branch has its own replace-group key, so flipping compact
        // swaps the branch's slots instead of reusing them.
        if (this.compact) {
            composer.startReplaceGroup(325661725);
            androidx.compose.runtime.MutableState global1 = this.activity.getBackPressArmed();
            if (this.profile != null) {
                String valueName = this.profile.getName();
                if (valueName != null) {
                    primaryName = valueName;
                }
            }
            if (this.profile != null) {
                String avatarColor = this.profile.getAvatarColorHex();
                if (avatarColor != null) {
                    resName = avatarColor;
                }
            }
            boolean z;
            // Example: one profile, multiProfile false and an account that is not FullAccount give
            // false; two profiles alone give true.
            if (((List) this.profilesState.getValue()).size() > 1 || (this.multiProfile) || ((AuthState) this.accountState.getValue()) instanceof AuthState.FullAccount) {
                z = true;
            } else {
                z = false;
            }
            // This slot has no key, so the StateSetterLambda is created only when the slot is
            // empty and is then kept across recompositions.
            Object rememberedValue = composer.rememberedValue();
            if(rememberedValue == empty) {
                rememberedValue = new StateSetterLambda(this.dialogState, 18);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1)rememberedValue;
            SidebarKtKt.SidebarLayout(global1, this.navigator, this.title, this.subtitle, this.selectedIds, this.items, this.query, this.uiState, this.expanded, this.showBadge, this.isLoading,
                primaryName, this.secondaryText, resName, z, onMenuAction, function1, this.onDismiss, composer, 0, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(327212159);
            androidx.compose.runtime.MutableState cb = this.activity.getBackPressArmed();
            if (this.profile != null) {
                String valueName = this.profile.getName();
                if(valueName != null) {
                    primaryName = valueName;
                }
            }
            if (this.profile != null) {
                String name = this.profile.getAvatarColorHex();
                if(name != null) {
                    resName = name;
                }
            }
            // This gives the same result as the compact branch's || test. The first true condition
            // wins and the remaining state reads are skipped.
            boolean z = false;
            if (((List) this.profilesState.getValue()).size() > 1) {
                z = true;
            } else if(multiProfile) {
                z = true;
            } else if(((AuthState) accountState.getValue()) instanceof AuthState.FullAccount) {
                z = true;
            }
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == empty) {
                rememberedValue = new StateSetterLambda(this.dialogState, 19);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1)rememberedValue;
            SidebarKtKt.LegacySidebarLayout(cb, this.navigator, this.title, this.subtitle, this.selectedIds, this.items, this.query, this.expanded, primaryName, this.secondaryText, resName, z, onMenuAction,
                function1, this.onDismiss, composer, 0, 0);
            composer.endReplaceGroup();
        }
        // The overlay flow is collected as Compose state here. A null value means there is no
        // prompt.
        AutoNextPrompt h2 = (AutoNextPrompt) androidx.compose.runtime.bridge.SnapshotStateBridge.collectAsState(this.activity.getExternalPlaybackTracker().getAutoNextOverlay(), null, composer, 0, 1).getValue();
        if (h2 == null) {
            // Even the empty case opens a keyed group, so the slot layout stays consistent when a
            // prompt appears or goes away.
            composer.startReplaceGroup(328700778);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(328700779);
            String headString = h2.getHeading();
            String titleString = h2.getTitle();
            String seasonEpisode = h2.getSeasonEpisode();
            String nextTitle = h2.getNextTitle();
            // A missing next title falls back to the external_auto_next_loading string resource,
            // which is read inside its own group.
            if (nextTitle == null) {
                composer.startReplaceGroup(-46408133); nextTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.richflix.tv.R.string.external_auto_next_loading, composer, 0); composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-46408567);
                composer.endReplaceGroup();
            }
            String posterUrl = h2.getPosterUrl();
            androidx.compose.ui.Modifier fillElement2 = fillElement;
            // The overlay is emitted after the sidebar inside the same node and gets the same
            // full-size modifier. The two integer flag words are passed as they stand.
            KeyRepeatUtil.AutoNextOverlay(true, headString, titleString, seasonEpisode, nextTitle, posterUrl, null, fillElement2, composer, 12582918, 64);
            composer.endReplaceGroup();
        }
        // Closes the node opened by startReusableNode. The early skip return above happens before
        // that call, so the pairing holds on both paths.
        composer.endNode();
        return Unit.INSTANCE;
    }
}
