package app.nav;


public final class ExpandedState {
    /**
     * Every new instance starts with Boolean.FALSE, that is, collapsed.
     */
    public final g1.v1_2 isExpanded = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
}
