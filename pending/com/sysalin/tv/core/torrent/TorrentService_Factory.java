package com.sysalin.tv.core.torrent;

import android.content.Context;


public final class TorrentService_Factory implements fc.c_2 {
  private final fc.c_2 appContextProvider;

  private final fc.c_2 binaryProvider;

  private final fc.c_2 apiProvider;

  private TorrentService_Factory(fc.c_2 appContextProvider,
      fc.c_2 binaryProvider, fc.c_2 apiProvider) {
    this.appContextProvider = appContextProvider;
    this.binaryProvider = binaryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public TorrentService get() {
    // The binary and the api are fetched separately. The service's binary is the api's binary only
    // if both sources return the same object. Each call builds a new service.
    return newInstance((Context) appContextProvider.get(), (TorrServerBinary) binaryProvider.get(),
        (TorrServerApi) apiProvider.get());
  }

  public static TorrentService_Factory create(fc.c_2 appContextProvider,
      fc.c_2 binaryProvider, fc.c_2 apiProvider) {
    return new TorrentService_Factory(appContextProvider, binaryProvider, apiProvider);
  }

  public static TorrentService newInstance(Context appContext, TorrServerBinary binary,
      TorrServerApi api) {
    return new TorrentService(appContext, binary, api);
  }
}
