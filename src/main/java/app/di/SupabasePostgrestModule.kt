/*
 * Exposes the Postgrest plugin of the single Supabase client, so repositories can inject database
 * access without holding the client.
 */
package app.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.postgrest.postgrest
import javax.inject.Singleton

/**
 * Installed in SingletonComponent, so the Postgrest shares the lifetime of the one client it comes
 * from.
 */
@Module
@InstallIn(SingletonComponent::class)
object SupabasePostgrestModule {
    /** The Postgrest plugin that SupabaseClientFactory installs in the client. */
    @Provides
    @Singleton
    fun providePostgrest(client: SupabaseClient): Postgrest = client.postgrest
}
