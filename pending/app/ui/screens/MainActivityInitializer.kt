/*
 * Fills MainActivity's fields from the singleton component the first time a context becomes
 * available, working as an OnContextAvailableListener. The activity's injected flag makes later
 * calls do nothing. Each field takes the result of its provider's get(). The last step builds an
 * AddonResourceLoader from the addon repository and the application context.
 */
package app.ui.screens

import addons.AddonResourceLoader
import com.sysalin.tv.MainActivity

/**
 * Injects MainActivity's dependencies from the singleton component on the first call.
 */
class MainActivityInitializer(private val activity: MainActivity) : androidx.activity.contextaware.OnContextAvailableListener {
    override fun onContextAvailable(source: android.content.Context) {
        with(activity) {
            // The flag is set before any provider is read, so a repeated onContextAvailable call
            // skips every assignment below.
            if (!injected) {
                injected = true
                // The cast requires generatedComponent() to return an ActivityComponentImpl; any
                // other type throws ClassCastException here.
                val ctx = generatedComponent() as ActivityComponentImpl
                val cb = ctx.singletonComponent
                themeDataStore = cb.themeDataStoreProvider.get()
                accountManager = cb.accountManagerProvider.get()
                layoutPreferenceDataStore = cb.layoutPreferenceDataStoreProvider.get()
                onboardingDataStore = cb.onboardingDataStoreProvider.get()
                memberAccessRepository = cb.memberAccessRepositoryProvider.get()
                addonRepository = cb.addonRepositoryProvider.get()
                pluginManager = cb.pluginManagerProvider.get()
                authManager = cb.authManagerProvider.get()
                authService = cb.authServiceProvider.get()
                syncManager = cb.syncManagerProvider.get()
                updateManager = cb.updateManagerProvider.get()
                profileManager = cb.profileManagerProvider.get()
                startupSyncService = cb.startupSyncServiceProvider.get()
                experienceModeDataStore = cb.experienceModeDataStoreProvider.get()
                authSessionNoticeDataStore = cb.authSessionNoticeDataStoreProvider.get()
                avatarRepository = cb.avatarRepositoryProvider.get()
                profileBackgroundRepository = cb.profileBackgroundRepositoryProvider.get()
                watchProgressRepository = cb.watchProgressRepositoryProvider.get()
                libraryRepository = cb.libraryRepositoryProvider.get()
                // A separate get() from the same provider feeds the loader. Whether this is the
                // same instance as addonRepository depends on that provider.
                val addons = cb.addonRepositoryProvider.get()
                // The loader receives the application context rather than the activity itself.
                val appContext = dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(cb.applicationContextModule)
                addonResourceLoader = AddonResourceLoader().apply {
                    this.addonRepository = addons
                    this.context = appContext
                }
            }
        }
    }
}
