/*
 * Defines the debug settings preferences DataStore under the name debug_settings as a
 * Context-keyed delegate. It recovers from a corrupt file by starting over with empty preferences.
 */
package com.sysalin.tv.data.local;

import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.datastore.preferences.bridge.PreferenceDataStoreBridge;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesFactory;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class DebugSettingsStore {
    public static final KProperty[] delegates;
    public static final ReadOnlyProperty<Context, DataStore<Preferences>> store;

    static {
        KProperty[] property1 = {Reflection.property1(new PropertyReference1Impl(DebugSettingsStore.class, "debugDataStore", "getDebugDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1))};
        delegates = property1;
        // The lambda ignores the corruption exception and returns an empty Preferences, so stored
        // debug values are lost instead of reads failing.
        store = PreferenceDataStoreBridge.preferencesDataStore("debug_settings", new ReplaceFileCorruptionHandler<>(ex -> PreferencesFactory.createEmpty()), 12);
    }
}
