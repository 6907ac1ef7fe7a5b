package com.sysalin.tv.core.plugin.cloudstream;

import app.tmdb.TmdbMetadataService;
import app.tmdb.TmdbService;


/**
 * Builds an ExternalExtensionRunner from four sources. No result is cached, so each get() call
 * makes a new runner.
 */
public final class ExternalExtensionRunner_Factory implements fc.c_2 {
  private final fc.c_2 extensionLoaderProvider;

  private final fc.c_2 extractorRegistryProvider;

  private final fc.c_2 tmdbMetadataServiceProvider;

  private final fc.c_2 tmdbServiceProvider;

  private ExternalExtensionRunner_Factory(
      fc.c_2 extensionLoaderProvider,
      fc.c_2 extractorRegistryProvider,
      fc.c_2 tmdbMetadataServiceProvider,
      fc.c_2 tmdbServiceProvider) {
    this.extensionLoaderProvider = extensionLoaderProvider;
    this.extractorRegistryProvider = extractorRegistryProvider;
    this.tmdbMetadataServiceProvider = tmdbMetadataServiceProvider;
    this.tmdbServiceProvider = tmdbServiceProvider;
  }

  @Override
  public ExternalExtensionRunner get() {
    // Each source is asked again per call, and a wrong-typed result throws ClassCastException. The
    // order must match newInstance: loader, extractor registry, TMDB metadata, then TMDB service.
    return newInstance((ExternalExtensionLoader) extensionLoaderProvider.get(),
        (ExternalExtractorRegistry) extractorRegistryProvider.get(),
        (TmdbMetadataService) tmdbMetadataServiceProvider.get(), (TmdbService) tmdbServiceProvider.get());
  }

  public static ExternalExtensionRunner_Factory create(
      fc.c_2 extensionLoaderProvider,
      fc.c_2 extractorRegistryProvider,
      fc.c_2 tmdbMetadataServiceProvider,
      fc.c_2 tmdbServiceProvider) {
    return new ExternalExtensionRunner_Factory(extensionLoaderProvider, extractorRegistryProvider, tmdbMetadataServiceProvider, tmdbServiceProvider);
  }

  /**
   * Direct construction from ready objects. get() delegates here.
   */
  public static ExternalExtensionRunner newInstance(ExternalExtensionLoader extensionLoader,
      ExternalExtractorRegistry extractorRegistry, TmdbMetadataService tmdbMetadataService,
      TmdbService tmdbService) {
    return new ExternalExtensionRunner(extensionLoader, extractorRegistry, tmdbMetadataService, tmdbService);
  }
}
