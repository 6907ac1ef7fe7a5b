package com.sysalin.tv.data.local;

import app.coroutines.Function1Dispatcher;
import app.coroutines.LogStrings;
import app.coroutines2.ComposableRouteHelper;

import kotlin.reflect.KProperty;

/**
 * Holds the preferences DataStore delegate for profile lock state; delegates[0] is the property
 * descriptor used when reading it.
 */
public abstract class ProfileLockStateStore2 {
    public static final KProperty[] delegates;
    public static final u4.b_2 store;

    static {
        KProperty[] property1 = {LogStrings.property1(ProfileLockStateStore2.class, "profileLockStateDataStore", "getProfileLockStateDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)};
        delegates = property1;
        // The file name "profile_lock_state" is the on-disk identity, so renaming it leaves
        // previously saved lock state behind.
        store = ComposableRouteHelper.preferencesDataStore("profile_lock_state", new a2.k_2(new Function1Dispatcher(27)), 12);
    }
}
