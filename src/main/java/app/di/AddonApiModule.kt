package app.di

import com.squareup.moshi.Moshi
import com.sysalin.tv.data.remote.api.AddonApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import javax.inject.Singleton

/** The addon API; every call passes a full URL, so the base URL is only a placeholder. */
@Module
@InstallIn(SingletonComponent::class)
object AddonApiModule {
    @Provides
    @Singleton
    fun provideAddonApi(@AddonClient okHttpClient: OkHttpClient, moshi: Moshi): AddonApi =
        Retrofit.Builder()
            .baseUrl("https://localhost/")
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(AddonApi::class.java)
}
