package com.sysalin.tv.data.local;

import app.coroutines.Function1Dispatcher;
import app.coroutines.LogStrings;
import app.coroutines2.ComposableRouteHelper;

import kotlin.reflect.KProperty;

/**
 * Holds the preferences DataStore delegate for Sentry settings; delegates[0] is the property
 * descriptor used when reading it.
 */
public abstract class SentrySettingsStore {
    public static final KProperty[] delegates;
    public static final u4.b_2 store;

    static {
        KProperty[] property1 = {LogStrings.property1(SentrySettingsStore.class, "sentrySettingsDataStore", "getSentrySettingsDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)};
        delegates = property1;
        // The file name "sentry_settings" is the on-disk identity, so renaming it leaves
        // previously saved settings behind.
        store = ComposableRouteHelper.preferencesDataStore("sentry_settings", new a2.k_2(new Function1Dispatcher(28)), 12);
    }
}
