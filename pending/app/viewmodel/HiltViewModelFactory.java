package app.viewmodel;

import androidx.lifecycle.a1;

import app.ui.screens.KnownClassesProvider;




import ui.common.m0_2;

/**
 * Sends classes listed in assistedFactories to assistedProvider and every other class to delegate.
 */
public final class HiltViewModelFactory implements androidx.lifecycle.c1_2 {
    /**
     * Key under which callers put a creation callback in the extras. ViewModelFactory reads it
     * back with the same key.
     */
    public static final io.sentry.util.h_2 lock = new io.sentry.util.h_2();
    public final fc.b_2 assistedFactories;
    public final androidx.lifecycle.c1_2 delegate;
    public final ViewModelFactory assistedProvider;

    public HiltViewModelFactory(fc.b_2 assistedFactories, androidx.lifecycle.c1_2 delegate, v0.m_2 args) {
        this.assistedFactories = assistedFactories;
        this.delegate = delegate;
        this.assistedProvider = new ViewModelFactory(args, 0);
    }

    /**
     * The activity must resolve to a FilterOption that is also a KnownClassesProvider, otherwise
     * the cast throws.
     */
    public static HiltViewModelFactory of(c.j_2 activity, androidx.lifecycle.c1_2 delegate) {
        FilterOption filterOption = (FilterOption) m0_2.b(FilterOption.class, activity);
        KnownClassesProvider knownClassesProvider = (KnownClassesProvider) filterOption;
        fc.b_2 assistedFactories = knownClassesProvider.buildKnownClasses();
        return new HiltViewModelFactory(assistedFactories, delegate, new v0.m_2(knownClassesProvider.source, knownClassesProvider.owner));
    }

    @Override // androidx.lifecycle.c1_2
    public final a1 create(Class modelClass, g5.c_2 extras) {
        if (this.assistedFactories.containsKey(modelClass)) {
            return this.assistedProvider.create(modelClass, extras);
        }
        return this.delegate.create(modelClass, extras);
    }

    @Override // androidx.lifecycle.c1_2
    public final a1 create(Class modelClass) {
        if (this.assistedFactories.containsKey(modelClass)) {
            this.assistedProvider.create(modelClass);
            throw null;
        }
        // Classes outside the known set go to the delegate without extras.
        return this.delegate.create(modelClass);
    }
}
