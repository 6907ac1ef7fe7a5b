package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import com.sysalin.tv.domain.model.CollectionFolder;
import com.sysalin.tv.domain.model.CollectionSource;
import kotlin.jvm.functions.Function0;

/**
 * The collections editor's parts for callers that hold an explicit composer (app.account.CollectionEditorLambda
 * kinds 1 and 2): hands on to CollectionFolderRow.kt, composer and $changed unchanged.
 */
public final class CollectionsEditorComponents {
    private CollectionsEditorComponents() {
    }

    public static String sourceKey(CollectionSource source) {
        return CollectionFolderRowKt.collectionSourceKey(source);
    }

    @SuppressWarnings("unchecked")
    public static void CollectionFolderRow(CollectionFolder folder, boolean isFirst, boolean isLast,
            FocusRequester focusRequester, Function0 onClick, Function0 onOpen, Function0 onMoveUp,
            Function0 onMoveDown, Composer composer, int changed) {
        CollectionFolderRowKt.CollectionFolderEditorRow(folder, isFirst, isLast, focusRequester, onClick, onOpen,
                onMoveUp, onMoveDown, composer, changed);
    }
}
