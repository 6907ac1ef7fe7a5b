package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanSetterLambda implements Function1 {
    public final int kind;

    public final CollectionsEditorViewModel owner;

    public BooleanSetterLambda(CollectionsEditorViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        int type = this.kind;
        // Unboxing happens before the switch, so null or a non-Boolean throws for every kind. Kind
        // 0 sets hide title, every other kind sets focus GIF.
        boolean isEnabled = ((Boolean) value).booleanValue();
        CollectionsEditorViewModel viewModel = this.owner;
        switch (type) {
            case 0:
                viewModel.updateHideTitle(isEnabled);
                return Unit.INSTANCE;
            default:
                viewModel.updateFocusGifEnabled(isEnabled);
                return Unit.INSTANCE;
        }
    }
}
