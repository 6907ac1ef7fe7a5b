/*
 * Assembles a TorrentService from an app Context, a TorrServerBinary and a TorrServerApi. Each get
 * takes all three from their own providers and passes them in that order to the constructor.
 */
package com.sysalin.tv.core.torrent;

import android.content.Context;


public final class TorrentService_Factory implements dagger.internal.Factory {
  private final dagger.internal.Provider appContextProvider;

  private final dagger.internal.Provider binaryProvider;

  private final dagger.internal.Provider apiProvider;

  private TorrentService_Factory(dagger.internal.Provider appContextProvider,
      dagger.internal.Provider binaryProvider, dagger.internal.Provider apiProvider) {
    this.appContextProvider = appContextProvider;
    this.binaryProvider = binaryProvider;
    this.apiProvider = apiProvider;
  }

  /**
   * Nothing here ties the binary passed in to the one held inside the api; any sharing between the
   * two comes from the providers.
   */
  @Override
  public TorrentService get() {
    return newInstance((Context) appContextProvider.get(), (TorrServerBinary) binaryProvider.get(),
        (TorrServerApi) apiProvider.get());
  }

  public static TorrentService_Factory create(dagger.internal.Provider appContextProvider,
      dagger.internal.Provider binaryProvider, dagger.internal.Provider apiProvider) {
    return new TorrentService_Factory(appContextProvider, binaryProvider, apiProvider);
  }

  public static TorrentService newInstance(Context appContext, TorrServerBinary binary,
      TorrServerApi api) {
    return new TorrentService(appContext, binary, api);
  }
}
