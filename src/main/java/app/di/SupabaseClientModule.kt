package app.di

import com.sysalin.tv.domain.model.ServerConfiguration
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.github.jan.supabase.SupabaseClient
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SupabaseClientModule {
    /** One client for the app, built for the server configuration ServiceModule provides. */
    @Provides
    @Singleton
    fun provideSupabaseClient(configuration: ServerConfiguration): SupabaseClient =
        SupabaseClientFactory(configuration).create()
}
