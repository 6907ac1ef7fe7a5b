package app.setup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The bound reference to AccountViewModel.signIn(email, password) that the sign-in form submits
 * through (AuthComposablesKt.AuthScreen). The last constructor argument is the one its caller
 * passes; it picks nothing.
 */
public final class SignInReference extends FunctionReferenceImpl implements Function2 {
    public SignInReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object email, Object password) {
        ((AccountViewModel) this.receiver).signIn((String) email, (String) password);
        return Unit.INSTANCE;
    }
}
