/*
 * Creates a TorrServerApi around a TorrServerBinary taken from the stored provider; each get asks
 * that provider again and constructs a new api object, so whether the binary is shared is up to
 * the provider.
 */
package com.sysalin.tv.core.torrent;


public final class TorrServerApi_Factory implements dagger.internal.Factory {
  private final dagger.internal.Provider binaryProvider;

  private TorrServerApi_Factory(dagger.internal.Provider binaryProvider) {
    this.binaryProvider = binaryProvider;
  }

  @Override
  public TorrServerApi get() {
    return newInstance((TorrServerBinary) binaryProvider.get());
  }

  public static TorrServerApi_Factory create(dagger.internal.Provider binaryProvider) {
    return new TorrServerApi_Factory(binaryProvider);
  }

  public static TorrServerApi newInstance(TorrServerBinary binary) {
    return new TorrServerApi(binary);
  }
}
