/*
 * Produces a value from the stored string each time invoke runs. Variants 0 and 1 return a new
 * snapshot state holding the string, and any other variant returns the result of GogoHelper.a.
 */
package app.ui.detail;

import com.lagradost.cloudstream3.extractors.helper.GogoHelper;

import kotlin.jvm.functions.Function0;

public final class UrlExtractorSupplier implements Function0 {
    public final int variant;
    public final String text;

    /**
     * The variant picks the call. 0 and 1 both use mutableStateOf; anything else uses GogoHelper.a.
     */
    public UrlExtractorSupplier(String text, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // Each call creates a fresh state object. Under structuralEqualityPolicy, writing
                // a string equal to the current one does not count as a change.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(text, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(text, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            default:
                return GogoHelper.a(text);
        }
    }
}
