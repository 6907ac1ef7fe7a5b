/*
 * Holds every argument of one renderHomeSections call, so the Compose recompose scope can run that
 * call again from stored values. invoke hands the captured fields and the Composer it receives
 * straight back to HomeSectionsLayout.renderHomeSections. It ignores its own changed argument in
 * favour of the stored changed and defaults masks.
 */
package app.home;

import app.ui2.PosterCardStyle;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function8;

/**
 * Re-invokes renderHomeSections with the arguments captured from an earlier call. Every mode runs the
 * same code, so the mode changes nothing here.
 */
public final class CatalogScreenContent implements Function2 {
   /**
    * Selects a switch branch in invoke. The last constructor parameter sets it.
    */
   public final int mode;
   public final HomeUiState uiState;
   public final PosterCardStyle posterStyle;
   public final CarouselCallbacks callbacks;
   public final Map rowData;
   public final Map itemData;
   public final Function3 onItemAction;
   public final Function1 onItemSelected;
   public final Function1 onItemClick;
   public final Function1 onRowClick;
   public final boolean compactLayout;
   public final Function3 onMenuAction;
   public final Function2 onItemMove;
   public final Function4 onItemLongPress;
   public final Function1 onRowFocus;
   public final Function2 onItemPlay;
   public final Function1 onSectionChange;
   public final Function1 onItemOpen;
   public final Function8 onItemEvent;
   public final Function1 onItemRemove;
   /**
    * The selected index from the original call, passed through unchanged on each re-run.
    */
   public final int selectedIndex;
   public final Function1 onIndexChange;
   /**
    * The changed-flags mask from the original call, adjusted again on every re-run.
    */
   public final int changed;
   /**
    * The defaults mask from the original call. Unlike changed, it passes through
    * updateChangedFlags without bit 0 being forced on.
    */
   public final int defaults;

   /**
    * Parameters come in the same order as renderHomeSections takes them, followed by the two masks
    * and the mode.
    */
   public CatalogScreenContent(HomeUiState uiState, PosterCardStyle posterStyle, CarouselCallbacks callbacks,
         Map rowData, Map itemData, Function3 onItemAction, Function1 onItemSelected, Function1 onItemClick,
         Function1 onRowClick, boolean compactLayout, Function3 onMenuAction, Function2 onItemMove,
         Function4 onItemLongPress, Function1 onRowFocus, Function2 onItemPlay, Function1 onSectionChange,
         Function1 onItemOpen, Function8 onItemEvent, Function1 onItemRemove, int selectedIndex,
         Function1 onIndexChange, int changed, int defaults, int mode) {
      this.mode = mode;
      this.uiState = uiState;
      this.posterStyle = posterStyle;
      this.callbacks = callbacks;
      this.rowData = rowData;
      this.itemData = itemData;
      this.onItemAction = onItemAction;
      this.onItemSelected = onItemSelected;
      this.onItemClick = onItemClick;
      this.onRowClick = onRowClick;
      this.compactLayout = compactLayout;
      this.onMenuAction = onMenuAction;
      this.onItemMove = onItemMove;
      this.onItemLongPress = onItemLongPress;
      this.onRowFocus = onRowFocus;
      this.onItemPlay = onItemPlay;
      this.onSectionChange = onSectionChange;
      this.onItemOpen = onItemOpen;
      this.onItemEvent = onItemEvent;
      this.onItemRemove = onItemRemove;
      this.selectedIndex = selectedIndex;
      this.onIndexChange = onIndexChange;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * changedObject is never read; the flags come only from the fields captured at construction.
    */
   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      int mode = this.mode;
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
      switch (mode) {
      case 0: {
         // The stored changed mask is ORed with 1 before updateChangedFlags, which forces bit 0
         // on. A stored value of 6 becomes 7, and 7 stays 7.
         int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         int defaultFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.defaults);
         HomeSectionsLayout.renderHomeSections(this.uiState, this.posterStyle, this.callbacks, this.rowData, this.itemData, this.onItemAction, this.onItemSelected, this.onItemClick, this.onRowClick, this.compactLayout, this.onMenuAction, this.onItemMove, this.onItemLongPress, this.onRowFocus, this.onItemPlay, this.onSectionChange, this.onItemOpen, this.onItemEvent, this.onItemRemove, this.selectedIndex, this.onIndexChange, composer, changedFlags, defaultFlags, 0);
         return Unit.INSTANCE;
      }
      default: {
         int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
         int defaultFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.defaults);
         HomeSectionsLayout.renderHomeSections(this.uiState, this.posterStyle, this.callbacks, this.rowData, this.itemData, this.onItemAction, this.onItemSelected, this.onItemClick, this.onRowClick, this.compactLayout, this.onMenuAction, this.onItemMove, this.onItemLongPress, this.onRowFocus, this.onItemPlay, this.onSectionChange, this.onItemOpen, this.onItemEvent, this.onItemRemove, this.selectedIndex, this.onIndexChange, composer, changedFlags, defaultFlags, 0);
         return Unit.INSTANCE;
      }
      }
   }
}
