package actions;

import android.os.Bundle;
import app.nav.DetailRouteArgs;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A two-argument callback of a destination that captured its back-stack entry. Kind 28 (the
 * player's) opens the detail of the item it is given (item id, item type), keeping the entry's
 * returnToHomeOnBack.
 */
public final class EntryRouteAction implements Function2 {
    public final androidx.navigation.NavBackStackEntry entry;
    public final androidx.navigation.NavHostController navigator;
    public final int kind;

    public EntryRouteAction(androidx.navigation.NavBackStackEntry entry, androidx.navigation.NavHostController navigator, int kind) {
        this.entry = entry;
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object itemId, Object itemType) {
        Bundle args = entry.getArguments();
        // Only the exact text "true" counts, as everywhere else the routes read their flags.
        boolean returnToHomeOnBack = args != null && "true".equals(args.getString("returnToHomeOnBack"));
        navigator.navigate(DetailRouteArgs.create((String) itemId, (String) itemType, null, null, null,
                returnToHomeOnBack, null, false, false));
        return Unit.INSTANCE;
    }
}
