package app.library.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The library's cloud rows for callers that hold the composer themselves (ItemContentLambda): hands
 * on to the composables in CloudCards.kt, composer and mask unchanged.
 */
public final class CardItem {
    private CardItem() {
    }

    public static void CloudSearchBar(String query, Function1 onQueryChange, Composer composer, int changed) {
        CloudCardsKt.CloudSearchBar(query, onQueryChange, composer, changed);
    }

    public static void CloudConnectionCard(boolean pendingOperation, boolean isSyncing, boolean hasBaseUrl, Function0 onConnect, Function0 onDisconnect, Composer composer, int changed) {
        CloudCardsKt.CloudConnectionCard(pendingOperation, isSyncing, hasBaseUrl, onConnect, onDisconnect, composer, changed);
    }
}
