package com.sysalin.tv.data.local;

import app.coroutines.LogStrings;
import app.coroutines2.ComposableRouteHelper;

import kotlin.reflect.KProperty;

/**
 * Holds the preferences DataStore delegate for member access; delegates[0] is the property
 * descriptor used when reading it.
 */
public abstract class MemberAccessStore {
    public static final KProperty[] delegates;
    public static final u4.b_2 store;

    static {
        KProperty[] property1 = {LogStrings.property1(MemberAccessStore.class, "memberAccessDataStore", "getMemberAccessDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)};
        delegates = property1;
        // The file name "member_access" is the on-disk identity. Renaming it leaves previously
        // saved values behind.
        store = ComposableRouteHelper.preferencesDataStore("member_access", new a2.k_2(new NavigationLambda(1)), 12);
    }
}
