/*
 * Wraps one of four small composable calls as a Function2 of a Composer and a number. Each
 * constructor fixes the mode and fills the shared content and state slots with that mode's two
 * object arguments. invoke casts the slots back and forwards them together with enabled and the
 * stored mask. The casts are unchecked beyond the JVM cast, so the slot types must match the
 * branch for the mode.
 */
package app.ui;

import app.plugins.CatalogToggle;
import app.scrapers.ScraperScreensKt;
import app.scrapers.ScraperSettingsState;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.coroutines2.ComposeUtils;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Picks one of four calls by mode: CollectionEditorButton, CatalogToggleRow, ComposeUtils.ClickableSurface for mode 2, and
 * TextFieldSelectionHandle for mode 3 and any unlisted mode.
 */
public final class ComposeUiLambda implements Function2 {

    // Selects which composable invoke() renders.
    public final int mode;

    /**
     * Holds a Function0 in modes 0 and 2, a ScraperSettingsState in mode 1 and a ResolvedTextDirection in mode 3.
     */
    public final Object content;

    /**
     * Holds an ComposableLambdaImpl, CatalogToggle, Modifier or TextFieldSelectionManager depending on mode.
     */
    public final Object state;

    /**
     * Stored exactly as passed; only invoke adjusts it.
     */
    public final int changedFlags;

    /**
     * Passed to every branch, in different positions: first for TextFieldSelectionHandle, second
     * for CollectionEditorButton, third for CatalogToggleRow and ClickableSurface.
     */
    public final boolean enabled;

    /**
     * Mode 3 keeps the text direction in content and the selection manager in state, the same
     * shape any unlisted mode's default branch would cast to.
     */
    public ComposeUiLambda(boolean enabled, ResolvedTextDirection selection, TextFieldSelectionManager fieldState, int changedFlags) {
        this.mode = 3;
        this.enabled = enabled;
        this.content = selection;
        this.state = fieldState;
        this.changedFlags = changedFlags;
    }

    /**
     * Mode 2 keeps the Modifier in state and the action in content; invoke swaps them back to
     * ClickableSurface's order, Modifier first.
     */
    public ComposeUiLambda(Modifier modifier, Function0 function0, boolean enabled, int changedFlags) {
        this.mode = 2;
        this.state = modifier;
        this.content = function0;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    /**
     * Mode 0 stores the composable body as a ComposableLambdaImpl, which invoke hands to
     * CollectionEditorButton cast as a Function2.
     */
    public ComposeUiLambda(Function0 function0, boolean enabled, ComposableLambdaImpl composableLambda, int changedFlags) {
        this.mode = 0;
        this.content = function0;
        this.enabled = enabled;
        this.state = composableLambda;
        this.changedFlags = changedFlags;
    }

    /**
     * Mode 1 stores the scraper settings state in content and the toggle in state, the order
     * CatalogToggleRow takes them.
     */
    public ComposeUiLambda(ScraperSettingsState scraperSettingsState, CatalogToggle catalogToggle, boolean enabled, int changedFlags) {
        this.mode = 1;
        this.content = scraperSettingsState;
        this.state = catalogToggle;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    /**
     * obj is cast to Composer and obj2 to Number. Other types throw ClassCastException before any
     * composable runs.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                Function0 function0 = (Function0) this.content;
                ComposableLambdaImpl composableLambda = (ComposableLambdaImpl) this.state;
                ((Number) obj2).intValue();
                // Every branch forces bit 0 of changedFlags on before updateChangedFlags, so 0 becomes 1.
                CollectionEditorComponentsKt.CollectionEditorButton(function0, this.enabled, (Function2) composableLambda, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return unit;
            case 1:
                ScraperSettingsState scraperSettingsState = (ScraperSettingsState) this.content;
                CatalogToggle catalogToggle = (CatalogToggle) this.state;
                ((Number) obj2).intValue();
                ScraperScreensKt.CatalogToggleRow(scraperSettingsState, catalogToggle, this.enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return unit;
            case 2:
                Modifier modifier = (Modifier) this.state;
                Function0 function02 = (Function0) this.content;
                ((Number) obj2).intValue();
                ComposeUtils.ClickableSurface(modifier, function02, this.enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return unit;
            default:
                ResolvedTextDirection selection = (ResolvedTextDirection) this.content;
                TextFieldSelectionManager fieldState = (TextFieldSelectionManager) this.state;
                ((Number) obj2).intValue();
                TextFieldSelectionManagerKt.TextFieldSelectionHandle(this.enabled, selection, fieldState, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return unit;
        }
    }
}
