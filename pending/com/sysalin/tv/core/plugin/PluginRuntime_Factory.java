/*
 * Supplies PluginRuntime objects, which need no dependencies: create always returns one shared
 * factory, held in InstanceHolder and built on first use, while each get constructs a new runtime.
 */
package com.sysalin.tv.core.plugin;


public final class PluginRuntime_Factory implements dagger.internal.Factory {
  @Override
  public PluginRuntime get() {
    return newInstance();
  }

  public static PluginRuntime_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PluginRuntime newInstance() {
    return new PluginRuntime();
  }

  public static final class InstanceHolder {
    static final PluginRuntime_Factory INSTANCE = new PluginRuntime_Factory();

    private InstanceHolder() {}
  }
}
