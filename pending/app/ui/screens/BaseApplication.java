/*
 * Lazily creates the Hilt application component through ApplicationComponentManager, and on the
 * first onCreate pulls several providers from it to fill fields on the concrete application object
 * before the platform's onCreate runs. generatedComponent asks the same holder, so injection and
 * every other component lookup go through that one manager.
 */
package app.ui.screens;

import android.app.Application;

import app.channels.AndroidTvChannelSyncService;
import app.coroutines.LambdaSupplier;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import com.sysalin.tv.SysalinApplication;
import com.sysalin.tv.data.local.CollectionResultClickAction;
import com.sysalin.tv.data.local.SettingsRepository;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    public boolean injected = false;
    /**
     * The manager calls this supplier, built from this application and the constant 5, when the
     * component is first requested.
     */
    public final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new LambdaSupplier(this, 5));

    @Override
    public final Object generatedComponent() {
        return componentHolder.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag limits injection to one run per instance, and it is set before any provider is
        // called, so a provider that throws still leaves it true.
        if (!injected) {
            injected = true;

            // Field injection from the application component
            CatalogViewModel hiltEntryPoint = (CatalogViewModel) componentHolder.generatedComponent();
            // Any subclass other than SysalinApplication throws ClassCastException here.
            SysalinApplication application = (SysalinApplication) this;
            AppComponentImpl appState = (AppComponentImpl) hiltEntryPoint;
            // The object returned here is not stored; only the get() call itself happens.
            appState.provider7.get();
            application.androidTvChannelSyncService = (AndroidTvChannelSyncService) appState.provider109.get();
            application.sentrySettingsDataStore = (CollectionResultClickAction) appState.provider112.get();
            application.imagePerformancePreferences = (SettingsRepository) appState.provider113.get();
            // As with provider7, the result is dropped and only the call is made.
            appState.provider114.get();
        }
        // Injection finishes before super.onCreate runs, so code reached from there already sees
        // the assigned fields.
        super.onCreate();
    }
}
