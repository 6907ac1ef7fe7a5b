/*
 * Exposes the Auth plugin of the single Supabase client for injection, so callers need not hold
 * the client itself.
 */
package app.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.auth.auth
import javax.inject.Singleton

/**
 * Installed in SingletonComponent, so the Auth shares the lifetime of the one client it comes
 * from.
 */
@Module
@InstallIn(SingletonComponent::class)
object SupabaseAuthModule {
    /** The Auth plugin that SupabaseClientFactory installs in the client. */
    @Provides
    @Singleton
    fun provideSupabaseAuth(client: SupabaseClient): Auth = client.auth
}
