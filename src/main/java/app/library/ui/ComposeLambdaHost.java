/*
 * Puts two captured objects and a flag behind one two-argument callback whose id chooses what
 * invoke does. Id 1 reads its arguments as a name and a list of values and appends the filtered
 * values to a StringValuesBuilder. Every other id reads them as a Composer and a changed mask: ids
 * 0 and 2 to 7 forward the captured values to one composable each, id 8 emits a focus-handling
 * layout node around captured content, and any other id hosts a NavHost. The constructors differ
 * only in parameter order and in how id is set.
 */
package app.library.ui;


import app.autoplay.StreamScreensKt;
import app.search.SearchViewModel;
import app.search.DiscoverScreens;
import app.ui.screens.FlagLambda;
import app.ui.settings.CardAction;
import app.catalog.CatalogId;
import app.ui.settings.SettingsScreensKt;
import app.ui2.RegexConstants;

import com.sysalin.tv.domain.model.MetaPreview;

import androidx.compose.runtime.CompositionLocalMap;

import io.ktor.util.StringValuesBuilder;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLambdaHost implements Function2 {
    /**
     * Its type depends on id: a CatalogId, StringValuesBuilder, SearchViewModel, String,
     * MetaPreview, ComposableLambda or NavHostController, cast in the matching branch of invoke.
     */
    public final Object first;
    /**
     * Cast per id as well: a callback, a Double, a Modifier or a NavHostController.
     */
    public final Object second;
    /**
     * Most branches forward this flag unchanged. In id 8 it keys the remembered focus lambdas, and
     * in the default branch it chooses between full size and zero size.
     */
    public final boolean flag;
    public final int id;

    /**
     * The first int is ignored; the second selects the branch.
     */
    public ComposeLambdaHost(Object obj, boolean z, Object obj2, int i, int i2) {
        this.id = i2;
        this.first = obj;
        this.flag = z;
        this.second = obj2;
    }

    /**
     * Takes the id first and stores every argument as given.
     */
    public ComposeLambdaHost(int i, Object obj, Object obj2, boolean z) {
        this.id = i;
        this.flag = z;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * The int parameter is ignored. This constructor always selects id 5, which forwards the text,
     * the number and the flag to CardAction.ActionChip.
     */
    public ComposeLambdaHost(String str, Double d, boolean z, int i) {
        this.id = 5;
        this.first = str;
        this.second = d;
        this.flag = z;
    }

    /**
     * Id 9 is not a listed case, so it takes the default branch, which expects two androidx.navigation.NavHostController values.
     */
    public ComposeLambdaHost(androidx.navigation.NavHostController navController, boolean z, androidx.navigation.NavHostController childNavController) {
        this.id = 9;
        this.first = navController;
        this.flag = z;
        this.second = childNavController;
    }

    /**
     * Its argument types fit only the casts in branches 3 and 4, which read first as a String and
     * second as a function. The fourth int is ignored.
     */
    public ComposeLambdaHost(boolean z, String str, Function function, int i, int i2) {
        this.id = i2;
        this.flag = z;
        this.first = str;
        this.second = function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts the captured and incoming values to its own types, so the id must
        // agree with what the constructor stored; otherwise invoke throws ClassCastException.
        switch (this.id) {
            case 0:
                {
                    CatalogId catalogId = (CatalogId) this.first;
                    Function0 onClick = (Function0) this.second;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    // The incoming Integer is only cast and null-checked through getClass, then
                    // discarded; updateChangedFlags(1) supplies the changed mask instead.
                    int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    ContentKt.CatalogSection(catalogId, this.flag, onClick, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    StringValuesBuilder builder = (StringValuesBuilder) this.first;
                    Function2 function2 = (Function2) this.second;
                    String name = (String) obj;
                    List values = (List) obj2;
                    // Unlike the others, this id is not a composable call. It takes a name and a
                    // list of values, keeps those the predicate accepts and appends them (an empty
                    // list too when flag is set), as ktor's StringValuesBuilder.appendFiltered does.
                    java.util.ArrayList<String> kept = new java.util.ArrayList<>();
                    for (Object value : values) {
                        // The predicate result is cast to Boolean and unboxed, so a null result
                        // throws NullPointerException. Accepted values are cast to String, so an
                        // accepted value of another type throws ClassCastException.
                        if ((Boolean) function2.invoke(name, value)) kept.add((String) value);
                    }
                    // Example: with values [x, y] and a predicate that rejects both, kept is empty
                    // and appendAll is skipped while the flag is false.
                    if (this.flag || !kept.isEmpty()) builder.appendAll(name, kept);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    SearchViewModel category = (SearchViewModel) this.first;
                    Function3 function3 = (Function3) this.second;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    // DiscoverScreen takes one more int after the changed mask, passed here as 0.
                    DiscoverScreens.DiscoverScreen(category, this.flag, function3, composer, updatedFlags, 0);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    String text = (String) this.first;
                    Function2 function2 = (Function2) this.second;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    // ManualSignInSection takes the flag before the text, so the call order
                    // differs from the order in which the values are stored.
                    SettingsScreensKt.ManualSignInSection(this.flag, text, function2, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    String text = (String) this.first;
                    Function1 function1 = (Function1) this.second;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    SettingsScreensKt.GenerateLibrarySection(this.flag, text, function1, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    String text = (String) this.first;
                    Double number = (Double) this.second;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    CardAction.ActionChip(text, number, this.flag, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    String url = (String) this.first;
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.second;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    StreamScreensKt.Backdrop(url, this.flag, modifier, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    MetaPreview preview = (MetaPreview) this.first;
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.second;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    // This branch alone passes 433 rather than 1 to updateChangedFlags.
                    int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(433);
                    RegexConstants.show(preview, this.flag, modifier, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) this.first;
                    androidx.navigation.NavHostController navController = (androidx.navigation.NavHostController) this.second;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int intValue = (Integer) obj2;
                    // Example: a mask of 2 gives shouldRun false and skipBit 0, so the composer
                    // may skip the body. Masks of 0, 1 or 3 give shouldRun true.
                    boolean shouldRun = (intValue & 3) != 2;
                    int skipBit = intValue & 1;
                    androidx.compose.runtime.Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(shouldRun, skipBit)) {
                        androidx.compose.ui.Modifier fill = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
                        boolean flag = this.flag;
                        // The focus-change lambda is rebuilt only when the flag differs from the
                        // last composition or no value is stored yet; otherwise the same instance
                        // is reused.
                        boolean flagChanged = composerImpl.changed(flag);
                        Object remembered = composerImpl.rememberedValue();
                        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                        if (flagChanged || remembered == empty) {
                            remembered = new FlagLambda(flag, 16);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        // Modifiers apply in chain order: fill size, then the focus-change
                        // listener, then the focus restorer using the default requester, then the
                        // focus group.
                        androidx.compose.ui.Modifier modifier = androidx.compose.foundation.FocusableKt.focusGroup(androidx.compose.ui.focus.FocusRestorerKt.focusRestorer(androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(fill, (Function1) remembered), androidx.compose.ui.focus.FocusRequester.Companion.getDefault()));
                        // A second remembered slot holds the focus-properties lambda. Remembered
                        // slots are matched by the order in which they are read, so these reads
                        // must keep this sequence.
                        boolean flagChanged2 = composerImpl.changed(flag);
                        Object remembered2 = composerImpl.rememberedValue();
                        if (flagChanged2 || remembered2 == empty) {
                            remembered2 = new FlagLambda(flag, 17);
                            composerImpl.updateRememberedValue(remembered2);
                        }
                        androidx.compose.ui.Modifier boxModifier = androidx.compose.ui.focus.FocusPropertiesKt.focusProperties(modifier, (Function1) remembered2);
                        // Box measure policy with top-start alignment; the false argument is
                        // passed as given.
                        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                        int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, boxModifier);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        // Emit the layout node hosting the content.
                        composerImpl.startReusableNode();
                        // A new node is created only while the composer is inserting. On
                        // recomposition the existing node is reused, and only the property updates
                        // below touch it.
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(factory);
                        } else {
                            composerImpl.useNode();
                        }
                        // The measure policy, composition locals, key hash and modifier are
                        // written to the node before the content runs. The modifier is written
                        // after the deactivated-node reconcile step.
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, keyHash, androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash());
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                        androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                        // The content receives the captured NavHostController and a changed mask
                        // of 0. It runs between node start and endNode, so what it emits becomes
                        // children of this node.
                        content.invoke(navController, composer, Integer.valueOf(0));
                        composerImpl.endNode();
                    } else {
                        // Skipping keeps what this group emitted last time.
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.navigation.NavHostController navController = (androidx.navigation.NavHostController) this.first;
                    androidx.navigation.NavHostController childNavController = (androidx.navigation.NavHostController) this.second;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    int intValue = (Integer) obj2;
                    boolean shouldRun = (intValue & 3) != 2;
                    int skipBit = intValue & 1;
                    androidx.compose.runtime.Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(shouldRun, skipBit)) {
                        // When flag is set, the same fill element used by id 8 is chosen;
                        // otherwise size(0) is applied to androidx.compose.ui.Modifier.Companion.
                        androidx.compose.ui.Modifier modifier = this.flag ? androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f)
                                : androidx.compose.foundation.layout.bridge.SizeBridge.size(androidx.compose.ui.Modifier.Companion, 0);
                        // The four v0.u_2 instances, built with ids 1 to 4, are remembered without
                        // keys. Each is therefore created once for its slot and reused afterwards,
                        // and the slots must be read in this fixed order.
                        Object remembered = composerImpl.rememberedValue();
                        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                        if (remembered == empty) {
                            remembered = new v0.u_2(1);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        Function1 function = (Function1) remembered;
                        Object remembered2 = composerImpl.rememberedValue();
                        if (remembered2 == empty) {
                            remembered2 = new v0.u_2(2);
                            composerImpl.updateRememberedValue(remembered2);
                        }
                        Function1 function1 = (Function1) remembered2;
                        Object remembered3 = composerImpl.rememberedValue();
                        if (remembered3 == empty) {
                            remembered3 = new v0.u_2(3);
                            composerImpl.updateRememberedValue(remembered3);
                        }
                        Function1 function2 = (Function1) remembered3;
                        Object remembered4 = composerImpl.rememberedValue();
                        if (remembered4 == empty) {
                            remembered4 = new v0.u_2(4);
                            composerImpl.updateRememberedValue(remembered4);
                        }
                        Function1 function3 = (Function1) remembered4;
                        // Bitwise | makes both changedInstance calls run, so each records its slot
                        // even when the first already reports a change.
                        boolean changed = composerImpl.changedInstance(navController) | composerImpl.changedInstance(childNavController);
                        Object remembered5 = composerImpl.rememberedValue();
                        // The io.ktor.network.sockets.a_2 instance with id 21 holds both
                        // controllers. It is rebuilt only when either controller instance changes.
                        if (changed || remembered5 == empty) {
                            remembered5 = new io.ktor.network.sockets.a_2(navController, childNavController, 21);
                            composerImpl.updateRememberedValue(remembered5);
                        }
                        // Hosts navigation on navController with detail_child_idle as the start
                        // destination, the chosen modifier, the four remembered lambdas and the
                        // remembered builder. The nulls and the three trailing ints are passed as
                        // given.
                        androidx.navigation.compose.NavHostKt.NavHost(navController, "detail_child_idle", modifier, null, null, function, function1, function2, function3,
                                null, (Function1) remembered5, composer, 115015728, 0, 536);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
