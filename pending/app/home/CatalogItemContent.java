package app.home;

import androidx.compose.foundation.layout.FillElement;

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

import theme.HomeLayout;
import theme.HomeSpacing;

/**
 * Body of the home catalog screen: one full-size box that stacks an optional preview backdrop, a
 * background overlay, the list actions and the focusable rows list. Every input is fixed at
 * construction. An input that feeds the rows must be added to the constructor, to the fields, to
 * the check chain below and to the HomeRowsContent call.
 */
public final class CatalogItemContent implements Function2 {
   public final long backgroundColor;
   public final boolean showPreview;
   public final g1.g3_2 overlayState;
   public final HomeUiState uiState;
   public final g1.g3_2 primaryActionState;
   public final g1.g3_2 secondaryActionState;
   public final b2.a0_2 listFocusRequester;
   public final g0.e0_2 listState;
   public final CoroutineScope scope;
   public final boolean primaryOption;
   public final boolean secondaryOption;
   public final g1.s1_2 rowIndexState;
   public final Function3 itemAction;
   public final Function1 itemSelected;
   public final g1.k1_2 previewState;
   public final g0.e0_2 rowListState;
   public final CarouselCallbacks carouselCallbacks;
   public final PosterCardStyle posterStyle;
   public final Function1 itemClick;
   public final Function4 itemLongPress;
   public final Function1 rowClick;
   public final boolean compactLayout;
   public final Function1 rowFocus;
   public final SectionSelection sectionSelection;
   public final Function1 sectionChange;
   public final g1.s1_2 sectionIndexState;
   public final float itemWidth;
   public final float itemHeight;
   public final h3.r0_2 titleStyle;
   public final g0.e0_2 sectionListState;
   public final g1.s1_2 columnIndexState;
   public final List rows;
   public final g1.k1_2 menuItemState;
   public final g1.k1_2 dialogState;
   public final Function3 menuAction;
   public final PosterCardStyle secondaryPosterStyle;
   public final Function1 itemEventHandler;
   public final Function1 itemUpdateHandler;
   public final Function1 itemOpenHandler;
   public final Function2 itemMoveHandler;
   public final Function2 itemPlayHandler;
   public final PosterCardStyle tertiaryPosterStyle;
   public final g1.g3_2 previewOffsetState;
   public final g1.k1_2 overlayVisibleState;
   public final g1.k1_2 listFocusedState;
   public final b2.a0_2 rowFocusRequester;
   public final Map rowFocusRequesters;
   public final g1.k1_2 lastFocusState;
   public final g1.s1_2 focusedItemIndexState;
   public final Map itemFocusRequesters;
   public final b2.a0_2 sectionFocusRequester;
   public final g1.k1_2 sectionFocusState;
   public final g1.s1_2 sectionItemIndexState;
   public final g1.s1_2 scrollOffsetState;
   public final Map rowScrollStates;
   public final b2.a0_2 menuFocusRequester;
   public final Map rowPositions;
   public final Map rowOffsets;
   public final Map rowKeys;
   public final g1.k1_2 pendingFocusState;

   public CatalogItemContent(long backgroundColor, boolean showPreview, g1.g3_2 overlayState, HomeUiState uiState,
         g1.g3_2 primaryActionState, g1.g3_2 secondaryActionState, b2.a0_2 listFocusRequester, g0.e0_2 listState,
         CoroutineScope scope, boolean primaryOption, boolean secondaryOption, g1.s1_2 rowIndexState,
         Function3 itemAction, Function1 itemSelected, g1.k1_2 previewState, g0.e0_2 rowListState,
         CarouselCallbacks carouselCallbacks, PosterCardStyle posterStyle, Function1 itemClick,
         Function4 itemLongPress, Function1 rowClick, boolean compactLayout, Function1 rowFocus,
         SectionSelection sectionSelection, Function1 sectionChange, g1.s1_2 sectionIndexState, float itemWidth,
         float itemHeight, h3.r0_2 titleStyle, g0.e0_2 sectionListState, g1.s1_2 columnIndexState, List rows,
         g1.k1_2 menuItemState, g1.k1_2 dialogState, Function3 menuAction, PosterCardStyle secondaryPosterStyle,
         Function1 itemEventHandler, Function1 itemUpdateHandler, Function1 itemOpenHandler,
         Function2 itemMoveHandler, Function2 itemPlayHandler, PosterCardStyle tertiaryPosterStyle,
         g1.g3_2 previewOffsetState, g1.k1_2 overlayVisibleState, g1.k1_2 listFocusedState,
         b2.a0_2 rowFocusRequester, Map rowFocusRequesters, g1.k1_2 lastFocusState,
         g1.s1_2 focusedItemIndexState, Map itemFocusRequesters, b2.a0_2 sectionFocusRequester,
         g1.k1_2 sectionFocusState, g1.s1_2 sectionItemIndexState, g1.s1_2 scrollOffsetState, Map rowScrollStates,
         b2.a0_2 menuFocusRequester, Map rowPositions, Map rowOffsets, Map rowKeys, g1.k1_2 pendingFocusState) {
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

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      g1.o_2 composer = (g1.o_2) composerObject;
      int changed = (Integer) changedObject;
      // shouldRun is false only when the low two bits of changed are exactly 2 (0b10); 0, 1 and 3
      // make it true. It goes to U together with bit 0, and U's result picks between emitting
      // content and the X() branch.
      boolean shouldRun = (changed & 3) != 2;
      int changedBit = changed & 1;
      g1.l0_2 composerImpl = (g1.l0_2) composer;
      w2.l2_2 applier = composerImpl.a;
      if (composerImpl.U(changedBit, shouldRun)) {
         // Full-screen box painted with the background color
         FillElement fillMaxSize = androidx.compose.foundation.layout.b_2.c;
         d2.q0_2 shape = d2.g0_2.b;
         long backgroundColor = this.backgroundColor;
         w1.q_2 boxModifier = y.l.g(fillMaxSize, backgroundColor, shape);
         w1.i_2 alignment = w1.b_2.a;
         u2.u0_2 measurePolicy = e0.q_2.d(alignment, false);
         int keyHash = Long.hashCode(composerImpl.T);
         g1.b2_2 localMap = composerImpl.l();
         w1.q_2 materializedModifier = w1.a_2.c(composer, boxModifier);
         w2.h_2 nodeFactory = w2.i_2.b;
         // The box emission runs h0, then k or r0 depending on S, then the setters in a fixed
         // order: measure policy, local map, key hash, on-attach, modifier. The preview box below
         // repeats the same order, so keep the two in step.
         composerImpl.h0();
         if (composerImpl.S) {
            composerImpl.k(nodeFactory);
         } else {
            composerImpl.r0();
         }

         w2.g_2 setMeasurePolicy = w2.i_2.f;
         g1.i_2.E(composer, measurePolicy, setMeasurePolicy);
         w2.g_2 setLocalMap = w2.i_2.e;
         g1.i_2.E(composer, localMap, setLocalMap);
         Integer keyHashValue = keyHash;
         w2.g_2 setKeyHash = w2.i_2.g;
         g1.i_2.E(composer, keyHashValue, setKeyHash);
         w2.d_2 applyOnAttach = w2.i_2.h;
         g1.i_2.z(composer, applyOnAttach);
         w2.g_2 setModifier = w2.i_2.d;
         g1.i_2.E(composer, materializedModifier, setModifier);
         boolean showPreview = this.showPreview;
         g1.k1_2 previewState = this.previewState;
         g1.e_2 empty = g1.n_2.a;
         // Each d0 group key marks one branch. Every d0 is closed by a p(false) on every path
         // through this if/else, so an early return inside a branch would leave a group open.
         if (showPreview) {
            composerImpl.d0(951454584);
            MetaPreview preview = (MetaPreview) previewState.getValue();
            // The preview is enabled but has no value yet. An empty group is opened and closed and
            // nothing is drawn.
            if (preview == null) {
               composerImpl.d0(-569678967);
               composerImpl.p(false);
            } else {
               composerImpl.d0(-569678966);
               g1.g3_2 previewOffsetState = this.previewOffsetState;
               boolean offsetChanged = composerImpl.f(previewOffsetState);
               Object layerBlock = composerImpl.R();
               // The layer lambda is rebuilt only when previewOffsetState changed or nothing is
               // stored yet. Otherwise the stored instance is reused.
               if (offsetChanged || layerBlock == empty) {
                  layerBlock = new GraphicsLayerAnimator(previewOffsetState, 3);
                  composerImpl.o0(layerBlock);
               }

               w1.q_2 previewModifier = a2.j_2.f(fillMaxSize, (Function1) layerBlock);
               u2.u0_2 previewPolicy = e0.q_2.d(alignment, false);
               int previewKeyHash = Long.hashCode(composerImpl.T);
               g1.b2_2 previewLocalMap = composerImpl.l();
               w1.q_2 previewMaterialized = w1.a_2.c(composer, previewModifier);
               composerImpl.h0();
               if (composerImpl.S) {
                  composerImpl.k(nodeFactory);
               } else {
                  composerImpl.r0();
               }

               g1.i_2.E(composer, previewPolicy, setMeasurePolicy);
               g1.i_2.E(composer, previewLocalMap, setLocalMap);
               b6.b_2.v(previewKeyHash, composer, setKeyHash, composer, applyOnAttach);
               g1.i_2.E(composer, previewMaterialized, setModifier);
               RegexConstants.show(preview, true, fillMaxSize, composer, 432);
               // p(true) closes the preview box node opened after h0. The next p(false) closes the
               // d0(-569678966) group.
               composerImpl.p(true);
               composerImpl.p(false);
            }

            // Closes the d0(951454584) group on both the null and the non-null preview path.
            composerImpl.p(false);
         } else {
            composerImpl.d0(-569180982);
            composerImpl.p(false);
         }

         g1.g3_2 overlayState = this.overlayState;
         // The bitwise | evaluates both checks on every pass. With || the second check would be
         // skipped whenever the first is true.
         boolean overlayChanged = composerImpl.f(overlayState) | composerImpl.e(backgroundColor);
         Object drawBlock = composerImpl.R();
         if (overlayChanged || drawBlock == empty) {
            drawBlock = new BackgroundColorLambda(overlayState, backgroundColor);
            composerImpl.o0(drawBlock);
         }

         // Emitted after the preview box and before the actions and the list.
         e0.q_2.a(a2.j_2.d(fillMaxSize, (Function1) drawBlock), composer, 0);
         Object dismissBlock = composerImpl.R();
         g1.k1_2 overlayVisibleState = this.overlayVisibleState;
         // The dismiss lambda is built once and never checked against its input.
         // overlayVisibleState must therefore keep the same instance, or the stored lambda keeps
         // using the old one.
         if (dismissBlock == empty) {
            dismissBlock = new ClearStateLambda(overlayVisibleState, 16);
            composerImpl.o0(dismissBlock);
         }

         Function0 onDismiss = (Function0) dismissBlock;
         HomeUiState uiState = this.uiState;
         boolean actionsVisible = uiState.actionsVisible;
         g1.g3_2 primaryActionState = this.primaryActionState;
         boolean primaryChanged = composerImpl.f(primaryActionState);
         Object primaryReader = composerImpl.R();
         if (primaryChanged || primaryReader == empty) {
            primaryReader = new StateReader(primaryActionState, 3);
            composerImpl.o0(primaryReader);
         }

         Function0 readPrimary = (Function0) primaryReader;
         g1.g3_2 secondaryActionState = this.secondaryActionState;
         boolean secondaryChanged = composerImpl.f(secondaryActionState);
         Object secondaryReader = composerImpl.R();
         if (secondaryChanged || secondaryReader == empty) {
            secondaryReader = new StateReader(secondaryActionState, 4);
            composerImpl.o0(secondaryReader);
         }

         ListActionLambda.show(onDismiss, actionsVisible, readPrimary, (Function0) secondaryReader, fillMaxSize, composer, 24582, 0);
         Object focusedBlock = composerImpl.R();
         // Built once with no check, like the dismiss lambda, so listFocusedState must keep its
         // identity.
         if (focusedBlock == empty) {
            focusedBlock = new StateSetterLambda(this.listFocusedState, 21);
            composerImpl.o0(focusedBlock);
         }

         w1.q_2 listModifier = b2.d_2.e(b2.d_2.d(b2.d_2.i(fillMaxSize, (Function1) focusedBlock), this.listFocusRequester), b2.a0_2.b);
         g0.e0_2 listState = this.listState;
         boolean listStateChanged = composerImpl.f(listState);
         CoroutineScope scope = this.scope;
         // The key handler is rebuilt only when listState or scope changes. It also captures
         // rowFocusRequester and rowFocusRequesters, which are not checked, so those must keep
         // their identity.
         boolean keyHandlerChanged = listStateChanged | composerImpl.h(scope);
         Object keyHandler = composerImpl.R();
         b2.a0_2 rowFocusRequester = this.rowFocusRequester;
         Map rowFocusRequesters = this.rowFocusRequesters;
         if (keyHandlerChanged || keyHandler == empty) {
            keyHandler = new ComposeLambda(3, listState, rowFocusRequester, rowFocusRequesters, scope, false);
            composerImpl.o0(keyHandler);
         }

         Function1 onKey = (Function1) keyHandler;
         Object lastFocusBlock = composerImpl.R();
         // Built once with no check, so lastFocusState must keep its identity.
         if (lastFocusBlock == empty) {
            lastFocusBlock = new StateSetterLambda(this.lastFocusState, 22);
            composerImpl.o0(lastFocusBlock);
         }

         w1.q_2 columnModifier = ListFocusModifier.focusedList(listModifier, listState, onKey, (Function1) lastFocusBlock, null, 504);
         // Less top padding when the preview backdrop is shown
         float topPadding = showPreview ? HomeLayout.spacing.compactPadding : HomeLayout.spacing.contentPadding;
         HomeSpacing spacing = HomeLayout.spacing;
         // The horizontal padding is zero. Only the top (picked above) and the bottom
         // (contentPadding) are set.
         e0.n1_2 contentPadding = e0.b_2.e(0.0F, topPadding, 0.0F, spacing.contentPadding, 5);
         e0.a_2 defaultArrangement = e0.i_2.a;
         e0.f_2 arrangement = e0.i_2.g(spacing.itemSpacing);
         // Check chain for the rows lambda. Only the inputs listed here can trigger a rebuild. The
         // focus requesters, the focus and index states, overlayVisibleState, scrollOffsetState,
         // rowScrollStates, rowPositions, rowOffsets, rowKeys and pendingFocusState are captured
         // without a check, so they must keep their identity. Any new input to HomeRowsContent
         // that can change must be added here.
         boolean invalid = composerImpl.g(showPreview) | composerImpl.f(uiState);
         invalid |= composerImpl.g(this.primaryOption);
         invalid |= composerImpl.g(this.secondaryOption);
         invalid |= composerImpl.f(this.rowIndexState);
         invalid |= composerImpl.f(this.itemAction);
         invalid |= composerImpl.f(this.itemSelected) | composerImpl.f(previewState);
         invalid |= composerImpl.f(this.rowListState);
         invalid |= composerImpl.f(this.carouselCallbacks);
         invalid |= composerImpl.f(this.posterStyle);
         invalid |= composerImpl.f(this.itemClick);
         invalid |= composerImpl.f(this.itemLongPress);
         invalid |= composerImpl.f(this.rowClick);
         invalid |= composerImpl.g(this.compactLayout);
         invalid |= composerImpl.f(this.rowFocus);
         invalid |= composerImpl.h(this.sectionSelection);
         invalid |= composerImpl.f(this.sectionChange);
         invalid |= composerImpl.f(this.sectionIndexState);
         invalid |= composerImpl.c(this.itemWidth);
         invalid |= composerImpl.c(this.itemHeight);
         invalid |= composerImpl.f(this.titleStyle);
         invalid |= composerImpl.f(this.sectionListState);
         invalid |= composerImpl.f(this.columnIndexState);
         invalid |= composerImpl.f(this.rows);
         invalid |= composerImpl.f(this.menuItemState);
         invalid |= composerImpl.f(this.dialogState);
         invalid |= composerImpl.f(this.menuAction);
         invalid = composerImpl.f(null) | invalid;
         invalid |= composerImpl.f(this.secondaryPosterStyle);
         invalid |= composerImpl.f(this.itemEventHandler);
         invalid |= composerImpl.f(this.itemUpdateHandler);
         invalid |= composerImpl.f(this.itemOpenHandler);
         invalid |= composerImpl.f(this.itemMoveHandler);
         invalid |= composerImpl.f(this.itemPlayHandler);
         invalid |= composerImpl.f(this.tertiaryPosterStyle);
         Object rowsContent = composerImpl.R();
         if (invalid || rowsContent == empty) {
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
            composerImpl.o0(rowsContent);
         }

         // The same listState instance goes to the focus modifier, the key handler and this list.
         // Replacing it in only one place would split their state.
         c7.a_2.g(columnModifier, listState, contentPadding, arrangement, null, null, false, null, (Function1) rowsContent, composer, 0, 488);
         // Closes the outer box node that was opened before the first setters.
         composerImpl.p(true);
      } else {
         // Reached when U returns false. No group or node is opened on this path, so no p call
         // pairs with it.
         composerImpl.X();
      }

      return Unit.INSTANCE;
   }
}
