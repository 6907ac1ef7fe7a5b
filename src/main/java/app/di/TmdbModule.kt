/*
 * Builds the TMDB Retrofit service once per process, using the unqualified OkHttpClient, the
 * shared Moshi for JSON, and a base URL taken from settings.
 */
package app.di

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import com.sysalin.tv.data.local.TmdbSettingsDataStore
import com.sysalin.tv.data.remote.api.TmdbApi
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import javax.inject.Singleton

/** The TMDB retrofit service, on the base URL the settings give (TMDB's own unless set). */
@Module
@InstallIn(SingletonComponent::class)
object TmdbModule {
    /**
     * The base URL is read only when Hilt first creates this singleton, so a URL changed later in
     * settings reaches TmdbApi only once the graph is rebuilt. Retrofit's baseUrl throws
     * IllegalArgumentException unless the URL ends in "/".
     */
    @Provides
    @Singleton
    fun provideTmdbApi(@ApplicationContext context: Context, okHttpClient: OkHttpClient, moshi: Moshi): TmdbApi =
        Retrofit.Builder()
            .baseUrl(TmdbSettingsDataStore.baseUrl(context))
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(TmdbApi::class.java)
}
