package app.viewmodel;

import app.coroutines.y2_2;

import androidx.lifecycle.a1;

import app.auth.AuthKeys;
import app.notifications.NotificationKeys;
import app.ui.screens.AppComponent;
import app.ui.screens.InjectedActivity;
import app.ui.screens.ServiceComponent;
import app.ui.screens.SessionHolder;
import app.update.UpdateKeys;



import java.io.Closeable;

import kotlin.jvm.functions.Function1;


import ui.common.m0_2;

/**
 * Two factories in one. $r8$classId 0 builds view models through the injected component held in
 * source, and any other value builds a cc.d_2 from an activity held in source.
 */
public final class ViewModelFactory implements androidx.lifecycle.c1_2 {
    public final int $r8$classId;
    public final Object source;

    public ViewModelFactory(Object source, int classId) {
        this.$r8$classId = classId;
        this.source = source;
    }

    @Override // androidx.lifecycle.c1_2
    public final a1 create(Class modelClass, g5.c_2 creationExtras) {
        boolean hasExtras = true;
        switch (this.$r8$classId) {
            case 0:
                // One guard per created view model. It is attached as a closeable, so closing the
                // view model checks that this happens on the main thread.
                MainThreadGuard guard = new MainThreadGuard();
                Class<AccountState> componentClass = AccountState.class;
                v0.m_2 args = (v0.m_2) this.source;
                androidx.lifecycle.q0_2 savedStateHandle = androidx.lifecycle.t0_2.c(creationExtras);
                ServiceComponent componentImpl = new ServiceComponent((AppComponent) args.c, (SessionHolder) args.e, savedStateHandle);
                ServiceComponent componentImpl3 = (ServiceComponent) (AccountState) m0_2.b(componentClass, componentImpl);
                componentImpl3.getClass();
                // 40 matches the number of entries added below, so adding an entry should raise
                // both numbers.
                b8.z_2.d(40, "expectedSize");
                b8.g1_2 mapBuilder = new b8.g1_2(40);
                // Keys are matched against modelClass.getName(), so each must equal a full class
                // name exactly. A key that equals no requested name is never returned.
                mapBuilder.c("xa.w", componentImpl3.sessionProvider);
                mapBuilder.c("ya.e0", componentImpl3.playerProvider);
                mapBuilder.c("kb.m", componentImpl3.cacheSourceProvider);
                mapBuilder.c("kb.u", componentImpl3.skipApiProvider);
                mapBuilder.c("za.j", componentImpl3.playbackProvider);
                mapBuilder.c("ya.l0", componentImpl3.addonProvider);
                mapBuilder.c("ab.f", componentImpl3.profileProvider);
                mapBuilder.c("ab.y", componentImpl3.pluginProvider);
                mapBuilder.c("bb.z2", componentImpl3.downloadProvider);
                mapBuilder.c("bb.z3", componentImpl3.storageProvider);
                mapBuilder.c("kb.v1", componentImpl3.torboxProvider);
                mapBuilder.c("kb.s2", componentImpl3.subtitleProvider);
                mapBuilder.c("wa.i", componentImpl3.searchProvider);
                mapBuilder.c("kb.m3", componentImpl3.catalogProvider);
                mapBuilder.c("bb.n6", componentImpl3.metadataProvider);
                mapBuilder.c("db.p4", componentImpl3.streamProvider);
                mapBuilder.c("kb.x6", componentImpl3.syncProvider);
                mapBuilder.c("eb.g1", componentImpl3.imageProvider);
                mapBuilder.c("kb.t7", componentImpl3.privaViaProvider);
                mapBuilder.c("kb.z7", componentImpl3.traktProvider);
                mapBuilder.c("cb.eb", componentImpl3.collectionProvider);
                mapBuilder.c("fb.c", componentImpl3.lookupProvider);
                int authStability = AuthKeys.stability;
                mapBuilder.c("sa.f2", componentImpl3.authProvider);
                mapBuilder.c("kb.sc", componentImpl3.torrentProvider);
                int notificationStability = NotificationKeys.stability;
                mapBuilder.c("gb.ne", componentImpl3.notificationProvider);
                mapBuilder.c("hb.f0", componentImpl3.homeProvider);
                mapBuilder.c("ta.p", componentImpl3.themeProvider);
                mapBuilder.c("ib.v1", componentImpl3.avatarProvider);
                mapBuilder.c("kb.ed", componentImpl3.remoteConfigProvider);
                mapBuilder.c("jb.z1", componentImpl3.settingsProvider);
                int updateStability = UpdateKeys.stability;
                mapBuilder.c("xa.t0", componentImpl3.updateProvider);
                mapBuilder.c("kb.cf", componentImpl3.accountProvider);
                mapBuilder.c("lb.s0", componentImpl3.libraryProvider);
                mapBuilder.c("kb.hf", componentImpl3.watchHistoryProvider);
                mapBuilder.c("kb.gg", componentImpl3.serverProvider);
                mapBuilder.c("mb.x", componentImpl3.transferProvider);
                mapBuilder.c("kb.ah", componentImpl3.scrapeProvider);
                mapBuilder.c("kb.di", componentImpl3.backupProvider);
                mapBuilder.c("kb.ni", componentImpl3.syncStatusProvider);
                mapBuilder.c("pb.w", componentImpl3.bellebexProvider);
                b8.o2_2 immutableMapBuild = mapBuilder.a(true);
                // This check comes only after the map is built, so a null class throws here rather
                // than at get.
                if (modelClass == null) {
                    throw new IllegalArgumentException("Key must be a class");
                }
                fc.c_2 provider = (fc.c_2) immutableMapBuild.get(modelClass.getName());
                // Creation callback that the caller put in the extras under
                // HiltViewModelFactory.lock. It is null when absent.
                Function1 function1 = (Function1) creationExtras.a(HiltViewModelFactory.lock);
                ((AccountState) m0_2.b(AccountState.class, componentImpl)).getClass();
                Object callback = b8.o2_2.o.get(modelClass);
                // With no entry in b8.o2_2.o, the class must come from the provider map, and a
                // creation callback counts as an error.
                if (callback == null) {
                    if (function1 != null) {
                        throw new IllegalStateException(b6.b_2.i(modelClass,
                                new StringBuilder("Found creation callback but class "),
                                " does not have an assisted factory specified in @HiltViewModel."));
                    }
                    if (provider == null) {
                        throw new IllegalStateException(b6.b_2.i(modelClass,
                                new StringBuilder("Expected the @HiltViewModel-annotated class "),
                                " to be available in the multi-binding of @HiltViewModelMap but none was found."));
                    }
                    a1 viewModel = (a1) provider.get();
                    viewModel.addCloseable((Closeable) guard::verifyMainThread);
                    return viewModel;
                }
                // With an b8.o2_2.o entry, the class must not also be in the provider map, and the
                // callback from the extras is required.
                if (provider != null) {
                    throw new AssertionError(b6.b_2.i(modelClass,
                            new StringBuilder("Found the @HiltViewModel-annotated class "),
                            " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."));
                }
                if (function1 != null) {
                    // The callback receives the entry from b8.o2_2.o and must return the view model.
                    a1 viewModel2 = (a1) function1.invoke(callback);
                    viewModel2.addCloseable((Closeable) guard::verifyMainThread);
                    return viewModel2;
                }
                throw new IllegalStateException(b6.b_2.i(modelClass,
                        new StringBuilder("Found @HiltViewModel-annotated class "),
                        " using @AssistedInject but no creation callback was provided in CreationExtras."));
            default:
                // The args record whether extras were supplied and keep the extras themselves,
                // null included.
                y2_2 defaultArgs = new y2_2();
                if (creationExtras == null) {
                    hasExtras = false;
                }
                defaultArgs.c = hasExtras;
                defaultArgs.e = creationExtras;
                // source must be an InjectedActivity here; any other type throws
                // ClassCastException.
                AppComponent injector = ((AppComponent) (cc.c_2) x0.j_2.d((InjectedActivity) this.source, cc.c_2.class)).singletonComponent;
                SessionHolder sessionHolder = new SessionHolder(injector);
                return new cc.d_2(sessionHolder, defaultArgs);
        }
    }
}
