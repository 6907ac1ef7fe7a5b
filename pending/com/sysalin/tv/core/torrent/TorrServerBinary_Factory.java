package com.sysalin.tv.core.torrent;

import android.content.Context;


public final class TorrServerBinary_Factory implements fc.c_2 {
  private final fc.c_2 contextProvider;

  private TorrServerBinary_Factory(fc.c_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TorrServerBinary get() {
    // Makes a new TorrServerBinary per call, holding whatever Context the source returns at that
    // moment.
    return newInstance((Context) contextProvider.get());
  }

  public static TorrServerBinary_Factory create(fc.c_2 contextProvider) {
    return new TorrServerBinary_Factory(contextProvider);
  }

  public static TorrServerBinary newInstance(Context context) {
    return new TorrServerBinary(context);
  }
}
