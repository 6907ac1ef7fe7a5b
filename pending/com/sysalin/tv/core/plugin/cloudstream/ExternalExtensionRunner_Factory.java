package com.sysalin.tv.core.plugin.cloudstream;

import app.tmdb.TmdbMetadataService;
import app.tmdb.TmdbService;

import fc.c_2;

/**
 * Builds an ExternalExtensionRunner from four sources. No result is cached, so each get() call
 * makes a new runner.
 */
public final class ExternalExtensionRunner_Factory implements c_2 {
  private final c_2 extensionLoaderProvider;

  private final c_2 extractorRegistryProvider;

  private final c_2 tmdbMetadataServiceProvider;

  private final c_2 tmdbServiceProvider;

  private ExternalExtensionRunner_Factory(
      c_2 extensionLoaderProvider,
      c_2 extractorRegistryProvider,
      c_2 tmdbMetadataServiceProvider,
      c_2 tmdbServiceProvider) {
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
      c_2 extensionLoaderProvider,
      c_2 extractorRegistryProvider,
      c_2 tmdbMetadataServiceProvider,
      c_2 tmdbServiceProvider) {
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
