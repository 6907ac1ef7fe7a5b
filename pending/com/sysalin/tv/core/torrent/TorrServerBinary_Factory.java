/*
 * Creates TorrServerBinary objects from an Android Context supplied by the stored provider. Each
 * get fetches the context again and builds a new binary; the cast fails if the provider yields
 * something that is not a Context.
 */
package com.sysalin.tv.core.torrent;

import android.content.Context;


public final class TorrServerBinary_Factory implements dagger.internal.Factory {
  private final dagger.internal.Provider contextProvider;

  private TorrServerBinary_Factory(dagger.internal.Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TorrServerBinary get() {
    return newInstance((Context) contextProvider.get());
  }

  public static TorrServerBinary_Factory create(dagger.internal.Provider contextProvider) {
    return new TorrServerBinary_Factory(contextProvider);
  }

  public static TorrServerBinary newInstance(Context context) {
    return new TorrServerBinary(context);
  }
}
