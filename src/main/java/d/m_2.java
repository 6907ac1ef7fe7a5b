package d;

/**
 * The composition local DefaultValueProvider kind 17 reads (an R8 name in no file): that kind is a default factory
 * giving null, so the local is written as the one it gives the default of; no line provides or reads a value.
 */
public final class m_2 {
    public static final androidx.compose.runtime.ProvidableCompositionLocal a =
            androidx.compose.runtime.CompositionLocalKt.compositionLocalOf(androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), new app.ui.detail.DefaultValueProvider(17));

    private m_2() {
    }
}
