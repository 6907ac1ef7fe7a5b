package com.sysalin.tv.data.local;

import app.coroutines.LogStrings;
import app.coroutines2.ComposableRouteHelper;

import kotlin.reflect.KProperty;

/**
 * Holds the preferences DataStore delegate for debug settings; delegates[0] is the property
 * descriptor used when reading it.
 */
public abstract class DebugSettingsStore {
    public static final KProperty[] delegates;
    public static final u4.b_2 store;

    static {
        KProperty[] property1 = {LogStrings.property1(DebugSettingsStore.class, "debugDataStore", "getDebugDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)};
        delegates = property1;
        // The file name "debug_settings" is the on-disk identity. Renaming it drops previously
        // saved debug values.
        store = ComposableRouteHelper.preferencesDataStore("debug_settings", new a2.k_2(new NavigationLambda(0)), 12);
    }
}
