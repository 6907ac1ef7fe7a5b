package com.sysalin.tv.data.local;

import android.content.Context;

import androidx.datastore.core.DataStore;

import app.coroutines.Function1Dispatcher;
import app.coroutines.LogStrings;
import app.coroutines2.ComposableRouteHelper;

import kotlin.reflect.KProperty;

/**
 * Holds the preferences DataStore delegate for auth session notices and exposes it through a
 * Context-taking getter.
 */
public abstract class AuthSessionNoticeStore {
    public static final KProperty[] delegates;
    public static final u4.b_2 store;

    static {
        KProperty[] property1 = {LogStrings.property1(AuthSessionNoticeStore.class, "authSessionNoticeDataStore", "getAuthSessionNoticeDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)};
        delegates = property1;
        // The file name "auth_session_notice_store" identifies the stored data, so changing it
        // loses saved notices.
        store = ComposableRouteHelper.preferencesDataStore("auth_session_notice_store", new a2.k_2(new Function1Dispatcher(19)), 12);
    }

    /**
     * Resolves the delegate for this Context, passing delegates[0] as the property descriptor.
     */
    public static final DataStore getAuthSessionNoticeStore(Context context) {
        return (DataStore) store.getValue(context, delegates[0]);
    }
}
