/*
 * Routes view model creation between two factories: a class found in a key map goes to a
 * ViewModelFactory in mode 0 built over the component arguments, and any other class goes to the
 * delegate. The static of method derives the key map and those arguments from an activity's entry
 * point. Only membership in the map is checked, never its values.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.ui.screens.KnownClassesProvider;





public final class HiltViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory {
    /**
     * Key under which CreationExtras may carry a Function1 creation callback; ViewModelFactory
     * reads it when it builds a view model.
     */
    public static final androidx.lifecycle.viewmodel.CreationExtras.Key lock = new androidx.lifecycle.viewmodel.CreationExtras.Key() {};
    public final dagger.internal.LazyClassKeyMap assistedFactories;
    public final androidx.lifecycle.ViewModelProvider.Factory delegate;
    public final ViewModelFactory assistedProvider;

    public HiltViewModelFactory(dagger.internal.LazyClassKeyMap assistedFactories, androidx.lifecycle.ViewModelProvider.Factory delegate, v0.m_2 args) {
        this.assistedFactories = assistedFactories;
        this.delegate = delegate;
        this.assistedProvider = new ViewModelFactory(args, 0);
    }

    public static HiltViewModelFactory of(androidx.activity.ComponentActivity activity, androidx.lifecycle.ViewModelProvider.Factory delegate) {
        // The entry point object is also cast to KnownClassesProvider below, so it must implement
        // both types or a ClassCastException follows.
        FilterOption filterOption = (FilterOption) dagger.hilt.EntryPoints.get(activity, FilterOption.class);
        KnownClassesProvider knownClassesProvider = (KnownClassesProvider) filterOption;
        dagger.internal.LazyClassKeyMap assistedFactories = knownClassesProvider.buildKnownClasses();
        return new HiltViewModelFactory(assistedFactories, delegate, new v0.m_2(knownClassesProvider.source, knownClassesProvider.owner));
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
        if (this.assistedFactories.containsKey(modelClass)) {
            return this.assistedProvider.create(modelClass, extras);
        }
        return this.delegate.create(modelClass, extras);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass) {
        if (this.assistedFactories.containsKey(modelClass)) {
            this.assistedProvider.create(modelClass);
            throw null;
        }
        return this.delegate.create(modelClass);
    }
}
