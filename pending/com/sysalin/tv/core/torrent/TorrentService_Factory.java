package com.sysalin.tv.core.torrent;

import android.content.Context;

import fc.c_2;

public final class TorrentService_Factory implements c_2 {
  private final c_2 appContextProvider;

  private final c_2 binaryProvider;

  private final c_2 apiProvider;

  private TorrentService_Factory(c_2 appContextProvider,
      c_2 binaryProvider, c_2 apiProvider) {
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

  public static TorrentService_Factory create(c_2 appContextProvider,
      c_2 binaryProvider, c_2 apiProvider) {
    return new TorrentService_Factory(appContextProvider, binaryProvider, apiProvider);
  }

  public static TorrentService newInstance(Context appContext, TorrServerBinary binary,
      TorrServerApi api) {
    return new TorrentService(appContext, binary, api);
  }
}
