package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanSetterLambda implements Function1 {
    public final int kind;

    public final SettingsSectionState owner;

    public BooleanSetterLambda(SettingsSectionState owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        int type = this.kind;
        // Unboxing happens before the switch, so null or a non-Boolean throws for every kind. Kind
        // 0 calls o, every other kind calls m.
        boolean isEnabled = ((Boolean) value).booleanValue();
        SettingsSectionState viewModel = this.owner;
        switch (type) {
            case 0:
                viewModel.o(isEnabled);
                return Unit.INSTANCE;
            default:
                viewModel.m(isEnabled);
                return Unit.INSTANCE;
        }
    }
}
