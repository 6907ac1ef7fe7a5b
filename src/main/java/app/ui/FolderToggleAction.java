/*
 * Flips one of two flags of a collection folder through the editor view model: hide title for
 * $r8$classId 0, focus GIF for any other value.
 */
package app.ui;

import com.sysalin.tv.domain.model.CollectionFolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FolderToggleAction implements Function0 {
    public final int $r8$classId;
    public final CollectionsEditorViewModel f$0;
    public final CollectionFolder f$1;

    public FolderToggleAction(int classId, CollectionsEditorViewModel viewModel, CollectionFolder collectionFolder) {
        this.$r8$classId = classId;
        this.f$0 = viewModel;
        this.f$1 = collectionFolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // Negates the value in the captured folder, not the view model's current state;
                // with a folder whose hideTitle is false, every invoke calls
                // updateHideTitle(true).
                this.f$0.updateHideTitle(!this.f$1.getHideTitle());
                return Unit.INSTANCE;
            default:
                this.f$0.updateFocusGifEnabled(!this.f$1.getFocusGifEnabled());
                return Unit.INSTANCE;
        }
    }
}
