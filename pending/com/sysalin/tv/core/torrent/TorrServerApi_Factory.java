package com.sysalin.tv.core.torrent;


public final class TorrServerApi_Factory implements fc.c_2 {
  private final fc.c_2 binaryProvider;

  private TorrServerApi_Factory(fc.c_2 binaryProvider) {
    this.binaryProvider = binaryProvider;
  }

  @Override
  public TorrServerApi get() {
    // Each call asks the source for a binary and wraps it in a new TorrServerApi. Nothing is
    // cached.
    return newInstance((TorrServerBinary) binaryProvider.get());
  }

  public static TorrServerApi_Factory create(fc.c_2 binaryProvider) {
    return new TorrServerApi_Factory(binaryProvider);
  }

  public static TorrServerApi newInstance(TorrServerBinary binary) {
    return new TorrServerApi(binary);
  }
}
