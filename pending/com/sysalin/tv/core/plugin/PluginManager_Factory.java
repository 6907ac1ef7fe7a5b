/*
 * Builds PluginManager objects for Dagger from seven providers: settings storage, the plugin
 * runtime, plugin sync, auth, and the external repo parser, extension loader and extension runner.
 * create stores the providers once. Each get then pulls a value from every provider and hands them
 * to newInstance, which calls the PluginManager constructor directly. The factory keeps no state
 * beyond the providers, so whether PluginManager or its dependencies are shared depends on the
 * providers passed in.
 */
package com.sysalin.tv.core.plugin;

import com.sysalin.tv.core.plugin.cloudstream.ExternalExtensionLoader;
import com.sysalin.tv.core.plugin.cloudstream.ExternalExtensionRunner;
import com.sysalin.tv.core.plugin.cloudstream.ExternalRepoParser;
import com.sysalin.tv.data.local.SettingsDataStore;

import app.auth.AuthManager;

import app.sync.PluginSyncService;


public final class PluginManager_Factory implements dagger.internal.Factory {
  /**
   * The providers are raw, so the casts in get are the only type check; a provider that supplies
   * the wrong type fails there with a ClassCastException.
   */
  private final dagger.internal.Provider dataStoreProvider;

  private final dagger.internal.Provider runtimeProvider;

  private final dagger.internal.Provider pluginSyncServiceProvider;

  private final dagger.internal.Provider authManagerProvider;

  private final dagger.internal.Provider externalRepoParserProvider;

  private final dagger.internal.Provider externalExtensionLoaderProvider;

  private final dagger.internal.Provider externalExtensionRunnerProvider;

  private PluginManager_Factory(dagger.internal.Provider dataStoreProvider,
      dagger.internal.Provider runtimeProvider, dagger.internal.Provider pluginSyncServiceProvider,
      dagger.internal.Provider authManagerProvider,
      dagger.internal.Provider externalRepoParserProvider,
      dagger.internal.Provider externalExtensionLoaderProvider,
      dagger.internal.Provider externalExtensionRunnerProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.runtimeProvider = runtimeProvider;
    this.pluginSyncServiceProvider = pluginSyncServiceProvider;
    this.authManagerProvider = authManagerProvider;
    this.externalRepoParserProvider = externalRepoParserProvider;
    this.externalExtensionLoaderProvider = externalExtensionLoaderProvider;
    this.externalExtensionRunnerProvider = externalExtensionRunnerProvider;
  }

  /**
   * Each call asks all seven providers in argument order and constructs a new PluginManager;
   * nothing is cached here.
   */
  @Override
  public PluginManager get() {
    return newInstance((SettingsDataStore) dataStoreProvider.get(), (PluginRuntime) runtimeProvider.get(),
        (PluginSyncService) pluginSyncServiceProvider.get(), (AuthManager) authManagerProvider.get(),
        (ExternalRepoParser) externalRepoParserProvider.get(),
        (ExternalExtensionLoader) externalExtensionLoaderProvider.get(),
        (ExternalExtensionRunner) externalExtensionRunnerProvider.get());
  }

  /**
   * Arguments are matched by position, so callers must pass the providers in exactly this order;
   * swapping two of them still compiles but fails with a cast error on the first get.
   */
  public static PluginManager_Factory create(
      dagger.internal.Provider dataStoreProvider, dagger.internal.Provider runtimeProvider,
      dagger.internal.Provider pluginSyncServiceProvider,
      dagger.internal.Provider authManagerProvider,
      dagger.internal.Provider externalRepoParserProvider,
      dagger.internal.Provider externalExtensionLoaderProvider,
      dagger.internal.Provider externalExtensionRunnerProvider) {
    return new PluginManager_Factory(dataStoreProvider, runtimeProvider, pluginSyncServiceProvider, authManagerProvider, externalRepoParserProvider, externalExtensionLoaderProvider, externalExtensionRunnerProvider);
  }

  /**
   * Lets callers that already hold the dependencies build a PluginManager without going through
   * providers.
   */
  public static PluginManager newInstance(SettingsDataStore dataStore, PluginRuntime runtime,
      PluginSyncService pluginSyncService, AuthManager authManager,
      ExternalRepoParser externalRepoParser, ExternalExtensionLoader externalExtensionLoader,
      ExternalExtensionRunner externalExtensionRunner) {
    return new PluginManager(dataStore, runtime, pluginSyncService, authManager, externalRepoParser, externalExtensionLoader, externalExtensionRunner);
  }
}
