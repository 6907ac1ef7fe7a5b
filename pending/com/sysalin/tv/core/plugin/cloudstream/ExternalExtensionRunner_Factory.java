/*
 * Builds ExternalExtensionRunner objects from four providers: the extension loader, the extractor
 * registry and two TMDB services. create stores the providers, and every get reads each one and
 * passes the results to newInstance, which calls the runner's constructor. Whether the runner or
 * its parts are shared depends on the providers given, not on this class.
 */
package com.sysalin.tv.core.plugin.cloudstream;

import app.tmdb.TmdbMetadataService;
import app.tmdb.TmdbService;


public final class ExternalExtensionRunner_Factory implements dagger.internal.Factory {
  /**
   * These fields are raw providers; the casts in get check the types, so a mismatched provider
   * fails on the first get rather than when the factory is created.
   */
  private final dagger.internal.Provider extensionLoaderProvider;

  private final dagger.internal.Provider extractorRegistryProvider;

  private final dagger.internal.Provider tmdbMetadataServiceProvider;

  private final dagger.internal.Provider tmdbServiceProvider;

  private ExternalExtensionRunner_Factory(
      dagger.internal.Provider extensionLoaderProvider,
      dagger.internal.Provider extractorRegistryProvider,
      dagger.internal.Provider tmdbMetadataServiceProvider,
      dagger.internal.Provider tmdbServiceProvider) {
    this.extensionLoaderProvider = extensionLoaderProvider;
    this.extractorRegistryProvider = extractorRegistryProvider;
    this.tmdbMetadataServiceProvider = tmdbMetadataServiceProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  @Override
  public ExternalExtensionRunner get() {
    return newInstance((ExternalExtensionLoader) extensionLoaderProvider.get(),
        (ExternalExtractorRegistry) extractorRegistryProvider.get(),
        (TmdbMetadataService) tmdbMetadataServiceProvider.get(), (TmdbService) tmdbServiceProvider.get());
  }

  /**
   * Order matters here: the two TMDB providers are easy to swap, which still compiles but fails
   * with a ClassCastException on the first get.
   */
  public static ExternalExtensionRunner_Factory create(
      dagger.internal.Provider extensionLoaderProvider,
      dagger.internal.Provider extractorRegistryProvider,
      dagger.internal.Provider tmdbMetadataServiceProvider,
      dagger.internal.Provider tmdbServiceProvider) {
    return new ExternalExtensionRunner_Factory(extensionLoaderProvider, extractorRegistryProvider, tmdbMetadataServiceProvider, tmdbServiceProvider);
  }

  public static ExternalExtensionRunner newInstance(ExternalExtensionLoader extensionLoader,
      ExternalExtractorRegistry extractorRegistry, TmdbMetadataService tmdbMetadataService,
      TmdbService tmdbService) {
    return new ExternalExtensionRunner(extensionLoader, extractorRegistry, tmdbMetadataService, tmdbService);
  }
}
