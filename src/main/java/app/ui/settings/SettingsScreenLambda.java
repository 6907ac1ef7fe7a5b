/*
 * Stores the twenty-four arguments of a settings section and forwards them unchanged to
 * SettingsRows.SettingsSection whenever the Compose runtime invokes it. The arguments are six
 * booleans, two strings, the trailer, source and catalog-store choices, a column count and twelve
 * callbacks. The object never calls any of the callbacks itself; it only passes them on, so their
 * effects happen inside SettingsSection.
 */
package app.ui.settings;

import com.sysalin.tv.data.local.CatalogStore;
import com.sysalin.tv.data.local.SourceOption;
import com.sysalin.tv.data.local.TrailerMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Deferred call to SettingsRows.SettingsSection. Every argument is held in a final field, so each
 * invoke repeats the call with the same values.
 */
public final class SettingsScreenLambda implements Function2 {

    /**
     * The six booleans from here to isEnabled are matched to SettingsSection by position only, so
     * reordering them compiles but changes their meaning.
     */
    public final boolean rememberFocus;

    public final boolean showHeader;

    public final boolean showFooter;

    public final boolean isLoading;

    public final boolean isExpanded;

    public final boolean isEnabled;

    /**
     * value and label are both plain strings passed in that order, so swapping them would also
     * compile silently.
     */
    public final String value;

    public final String label;

    public final TrailerMode trailerMode;

    /**
     * Kept as given with no range check, so zero or negative counts reach SettingsSection
     * unchanged.
     */
    public final int columnCount;

    public final SourceOption sourceOption;

    public final CatalogStore catalogStore;

    /**
     * The six Function1 fields share a type and are forwarded by position. Reordering them in the
     * constructor or in the call would still compile but would connect each handler to the wrong
     * parameter.
     */
    public final Function1 onSourceChange;

    public final Function1 onTrailerChange;

    public final Function1 onStoreChange;

    public final Function1 onTitleChange;

    public final Function1 onLayoutChange;

    public final Function1 onCardChange;

    /**
     * The six Function0 fields carry the same risk: their order in the call must match
     * SettingsSection's parameter order.
     */
    public final Function0 onClear;

    public final Function0 onSave;

    public final Function0 onDismiss;

    public final Function0 onBack;

    public final Function0 onRetry;

    public final Function0 onReset;

    public final int changed1;

    public final int changed2;

    public SettingsScreenLambda(boolean rememberFocus, boolean showHeader, boolean showFooter, boolean isLoading,
                                boolean isExpanded, boolean isEnabled, String value, String label, TrailerMode trailerMode,
                                int columnCount, SourceOption sourceOption, CatalogStore catalogStore,
                                Function1 onSourceChange, Function1 onTrailerChange, Function1 onStoreChange,
                                Function1 onTitleChange, Function1 onLayoutChange, Function1 onCardChange,
                                Function0 onClear, Function0 onSave, Function0 onDismiss, Function0 onBack,
                                Function0 onRetry, Function0 onReset, int changed, int changed1, int changed2) {
        this.rememberFocus = rememberFocus;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.isLoading = isLoading;
        this.isExpanded = isExpanded;
        this.isEnabled = isEnabled;
        this.value = value;
        this.label = label;
        this.trailerMode = trailerMode;
        this.columnCount = columnCount;
        this.sourceOption = sourceOption;
        this.catalogStore = catalogStore;
        this.onSourceChange = onSourceChange;
        this.onTrailerChange = onTrailerChange;
        this.onStoreChange = onStoreChange;
        this.onTitleChange = onTitleChange;
        this.onLayoutChange = onLayoutChange;
        this.onCardChange = onCardChange;
        this.onClear = onClear;
        this.onSave = onSave;
        this.onDismiss = onDismiss;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onReset = onReset;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    /**
     * The composer must be a androidx.compose.runtime.Composer and changedFlags a non-null Integer, or the cast or getClass
     * throws. After that check the flag value is not read.
     */
    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changedFlags).getClass();
        // The first flag word comes from the constant 1, while changed1 and changed2 go through
        // updateChangedFlags with no bits added. A stored changed1 of 0, for example, is passed on
        // as updateChangedFlags(0).
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        int updatedChanged1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int updatedChanged2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        SettingsRows.SettingsSection(this.rememberFocus, this.showHeader, this.showFooter,
                this.isLoading, this.isExpanded, this.isEnabled,
                this.value, this.label, this.trailerMode,
                this.columnCount, this.sourceOption, this.catalogStore,
                this.onSourceChange, this.onTrailerChange, this.onStoreChange,
                this.onTitleChange, this.onLayoutChange, this.onCardChange,
                this.onClear, this.onSave, this.onDismiss,
                this.onBack, this.onRetry, this.onReset,
                currentComposer,
                updatedChanged, updatedChanged1, updatedChanged2);
        // The Unit result only satisfies Function2. The work of this invoke is the SettingsSection
        // call above.
        return Unit.INSTANCE;
    }
}
