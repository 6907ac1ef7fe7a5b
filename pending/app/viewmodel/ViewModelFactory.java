/*
 * Builds view models in one of two ways chosen by $r8$classId. In mode 0 each create call builds a
 * fresh ServiceComponent from the component arguments and a SavedStateHandle, fills an immutable
 * map from class-name strings to providers, and returns the provider's instance with
 * MainThreadGuard.verifyMainThread registered as a closeable; HiltViewModelFactory uses this mode
 * for the classes in its key map and defines the callback key read here. The other mode wraps the
 * extras in a SavedStateHandleHolder and returns an ActivityRetainedComponentViewModel built from
 * the application's singleton component.
 */
package app.viewmodel;


import androidx.lifecycle.ViewModel;

import app.auth.AuthKeys;
import app.notifications.NotificationKeys;
import app.ui.screens.AppComponent;
import app.ui.screens.InjectedActivity;
import app.ui.screens.ServiceComponent;
import app.ui.screens.SessionHolder;
import app.update.UpdateKeys;



import java.io.Closeable;

import kotlin.jvm.functions.Function1;



/**
 * Two factories in one. $r8$classId 0 builds view models through the injected component held in
 * source, and any other value builds an ActivityRetainedComponentViewModel from an activity held in source.
 */
public final class ViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory {
    public final int $r8$classId;
    /**
     * Must be a v0.m_2 whose c holds an AppComponent and e a SessionHolder in mode 0, and an
     * InjectedActivity otherwise; a wrong type surfaces as a ClassCastException only inside
     * create.
     */
    public final Object source;

    public ViewModelFactory(Object source, int classId) {
        this.$r8$classId = classId;
        this.source = source;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass, androidx.lifecycle.viewmodel.CreationExtras creationExtras) {
        // Stays true unless the default branch sees null extras.
        boolean hasExtras = true;
        switch (this.$r8$classId) {
            case 0:
                MainThreadGuard guard = new MainThreadGuard();
                Class<AccountState> componentClass = AccountState.class;
                v0.m_2 args = (v0.m_2) this.source;
                // Each call creates its own SavedStateHandle from the extras, and the component
                // built next receives it, so no two view models share one.
                androidx.lifecycle.SavedStateHandle savedStateHandle = androidx.lifecycle.SavedStateHandleSupport.createSavedStateHandle(creationExtras);
                // Rebuilt on every create call; only the AppComponent and SessionHolder from
                // source are reused across calls.
                ServiceComponent componentImpl = new ServiceComponent((AppComponent) args.c, (SessionHolder) args.e, savedStateHandle);
                ServiceComponent componentImpl3 = (ServiceComponent) (AccountState) dagger.hilt.EntryPoints.get(componentImpl, componentClass);
                // getClass() here only forces a NullPointerException if the entry point lookup
                // returned null.
                componentImpl3.getClass();
                // Holds exactly the 40 entries put below; buildOrThrow throws
                // IllegalArgumentException if any key were added twice.
                com.google.common.collect.ImmutableMap.Builder mapBuilder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(40);
                mapBuilder.put("xa.w", componentImpl3.sessionProvider);
                mapBuilder.put("ya.e0", componentImpl3.playerProvider);
                mapBuilder.put("kb.m", componentImpl3.cacheSourceProvider);
                mapBuilder.put("kb.u", componentImpl3.skipApiProvider);
                mapBuilder.put("za.j", componentImpl3.playbackProvider);
                mapBuilder.put("ya.l0", componentImpl3.addonProvider);
                mapBuilder.put("ab.f", componentImpl3.profileProvider);
                mapBuilder.put("ab.y", componentImpl3.pluginProvider);
                mapBuilder.put("bb.z2", componentImpl3.downloadProvider);
                mapBuilder.put("bb.z3", componentImpl3.storageProvider);
                mapBuilder.put("kb.v1", componentImpl3.torboxProvider);
                mapBuilder.put("kb.s2", componentImpl3.subtitleProvider);
                mapBuilder.put("wa.i", componentImpl3.searchProvider);
                mapBuilder.put("kb.m3", componentImpl3.catalogProvider);
                mapBuilder.put("bb.n6", componentImpl3.metadataProvider);
                mapBuilder.put("db.p4", componentImpl3.streamProvider);
                mapBuilder.put("kb.x6", componentImpl3.syncProvider);
                mapBuilder.put("eb.g1", componentImpl3.imageProvider);
                mapBuilder.put("kb.t7", componentImpl3.privaViaProvider);
                mapBuilder.put("kb.z7", componentImpl3.traktProvider);
                mapBuilder.put("cb.eb", componentImpl3.collectionProvider);
                mapBuilder.put("fb.c", componentImpl3.lookupProvider);
                int authStability = AuthKeys.stability;
                mapBuilder.put("sa.f2", componentImpl3.authProvider);
                mapBuilder.put("kb.sc", componentImpl3.torrentProvider);
                int notificationStability = NotificationKeys.stability;
                mapBuilder.put("gb.ne", componentImpl3.notificationProvider);
                mapBuilder.put("hb.f0", componentImpl3.homeProvider);
                mapBuilder.put("ta.p", componentImpl3.themeProvider);
                mapBuilder.put("ib.v1", componentImpl3.avatarProvider);
                mapBuilder.put("kb.ed", componentImpl3.remoteConfigProvider);
                mapBuilder.put("jb.z1", componentImpl3.settingsProvider);
                int updateStability = UpdateKeys.stability;
                mapBuilder.put("xa.t0", componentImpl3.updateProvider);
                mapBuilder.put("kb.cf", componentImpl3.accountProvider);
                mapBuilder.put("lb.s0", componentImpl3.libraryProvider);
                mapBuilder.put("kb.hf", componentImpl3.watchHistoryProvider);
                mapBuilder.put("kb.gg", componentImpl3.serverProvider);
                mapBuilder.put("mb.x", componentImpl3.transferProvider);
                mapBuilder.put("kb.ah", componentImpl3.scrapeProvider);
                mapBuilder.put("kb.di", componentImpl3.backupProvider);
                mapBuilder.put("kb.ni", componentImpl3.syncStatusProvider);
                mapBuilder.put("pb.w", componentImpl3.bellebexProvider);
                com.google.common.collect.ImmutableMap immutableMapBuild = mapBuilder.buildOrThrow();
                // The map is built before this check, so a null class still pays for the whole map
                // before failing.
                if (modelClass == null) {
                    throw new IllegalArgumentException("Key must be a class");
                }
                // Keys are matched against Class.getName(), so a class whose name is not among the
                // 40 strings yields a null provider.
                dagger.internal.Provider provider = (dagger.internal.Provider) immutableMapBuild.get(modelClass.getName());
                // Null when the extras carry no callback under the key; it is only allowed for
                // classes handled by the callback branch.
                Function1 function1 = (Function1) creationExtras.get(HiltViewModelFactory.lock);
                ((AccountState) dagger.hilt.EntryPoints.get(componentImpl, AccountState.class)).getClass();
                Object callback = com.google.common.collect.ImmutableMap.of().get(modelClass);
                // With no entry in the assisted map (empty), the class must come from the provider map, and a
                // creation callback counts as an error.
                if (callback == null) {
                    if (function1 != null) {
                        throw new IllegalStateException("Found creation callback but class " + modelClass.getName() + " does not have an assisted factory specified in @HiltViewModel.");
                    }
                    if (provider == null) {
                        throw new IllegalStateException("Expected the @HiltViewModel-annotated class " + modelClass.getName() + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
                    }
                    ViewModel viewModel = (ViewModel) provider.get();
                    // When the view model is cleared its closeables run, so the guard checks it is
                    // on the main thread, throwing IllegalStateException otherwise, and then calls
                    // onCleared on each listener in its set.
                    viewModel.addCloseable((Closeable) guard::verifyMainThread);
                    return viewModel;
                }
                // With an assisted-map entry, the class must not also be in the provider map, and the
                // callback from the extras is required.
                if (provider != null) {
                    throw new AssertionError("Found the @HiltViewModel-annotated class " + modelClass.getName() + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                }
                if (function1 != null) {
                    // The callback receives the assisted-map entry and must return the view model.
                    ViewModel viewModel2 = (ViewModel) function1.invoke(callback);
                    viewModel2.addCloseable((Closeable) guard::verifyMainThread);
                    return viewModel2;
                }
                throw new IllegalStateException("Found @HiltViewModel-annotated class " + modelClass.getName() + " using @AssistedInject but no creation callback was provided in CreationExtras.");
            default:
                // The holder records whether extras were given in c and keeps the extras
                // themselves in e; for null extras c is false and e is null, for any non-null
                // extras c is true.
                dagger.hilt.android.internal.managers.SavedStateHandleHolder defaultArgs = new dagger.hilt.android.internal.managers.SavedStateHandleHolder();
                if (creationExtras == null) {
                    hasExtras = false;
                }
                defaultArgs.c = hasExtras;
                defaultArgs.e = creationExtras;
                // source must be an InjectedActivity here; the entry point is resolved from its
                // application, and only its singletonComponent field is used.
                AppComponent injector = ((AppComponent) (dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint) dagger.hilt.android.EntryPointAccessors.fromApplication((InjectedActivity) this.source, dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint.class)).singletonComponent;
                // The retained view model holds a new SessionHolder around the singleton component
                // together with the holder built above.
                SessionHolder sessionHolder = new SessionHolder(injector);
                return new dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentViewModel(sessionHolder, defaultArgs);
        }
    }
}
