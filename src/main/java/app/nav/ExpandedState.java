/*
 * Holds a single observable Boolean, false at first, compared by structural equality.
 */
package app.nav;


public final class ExpandedState {
    public final androidx.compose.runtime.MutableState isExpanded = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
}
