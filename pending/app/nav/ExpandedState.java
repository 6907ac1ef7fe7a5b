package app.nav;

import g1.i_2;
import g1.v1_2;

public final class ExpandedState {
    /**
     * Every new instance starts with Boolean.FALSE, that is, collapsed.
     */
    public final v1_2 isExpanded = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
}
