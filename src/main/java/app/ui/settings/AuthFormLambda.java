package app.ui.settings;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The sign-in form's submit (AuthComposablesKt.AuthForm): hands the entered e-mail and password to
 * onSubmit, and does nothing while the form cannot be submitted (a blank field or a request in
 * flight). The kind argument is the one its constructor call passes; it picks nothing.
 */
public final class AuthFormLambda implements Function0 {
    private final boolean canSubmit;
    private final Function2 onSubmit;
    private final MutableState emailState;
    private final MutableState passwordState;

    public AuthFormLambda(boolean canSubmit, Function2 onSubmit, MutableState emailState, MutableState passwordState, int kind) {
        this.canSubmit = canSubmit;
        this.onSubmit = onSubmit;
        this.emailState = emailState;
        this.passwordState = passwordState;
    }

    @Override
    public final Object invoke() {
        if (canSubmit) {
            onSubmit.invoke(emailState.getValue(), passwordState.getValue());
        }
        return Unit.INSTANCE;
    }
}
