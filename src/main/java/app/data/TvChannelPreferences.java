/*
 * Declares one Context-bound Preferences DataStore stored under the name tv_channel_prefs, with a
 * handler for corrupted data.
 */
package app.data;

import app.coroutines.Function1Dispatcher;
import android.content.Context;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import androidx.datastore.preferences.bridge.PreferenceDataStoreBridge;
import androidx.datastore.preferences.core.Preferences;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;


public abstract class TvChannelPreferences {
    /**
     * Reflection metadata for the tvChannelDataStore property on Context, in the form Kotlin
     * property delegation expects when the delegate is read.
     */
    public static final KProperty[] PROPERTIES = {Reflection.property1(new PropertyReference1Impl(TvChannelPreferences.class, "tvChannelDataStore", "getTvChannelDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1))};
    public static final ReadOnlyProperty<Context, DataStore<Preferences>> tvChannelPrefs;

    static {
        // When a read hits a corruption error, DataStore replaces the file's contents with the
        // Preferences this function produces instead of failing every read.
        ReplaceFileCorruptionHandler<Preferences> handler = new ReplaceFileCorruptionHandler<Preferences>((kotlin.jvm.functions.Function1) new Function1Dispatcher(3));
        tvChannelPrefs = PreferenceDataStoreBridge.preferencesDataStore("tv_channel_prefs", handler, 12);
    }
}
