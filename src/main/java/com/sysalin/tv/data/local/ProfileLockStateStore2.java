/*
 * Sets up the profile lock state preferences DataStore under the name profile_lock_state as a
 * Context delegate. If the file is corrupt, the handler's Function1Dispatcher supplies the
 * replacement preferences.
 */
package com.sysalin.tv.data.local;

import app.coroutines.Function1Dispatcher;
import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.datastore.preferences.bridge.PreferenceDataStoreBridge;
import androidx.datastore.preferences.core.Preferences;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class ProfileLockStateStore2 {
    public static final KProperty[] delegates;
    public static final ReadOnlyProperty<Context, DataStore<Preferences>> store;

    static {
        // Describes the profileLockStateDataStore property on Context, which is passed as the
        // KProperty when the delegate is read.
        KProperty[] property1 = {Reflection.property1(new PropertyReference1Impl(ProfileLockStateStore2.class, "profileLockStateDataStore", "getProfileLockStateDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1))};
        delegates = property1;
        store = PreferenceDataStoreBridge.preferencesDataStore("profile_lock_state", new ReplaceFileCorruptionHandler<Preferences>((kotlin.jvm.functions.Function1) new Function1Dispatcher(27)), 12);
    }
}
