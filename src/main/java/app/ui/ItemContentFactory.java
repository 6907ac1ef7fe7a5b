package app.ui;

import app.nav.DeepLinkUrls;
import com.sysalin.tv.domain.model.CollectionFolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A two-argument callback of the home destination (app.nav.RouteDestinations); kind is fixed at
 * construction. Kind 23, the folder tile's: opens the folder of a collection (collection id, and the folder as
 * the grid home hands it on or its id as the classic home does) on folder_detail, both ids as path segments.
 */
public final class ItemContentFactory implements Function2 {
    public final androidx.navigation.NavHostController navigator;
    public final int kind;

    public ItemContentFactory(androidx.navigation.NavHostController navigator, int kind) {
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object collectionId, Object folder) {
        navigator.navigate("folder_detail/" + DeepLinkUrls.encodeUrlComponent((String) collectionId) + "/"
                + DeepLinkUrls.encodeUrlComponent(folder instanceof CollectionFolder ? ((CollectionFolder) folder).getId() : (String) folder));
        return Unit.INSTANCE;
    }
}
