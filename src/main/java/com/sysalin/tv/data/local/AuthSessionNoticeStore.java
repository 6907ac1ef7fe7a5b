/*
 * Holds the auth session notice preferences DataStore, named auth_session_notice_store, and hands
 * it out per Context through getAuthSessionNoticeStore.
 */
package com.sysalin.tv.data.local;

import app.coroutines.Function1Dispatcher;
import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.datastore.preferences.bridge.PreferenceDataStoreBridge;
import androidx.datastore.preferences.core.Preferences;

import android.content.Context;

import androidx.datastore.core.DataStore;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public abstract class AuthSessionNoticeStore {
    public static final KProperty[] delegates;
    public static final ReadOnlyProperty<Context, DataStore<Preferences>> store;

    static {
        KProperty[] property1 = {Reflection.property1(new PropertyReference1Impl(AuthSessionNoticeStore.class, "authSessionNoticeDataStore", "getAuthSessionNoticeDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1))};
        delegates = property1;
        // On a corrupted file the handler swaps in whatever the Function1Dispatcher returns, so
        // reads do not fail.
        store = PreferenceDataStoreBridge.preferencesDataStore("auth_session_notice_store", new ReplaceFileCorruptionHandler<Preferences>((kotlin.jvm.functions.Function1) new Function1Dispatcher(19)), 12);
    }

    /**
     * Reads the delegate with delegates[0] as the property argument, so the static block must have
     * filled both fields first; the cast drops the generic type.
     */
    public static final DataStore getAuthSessionNoticeStore(Context context) {
        return (DataStore) store.getValue(context, delegates[0]);
    }
}
