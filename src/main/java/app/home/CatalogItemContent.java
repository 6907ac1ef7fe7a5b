/*
 * Composes a full-screen home catalog layout as a Function2 that takes a Composer and an Integer
 * of changed flags. invoke emits one background box and, inside it in this order, an optional
 * preview backdrop, a box painted by an overlay draw block, an action bar and a focus-aware
 * LazyColumn whose item content is a HomeRowsContent. Every input arrives through the constructor
 * and is held in final fields. The lambdas built from those inputs are cached in the composer's
 * remembered slots and rebuilt only when the inputs checked with changed() differ. Nodes and
 * groups are opened and closed in strict pairs, so the order of calls inside invoke has to be
 * kept.
 */
package app.home;


import com.sysalin.tv.domain.model.MetaPreview;

import app.ui2.PosterCardStyle;
import app.ui2.RegexConstants;

import app.ui.detail.GraphicsLayerAnimator;

import focus.ListFocusModifier;

import handlers.ClearStateLambda;
import app.ui.ComposeLambda;
import app.ui.StateSetterLambda;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.CoroutineScope;

import app.ui.screens.StateReader;

import app.ui.theme.bridge.AppSpacingBridge;

/**
 * Implements Function2 so the Compose runtime can call it as a composable lambda. It keeps no
 * state of its own beyond the references set once in the constructor.
 */
public final class CatalogItemContent implements Function2 {
   /**
    * A packed Compose color long. It is used for the outer box background and is also handed to
    * BackgroundColorLambda, so a change to it rebuilds that draw block.
    */
   public final long backgroundColor;
   /**
    * Decides whether the preview backdrop group is composed and whether the list gets the compact
    * or the regular top padding. It is also one of the inputs that rebuild the rows content.
    */
   public final boolean showPreview;
   /**
    * Read only through BackgroundColorLambda. The draw block is rebuilt when a different State
    * instance is passed here.
    */
   public final androidx.compose.runtime.State overlayState;
   public final HomeUiState uiState;
   public final androidx.compose.runtime.State primaryActionState;
   public final androidx.compose.runtime.State secondaryActionState;
   public final androidx.compose.ui.focus.FocusRequester listFocusRequester;
   public final androidx.compose.foundation.lazy.LazyListState listState;
   public final CoroutineScope scope;
   public final boolean primaryOption;
   public final boolean secondaryOption;
   public final androidx.compose.runtime.MutableIntState rowIndexState;
   public final Function3 itemAction;
   public final Function1 itemSelected;
   /**
    * Holds the MetaPreview shown as the backdrop, or null. It is read during composition only when
    * showPreview is true.
    */
   public final androidx.compose.runtime.MutableState previewState;
   public final androidx.compose.foundation.lazy.LazyListState rowListState;
   public final CarouselCallbacks carouselCallbacks;
   public final PosterCardStyle posterStyle;
   public final Function1 itemClick;
   public final Function4 itemLongPress;
   public final Function1 rowClick;
   public final boolean compactLayout;
   public final Function1 rowFocus;
   public final HomeFocusTracker sectionSelection;
   public final Function1 sectionChange;
   public final androidx.compose.runtime.MutableIntState sectionIndexState;
   public final float itemWidth;
   public final float itemHeight;
   public final androidx.compose.ui.text.TextStyle titleStyle;
   public final androidx.compose.foundation.lazy.LazyListState sectionListState;
   public final androidx.compose.runtime.MutableIntState columnIndexState;
   /**
    * Passed to HomeRowsContent. A list that is not equal to the last one seen rebuilds the rows
    * content.
    */
   public final List rows;
   public final androidx.compose.runtime.MutableState menuItemState;
   public final androidx.compose.runtime.MutableState dialogState;
   public final Function3 menuAction;
   public final PosterCardStyle secondaryPosterStyle;
   public final Function1 itemEventHandler;
   public final Function1 itemUpdateHandler;
   public final Function1 itemOpenHandler;
   public final Function2 itemMoveHandler;
   public final Function2 itemPlayHandler;
   public final PosterCardStyle tertiaryPosterStyle;
   public final androidx.compose.runtime.State previewOffsetState;
   /**
    * The same state object reaches both the dismiss action given to the action bar and
    * HomeRowsContent.
    */
   public final androidx.compose.runtime.MutableState overlayVisibleState;
   public final androidx.compose.runtime.MutableState listFocusedState;
   public final androidx.compose.ui.focus.FocusRequester rowFocusRequester;
   /**
    * The one Map instance is shared by the list key handler and HomeRowsContent, so both see the
    * same requesters.
    */
   public final Map rowFocusRequesters;
   public final androidx.compose.runtime.MutableState lastFocusState;
   public final androidx.compose.runtime.MutableIntState focusedItemIndexState;
   public final Map itemFocusRequesters;
   public final androidx.compose.ui.focus.FocusRequester sectionFocusRequester;
   public final androidx.compose.runtime.MutableState sectionFocusState;
   public final androidx.compose.runtime.MutableIntState sectionItemIndexState;
   public final androidx.compose.runtime.MutableIntState scrollOffsetState;
   public final Map rowScrollStates;
   public final androidx.compose.ui.focus.FocusRequester menuFocusRequester;
   public final Map rowPositions;
   public final Map rowOffsets;
   public final Map rowKeys;
   public final androidx.compose.runtime.MutableState pendingFocusState;

   /**
    * Stores every argument by reference, with no checks. The maps and state holders passed here
    * stay shared with the caller.
    */
   public CatalogItemContent(long backgroundColor, boolean showPreview, androidx.compose.runtime.State overlayState, HomeUiState uiState,
         androidx.compose.runtime.State primaryActionState, androidx.compose.runtime.State secondaryActionState, androidx.compose.ui.focus.FocusRequester listFocusRequester, androidx.compose.foundation.lazy.LazyListState listState,
         CoroutineScope scope, boolean primaryOption, boolean secondaryOption, androidx.compose.runtime.MutableIntState rowIndexState,
         Function3 itemAction, Function1 itemSelected, androidx.compose.runtime.MutableState previewState, androidx.compose.foundation.lazy.LazyListState rowListState,
         CarouselCallbacks carouselCallbacks, PosterCardStyle posterStyle, Function1 itemClick,
         Function4 itemLongPress, Function1 rowClick, boolean compactLayout, Function1 rowFocus,
         HomeFocusTracker sectionSelection, Function1 sectionChange, androidx.compose.runtime.MutableIntState sectionIndexState, float itemWidth,
         float itemHeight, androidx.compose.ui.text.TextStyle titleStyle, androidx.compose.foundation.lazy.LazyListState sectionListState, androidx.compose.runtime.MutableIntState columnIndexState, List rows,
         androidx.compose.runtime.MutableState menuItemState, androidx.compose.runtime.MutableState dialogState, Function3 menuAction, PosterCardStyle secondaryPosterStyle,
         Function1 itemEventHandler, Function1 itemUpdateHandler, Function1 itemOpenHandler,
         Function2 itemMoveHandler, Function2 itemPlayHandler, PosterCardStyle tertiaryPosterStyle,
         androidx.compose.runtime.State previewOffsetState, androidx.compose.runtime.MutableState overlayVisibleState, androidx.compose.runtime.MutableState listFocusedState,
         androidx.compose.ui.focus.FocusRequester rowFocusRequester, Map rowFocusRequesters, androidx.compose.runtime.MutableState lastFocusState,
         androidx.compose.runtime.MutableIntState focusedItemIndexState, Map itemFocusRequesters, androidx.compose.ui.focus.FocusRequester sectionFocusRequester,
         androidx.compose.runtime.MutableState sectionFocusState, androidx.compose.runtime.MutableIntState sectionItemIndexState, androidx.compose.runtime.MutableIntState scrollOffsetState, Map rowScrollStates,
         androidx.compose.ui.focus.FocusRequester menuFocusRequester, Map rowPositions, Map rowOffsets, Map rowKeys, androidx.compose.runtime.MutableState pendingFocusState) {
      this.backgroundColor = backgroundColor;
      this.showPreview = showPreview;
      this.overlayState = overlayState;
      this.uiState = uiState;
      this.primaryActionState = primaryActionState;
      this.secondaryActionState = secondaryActionState;
      this.listFocusRequester = listFocusRequester;
      this.listState = listState;
      this.scope = scope;
      this.primaryOption = primaryOption;
      this.secondaryOption = secondaryOption;
      this.rowIndexState = rowIndexState;
      this.itemAction = itemAction;
      this.itemSelected = itemSelected;
      this.previewState = previewState;
      this.rowListState = rowListState;
      this.carouselCallbacks = carouselCallbacks;
      this.posterStyle = posterStyle;
      this.itemClick = itemClick;
      this.itemLongPress = itemLongPress;
      this.rowClick = rowClick;
      this.compactLayout = compactLayout;
      this.rowFocus = rowFocus;
      this.sectionSelection = sectionSelection;
      this.sectionChange = sectionChange;
      this.sectionIndexState = sectionIndexState;
      this.itemWidth = itemWidth;
      this.itemHeight = itemHeight;
      this.titleStyle = titleStyle;
      this.sectionListState = sectionListState;
      this.columnIndexState = columnIndexState;
      this.rows = rows;
      this.menuItemState = menuItemState;
      this.dialogState = dialogState;
      this.menuAction = menuAction;
      this.secondaryPosterStyle = secondaryPosterStyle;
      this.itemEventHandler = itemEventHandler;
      this.itemUpdateHandler = itemUpdateHandler;
      this.itemOpenHandler = itemOpenHandler;
      this.itemMoveHandler = itemMoveHandler;
      this.itemPlayHandler = itemPlayHandler;
      this.tertiaryPosterStyle = tertiaryPosterStyle;
      this.previewOffsetState = previewOffsetState;
      this.overlayVisibleState = overlayVisibleState;
      this.listFocusedState = listFocusedState;
      this.rowFocusRequester = rowFocusRequester;
      this.rowFocusRequesters = rowFocusRequesters;
      this.lastFocusState = lastFocusState;
      this.focusedItemIndexState = focusedItemIndexState;
      this.itemFocusRequesters = itemFocusRequesters;
      this.sectionFocusRequester = sectionFocusRequester;
      this.sectionFocusState = sectionFocusState;
      this.sectionItemIndexState = sectionItemIndexState;
      this.scrollOffsetState = scrollOffsetState;
      this.rowScrollStates = rowScrollStates;
      this.menuFocusRequester = menuFocusRequester;
      this.rowPositions = rowPositions;
      this.rowOffsets = rowOffsets;
      this.rowKeys = rowKeys;
      this.pendingFocusState = pendingFocusState;
   }

   /**
    * The Compose runtime calls this for each composition or recomposition of this content. It
    * returns Unit.INSTANCE on both the emit path and the skip path.
    */
   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
      // changedObject must be a non-null Integer, because unboxing null throws
      // NullPointerException before anything is composed.
      int changed = (Integer) changedObject;
      // shouldRun is false only when the low two bits of changed are exactly 2 (0b10); 0, 1 and 3
      // make it true. It goes to shouldExecute together with bit 0, and shouldExecute's result picks between emitting
      // content and the skipToGroupEnd() branch.
      boolean shouldRun = (changed & 3) != 2;
      // With changed = 3 the pair handed to shouldExecute is (true, 1); with changed = 2 it is
      // (false, 0).
      int changedBit = changed & 1;
      androidx.compose.runtime.Composer composerImpl = composer;
      androidx.compose.runtime.Applier applier = composerImpl.getApplier();
      if (composerImpl.shouldExecute(shouldRun, changedBit)) {
         // Full-screen box painted with the background color
         androidx.compose.ui.Modifier fillMaxSize = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);
         androidx.compose.ui.graphics.Shape shape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
         long backgroundColor = this.backgroundColor;
         // The same fillMaxSize modifier is reused as the base for every child below, so each
         // child is sized to the whole outer box.
         androidx.compose.ui.Modifier boxModifier = androidx.compose.foundation.bridge.BackgroundBridge.background(fillMaxSize, backgroundColor, shape);
         androidx.compose.ui.Alignment alignment = androidx.compose.ui.Alignment.Companion.getTopStart();
         // Top-start alignment with propagateMinConstraints false. The preview box reuses the same
         // alignment, so children in both boxes are placed from the top-left corner.
         androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
         // Long.hashCode folds the 64-bit key into an int by XOR of its halves; for example, a key
         // of 0x100000002 gives 1 ^ 2 = 3. That int is what setCompositeKeyHash receives.
         int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
         androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
         // The modifier is materialized against the current composer before the node is created.
         // It is then applied last, through setModifier.
         androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, boxModifier);
         kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
         // The box emission runs startReusableNode, then createNode or useNode depending on getInserting(), then the setters in a fixed
         // order: measure policy, local map, key hash, on-attach, modifier. The preview box below
         // repeats the same order, so keep the two in step.
         composerImpl.startReusableNode();
         // getInserting() is true while the slot table is first being built, so a new layout node
         // is created. On later passes useNode() reuses the node already there.
         if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
         } else {
            composerImpl.useNode();
         }

         // The setter functions fetched here are reused unchanged by the preview box, so both
         // nodes receive the same kinds of updates.
         kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
         androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, measurePolicy, setMeasurePolicy);
         kotlin.jvm.functions.Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, localMap, setLocalMap);
         Integer keyHashValue = keyHash;
         kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
         androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, keyHashValue, setKeyHash);
         kotlin.jvm.functions.Function1 applyOnAttach = androidx.compose.ui.node.ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
         androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, applyOnAttach);
         kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
         androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, materializedModifier, setModifier);
         boolean showPreview = this.showPreview;
         androidx.compose.runtime.MutableState previewState = this.previewState;
         // rememberedValue() returns this sentinel for a slot that has never been written. Each
         // cache check below compares against it to detect the first composition at that position.
         Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
         // Each startReplaceGroup group key marks one branch. Every startReplaceGroup is closed by an endReplaceGroup() on every path
         // through this if/else, so an early return inside a branch would leave a group open.
         if (showPreview) {
            composerImpl.startReplaceGroup(951454584);
            // The state must hold a MetaPreview or null; any other type throws ClassCastException
            // here.
            MetaPreview preview = (MetaPreview) previewState.getValue();
            // A null preview and a present preview use different group keys. Switching between
            // them therefore makes Compose drop one branch's content and insert the other, rather
            // than reuse it.
            if (preview == null) {
               composerImpl.startReplaceGroup(-569678967);
               composerImpl.endReplaceGroup();
            } else {
               composerImpl.startReplaceGroup(-569678966);
               androidx.compose.runtime.State previewOffsetState = this.previewOffsetState;
               // changed() compares the State object, not its current value. A new offset value
               // inside the same State does not rebuild the draw block.
               boolean offsetChanged = composerImpl.changed(previewOffsetState);
               Object layerBlock = composerImpl.rememberedValue();
               if (offsetChanged || layerBlock == empty) {
                  layerBlock = new GraphicsLayerAnimator(previewOffsetState, 3);
                  composerImpl.updateRememberedValue(layerBlock);
               }

               // The preview box fills the parent and draws its content through the cached layer
               // block.
               androidx.compose.ui.Modifier previewModifier = androidx.compose.ui.draw.DrawModifierKt.drawWithContent(fillMaxSize, (Function1) layerBlock);
               androidx.compose.ui.layout.MeasurePolicy previewPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
               // The composite key hash is read again because this point sits inside nested
               // groups, where the key differs from the one used by the outer box.
               int previewKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
               androidx.compose.runtime.CompositionLocalMap previewLocalMap = composerImpl.getCurrentCompositionLocalMap();
               androidx.compose.ui.Modifier previewMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, previewModifier);
               composerImpl.startReusableNode();
               if (composerImpl.getInserting()) {
                  composerImpl.createNode(nodeFactory);
               } else {
                  composerImpl.useNode();
               }

               androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, previewPolicy, setMeasurePolicy);
               androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, previewLocalMap, setLocalMap);
               androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, Integer.valueOf(previewKeyHash), setKeyHash);
               androidx.compose.runtime.bridge.UpdaterBridge.updaterReconcile(composer, applyOnAttach);
               androidx.compose.runtime.bridge.UpdaterBridge.updaterSet(composer, previewMaterialized, setModifier);
               // The preview is composed as the only child of the preview box, with the same
               // full-size modifier.
               RegexConstants.show(preview, true, fillMaxSize, composer, 432);
               // endNode() closes the preview box node opened after startReusableNode. The next endReplaceGroup() closes the
               // startReplaceGroup(-569678966) group.
               composerImpl.endNode();
               composerImpl.endReplaceGroup();
            }

            // Closes the startReplaceGroup(951454584) group on both the null and the non-null preview path.
            composerImpl.endReplaceGroup();
         } else {
            // The disabled branch still opens and closes its own keyed group, so toggling
            // showPreview swaps groups cleanly instead of leaving slots misaligned.
            composerImpl.startReplaceGroup(-569180982);
            composerImpl.endReplaceGroup();
         }

         androidx.compose.runtime.State overlayState = this.overlayState;
         // Bitwise | makes both changed() calls run on every pass. Each call reads and writes its
         // own slot, and skipping one would shift the slots that follow.
         boolean overlayChanged = composerImpl.changed(overlayState) | composerImpl.changed(backgroundColor);
         Object drawBlock = composerImpl.rememberedValue();
         if (overlayChanged || drawBlock == empty) {
            drawBlock = new BackgroundColorLambda(overlayState, backgroundColor);
            composerImpl.updateRememberedValue(drawBlock);
         }

         // This box is emitted after the preview backdrop, so inside the top-start box it is drawn
         // on top of the backdrop. Its content comes entirely from the cached drawBehind block.
         androidx.compose.foundation.layout.BoxKt.Box(androidx.compose.ui.draw.DrawModifierKt.drawBehind(fillMaxSize, (Function1) drawBlock), composer, 0);
         // With no input check, the lambda created on first composition is kept as long as this
         // slot lives, even if a different overlayVisibleState were passed later.
         Object dismissBlock = composerImpl.rememberedValue();
         androidx.compose.runtime.MutableState overlayVisibleState = this.overlayVisibleState;
         if (dismissBlock == empty) {
            dismissBlock = new ClearStateLambda(overlayVisibleState, 16);
            composerImpl.updateRememberedValue(dismissBlock);
         }

         Function0 onDismiss = (Function0) dismissBlock;
         HomeUiState uiState = this.uiState;
         // A plain boolean read from uiState at composition time. The action bar sees a new
         // visibility only after a recomposition with a new uiState.
         boolean actionsVisible = uiState.getActionsVisible();
         androidx.compose.runtime.State primaryActionState = this.primaryActionState;
         boolean primaryChanged = composerImpl.changed(primaryActionState);
         Object primaryReader = composerImpl.rememberedValue();
         if (primaryChanged || primaryReader == empty) {
            // The action bar receives a Function0 built over the State object rather than its
            // current value. A new State instance replaces the cached reader.
            primaryReader = new StateReader(primaryActionState, 3);
            composerImpl.updateRememberedValue(primaryReader);
         }

         Function0 readPrimary = (Function0) primaryReader;
         androidx.compose.runtime.State secondaryActionState = this.secondaryActionState;
         boolean secondaryChanged = composerImpl.changed(secondaryActionState);
         Object secondaryReader = composerImpl.rememberedValue();
         if (secondaryChanged || secondaryReader == empty) {
            secondaryReader = new StateReader(secondaryActionState, 4);
            composerImpl.updateRememberedValue(secondaryReader);
         }

         // The action bar is emitted after the overlay box and before the list, so it sits between
         // them in drawing order.
         ListActionLambda.show(onDismiss, actionsVisible, readPrimary, (Function0) secondaryReader, fillMaxSize, composer, 24582, 0);
         Object focusedBlock = composerImpl.rememberedValue();
         if (focusedBlock == empty) {
            // Built once over listFocusedState and used as the onFocusChanged callback of the list
            // modifier.
            focusedBlock = new StateSetterLambda(this.listFocusedState, 21);
            composerImpl.updateRememberedValue(focusedBlock);
         }

         // The chain applies onFocusChanged, then focusRequester with listFocusRequester, then
         // focusRestorer with FocusRequester.Default. Focus re-entering the list therefore goes
         // back to the previously focused child or falls back to the default.
         androidx.compose.ui.Modifier listModifier = androidx.compose.ui.focus.FocusRestorerKt.focusRestorer(androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(fillMaxSize, (Function1) focusedBlock), this.listFocusRequester), androidx.compose.ui.focus.FocusRequester.Companion.getDefault());
         androidx.compose.foundation.lazy.LazyListState listState = this.listState;
         boolean listStateChanged = composerImpl.changed(listState);
         CoroutineScope scope = this.scope;
         // listState is compared with changed(), while the coroutine scope is compared by identity
         // with changedInstance().
         boolean keyHandlerChanged = listStateChanged | composerImpl.changedInstance(scope);
         Object keyHandler = composerImpl.rememberedValue();
         androidx.compose.ui.focus.FocusRequester rowFocusRequester = this.rowFocusRequester;
         Map rowFocusRequesters = this.rowFocusRequesters;
         if (keyHandlerChanged || keyHandler == empty) {
            // rowFocusRequester and rowFocusRequesters are captured here but are not part of the
            // rebuild check. A handler built earlier keeps the references it was created with.
            keyHandler = new ComposeLambda(3, listState, rowFocusRequester, rowFocusRequesters, scope, false);
            composerImpl.updateRememberedValue(keyHandler);
         }

         Function1 onKey = (Function1) keyHandler;
         Object lastFocusBlock = composerImpl.rememberedValue();
         if (lastFocusBlock == empty) {
            lastFocusBlock = new StateSetterLambda(this.lastFocusState, 22);
            composerImpl.updateRememberedValue(lastFocusBlock);
         }

         // Wraps the focus-aware list modifier with the list state, the cached key handler and the
         // last-focus callback.
         androidx.compose.ui.Modifier columnModifier = ListFocusModifier.focusedList(listModifier, listState, onKey, (Function1) lastFocusBlock, null, 504);
         // Less top padding when the preview backdrop is shown
         float topPadding = showPreview ? AppSpacingBridge.compactPadding() : AppSpacingBridge.contentPadding();
         // Only the top padding depends on showPreview; the bottom padding is always the regular
         // content padding.
         androidx.compose.foundation.layout.PaddingValues contentPadding = androidx.compose.foundation.layout.bridge.PaddingBridge.PaddingValues(0.0F, topPadding, 0.0F, AppSpacingBridge.contentPadding(), 5);
         androidx.compose.foundation.layout.Arrangement.Horizontal defaultArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
         // Adjacent rows in the column are separated by the shared item gap.
         androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = androidx.compose.foundation.layout.bridge.ArrangementBridge.spacedBy(AppSpacingBridge.itemGap());
         // Every changed() call runs on each pass because | does not short-circuit. A change to
         // any one checked input, for example a new itemWidth, rebuilds the whole rows content
         // lambda.
         boolean invalid = composerImpl.changed(showPreview) | composerImpl.changed(uiState);
         invalid |= composerImpl.changed(this.primaryOption);
         invalid |= composerImpl.changed(this.secondaryOption);
         invalid |= composerImpl.changed(this.rowIndexState);
         invalid |= composerImpl.changed(this.itemAction);
         invalid |= composerImpl.changed(this.itemSelected) | composerImpl.changed(previewState);
         invalid |= composerImpl.changed(this.rowListState);
         invalid |= composerImpl.changed(this.carouselCallbacks);
         invalid |= composerImpl.changed(this.posterStyle);
         invalid |= composerImpl.changed(this.itemClick);
         invalid |= composerImpl.changed(this.itemLongPress);
         invalid |= composerImpl.changed(this.rowClick);
         invalid |= composerImpl.changed(this.compactLayout);
         invalid |= composerImpl.changed(this.rowFocus);
         // sectionSelection is compared by identity, so an equal but distinct tracker still causes
         // a rebuild.
         invalid |= composerImpl.changedInstance(this.sectionSelection);
         invalid |= composerImpl.changed(this.sectionChange);
         invalid |= composerImpl.changed(this.sectionIndexState);
         invalid |= composerImpl.changed(this.itemWidth);
         invalid |= composerImpl.changed(this.itemHeight);
         invalid |= composerImpl.changed(this.titleStyle);
         invalid |= composerImpl.changed(this.sectionListState);
         invalid |= composerImpl.changed(this.columnIndexState);
         invalid |= composerImpl.changed(this.rows);
         invalid |= composerImpl.changed(this.menuItemState);
         invalid |= composerImpl.changed(this.dialogState);
         invalid |= composerImpl.changed(this.menuAction);
         invalid = composerImpl.changed(null) | invalid;
         invalid |= composerImpl.changed(this.secondaryPosterStyle);
         invalid |= composerImpl.changed(this.itemEventHandler);
         invalid |= composerImpl.changed(this.itemUpdateHandler);
         invalid |= composerImpl.changed(this.itemOpenHandler);
         invalid |= composerImpl.changed(this.itemMoveHandler);
         invalid |= composerImpl.changed(this.itemPlayHandler);
         invalid |= composerImpl.changed(this.tertiaryPosterStyle);
         Object rowsContent = composerImpl.rememberedValue();
         // Only the values checked above trigger a rebuild. Values passed in but not checked, such
         // as rowKeys, rowPositions or pendingFocusState, stay as they were when the current
         // instance was built.
         if (invalid || rowsContent == empty) {
            // rowFocusRequester and overlayVisibleState are taken from the locals read earlier,
            // which are the same objects as the fields.
            rowsContent = new HomeRowsContent(showPreview, uiState, this.rows, this.primaryOption, this.secondaryOption,
                  rowFocusRequester, this.rowIndexState, this.itemAction, this.itemSelected, previewState,
                  this.focusedItemIndexState, this.rowListState, this.carouselCallbacks, this.posterStyle,
                  this.itemClick, this.itemLongPress, this.rowClick, this.compactLayout, this.rowFocus,
                  this.sectionSelection, this.sectionChange, this.itemFocusRequesters, this.sectionFocusRequester,
                  this.sectionIndexState, this.itemWidth, this.itemHeight, this.titleStyle, this.sectionFocusState,
                  this.sectionItemIndexState, overlayVisibleState, this.scrollOffsetState, this.sectionListState,
                  this.rowScrollStates, this.menuFocusRequester, this.columnIndexState, this.rowPositions,
                  this.rowOffsets, this.rowKeys, rowFocusRequesters, this.menuItemState, this.dialogState,
                  this.menuAction, this.secondaryPosterStyle, this.itemEventHandler, this.itemUpdateHandler,
                  this.itemOpenHandler, this.itemMoveHandler, this.itemPlayHandler, this.tertiaryPosterStyle,
                  this.pendingFocusState);
            composerImpl.updateRememberedValue(rowsContent);
         }

         // The cached HomeRowsContent is the LazyListScope builder. The column uses the
         // focus-aware modifier, the shared listState, the padding computed above and the spaced
         // arrangement.
         androidx.compose.foundation.lazy.bridge.LazyDslBridge.LazyColumn(columnModifier, listState, contentPadding, false, arrangement, null, null, false, null, (Function1) rowsContent, composer, 0, 488);
         // Closes the outer background box node, which was opened before any of the children
         // above.
         composerImpl.endNode();
      } else {
         // Reached when shouldExecute returns false. No group or node is opened on this path, so no end call
         // pairs with it.
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
