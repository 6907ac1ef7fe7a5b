package app.data;

import kotlin.reflect.KProperty;

import app.coroutines.Function1Dispatcher;
import app.coroutines.LogStrings;
import app.preferences.DataStoreDelegates;

import app.corruption.ProducerSupplier;

import app.datastore.DataStoreHandle;

public abstract class TvChannelPreferences {
    /**
     * Reflective metadata for the tvChannelDataStore property, declared as
     * getTvChannelDataStore(Context).
     */
    public static final KProperty[] PROPERTIES = {LogStrings.property1(TvChannelPreferences.class, "tvChannelDataStore", "getTvChannelDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)};
    public static final DataStoreHandle tvChannelPrefs;

    static {
        Function1Dispatcher producer = new Function1Dispatcher(3);
        ProducerSupplier handler = new ProducerSupplier(producer);
        // Built once at class load. "tv_channel_prefs" is the name this preferences store is
        // created under.
        tvChannelPrefs = DataStoreDelegates.preferencesDataStore("tv_channel_prefs", handler, 12);
    }
}
