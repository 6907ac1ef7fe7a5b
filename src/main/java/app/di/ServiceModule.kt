/*
 * Builds the app-wide singletons for PrivaVia sync, the backend server configuration, and the HTTP
 * and Retrofit clients. PrivaVia requests run from the configuration through a rate-limited
 * client, SyncMutexOwner and the API client to LibraryOrderStore. Playback sync, the syncer and
 * the list repository all share that LibraryOrderStore. The credential store keeps following the
 * active profile through a background collection that starts when the store is first built. The
 * unqualified OkHttpClient is the base for Retrofit, the addon client and the GitHub client, and
 * two providers read the server_configuration preferences independently.
 */
package app.di

import android.content.Context
import app.locale.AppLocale
import app.privavia.ListMembershipRepository
import app.privavia.LibraryOrderStore
import app.privavia.PlaybackSync
import app.privavia.PrivaViaSyncer
import app.privavia.PrivaViaApiClient
import app.privavia.PrivaViaClient
import app.privavia.PrivaViaConfiguration
import app.privavia.PrivaViaCredentialStore
import app.privavia.PrivaViaPersistence
import app.privavia.RateLimitedClient
import app.privavia.SnapshotRepository
import app.privavia.SyncMutexOwner
import app.network.DnsResolver
import app.profile2.ProfileRepository
import app.profile2.SessionCallbacks
import com.sysalin.tv.data.local.ConfigurationStore
import com.sysalin.tv.data.local.ProfileDataStore
import com.sysalin.tv.data.remote.api.GitHubReleaseApi
import com.sysalin.tv.data.remote.api.SupportersApi
import com.sysalin.tv.data.remote.api.UniqueContributionsApi
import com.sysalin.tv.domain.model.ServerCapabilities
import com.sysalin.tv.domain.model.ServerConfiguration
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.storage.Storage
import io.github.jan.supabase.storage.storage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.internal.tls.OkHostnameVerifier
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.File
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager

@Module
@InstallIn(SingletonComponent::class)
abstract class ServiceModule {

    companion object {
        @Provides
        @Singleton
        fun providePrivaViaConfiguration(@ApplicationContext context: Context): PrivaViaConfiguration {
            // A custom PrivaVia address (server_configuration's privavia_url) points the client at another server.
            val baseUrl = context.getSharedPreferences("server_configuration", Context.MODE_PRIVATE).getString("privavia_url", null)
            // A null, empty or whitespace-only value keeps the default configuration; any other
            // string becomes the base URL exactly as stored, without trimming.
            return if (baseUrl.isNullOrBlank()) PrivaViaConfiguration() else PrivaViaConfiguration(baseUrl = baseUrl)
        }
        /**
         * The store is returned at once, while the profile collection runs later on the default
         * dispatcher, so the first emitted id may be applied after callers already hold the store.
         */
        @Provides @Singleton fun provideStore(persistence: PrivaViaPersistence, profileDataStore: ProfileDataStore): PrivaViaCredentialStore {
            val store = PrivaViaCredentialStore(persistence)
            // Nothing keeps this scope after the method returns, so the collection ends only if
            // the flow completes or fails.
            val scope = CoroutineScope(SupervisorJob())
            scope.launch { profileDataStore.activeProfileId.collect(SelectProfileCollector(store)) }
            return store
        }

        @Provides @Singleton fun provideHttpClient(configuration: PrivaViaConfiguration): RateLimitedClient {
            // This is a separate client, not the default one built below, so PrivaVia calls get
            // neither its DNS resolver nor its interceptors; a call may take 15 s to connect, 30 s
            // between reads and 45 s in total.
            val client = OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).callTimeout(45, TimeUnit.SECONDS).build()
            return RateLimitedClient(PrivaViaClient(client, configuration))
        }
        /**
         * SyncMutexOwner and the API client receive the same credential store instance that the
         * profile collector updates, so both see its current scope.
         */
        @Provides @Singleton fun provideAuth(http: RateLimitedClient, configuration: PrivaViaConfiguration, store: PrivaViaCredentialStore) = SyncMutexOwner(http, configuration, store)
        @Provides @Singleton fun provideApi(http: RateLimitedClient, auth: SyncMutexOwner, store: PrivaViaCredentialStore) = PrivaViaApiClient(http, auth, store)
        /**
         * LibraryOrderStore and ListMembershipRepository each get their own new SupervisorJob
         * scope plus the ProfileRepository's active-profile flow, so a failed child does not
         * cancel its siblings.
         */
        @Provides @Singleton fun provideSync(storage: SnapshotRepository, auth: PrivaViaCredentialStore, api: PrivaViaApiClient, profiles: ProfileRepository) = LibraryOrderStore(storage, auth, api, profiles.activeProfileId, CoroutineScope(SupervisorJob()))
        @Provides @Singleton fun providePlaybackSync(api: PrivaViaApiClient, sync: LibraryOrderStore) = PlaybackSync(api, sync)
        @Provides @Singleton fun provideSyncer(api: PrivaViaApiClient, sync: LibraryOrderStore) = PrivaViaSyncer(api, sync)
        @Provides @Singleton fun provideRepository(api: PrivaViaApiClient, sync: LibraryOrderStore, auth: PrivaViaCredentialStore, profiles: ProfileRepository) = ListMembershipRepository(api, sync, auth, profiles.activeProfileId, CoroutineScope(SupervisorJob()))

        /**
         * Exposes the singleton credential store as one element of the injected
         * Set<SessionCallbacks>, so anything that iterates that set reaches the store.
         */
        @Provides
        @Singleton
        @IntoSet
        fun provideProfileStore(store: PrivaViaCredentialStore): SessionCallbacks = store
        @Provides
        @Singleton
        fun loadServerConfiguration(configurationStore: ConfigurationStore): ServerConfiguration {
            // This reads the same server_configuration file as providePrivaViaConfiguration,
            // through the context that ConfigurationStore holds.
            val preferences = configurationStore.context.getSharedPreferences("server_configuration", Context.MODE_PRIVATE)
            // Custom settings apply only when custom_enabled is true; otherwise every key below is
            // ignored.
            if (!preferences.getBoolean("custom_enabled", false)) {
                return ConfigurationStore.defaultConfiguration()
            }

            val backendUrl = preferences.getString("backend_url", null)?.trim().orEmpty()
            val publishableKey = preferences.getString("publishable_key", null)?.trim().orEmpty()
            val emailPassword = preferences.getBoolean("email_password_auth", false)
            val tvLogin = preferences.getBoolean("tv_login", false)

            // Falls back to the default when, after trimming, the URL or the key is blank, or when
            // neither sign-in method is on; for example, a URL and key with both flags false still
            // yield the default.
            if (backendUrl.isBlank() || publishableKey.isBlank() || (!emailPassword && !tvLogin)) {
                return ConfigurationStore.defaultConfiguration()
            }

            // Only trailing slashes are stripped, so a URL stored with two trailing slashes loses
            // both, and each derived path gets exactly one slash before tv-login, link or storage.
            val normalizedBackendUrl = backendUrl.trimEnd('/')
            // Unlike the checked fields, discovery_url is passed untrimmed and may be null.
            return ServerConfiguration(
                backendUrl = normalizedBackendUrl,
                publishableKey = publishableKey,
                capabilities = ServerCapabilities(
                    emailPasswordAuth = emailPassword,
                    tvLogin = tvLogin,
                ),
                isCustom = true,
                discoveryUrl = preferences.getString("discovery_url", null),
                tvLoginFunctionUrl = "$normalizedBackendUrl/tv-login",
                tvLoginWebUrl = "$normalizedBackendUrl/link",
                avatarBaseUrl = "$normalizedBackendUrl/storage/v1/object/public/avatars"
            )
        }

        @Provides
        @Singleton
        @AddonClient
        fun provideAddonHttpClient(@ApplicationContext context: Context, baseClient: OkHttpClient): OkHttpClient {
            // Addon requests check the certificate and the host name as the platform does.
            val trustManager = AddonTrustManager()
            // The SSLContext and OkHttp are given the same trust manager instance, so the socket
            // factory and OkHttp's certificate handling use one source.
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())

            return baseClient.newBuilder()
                .cache(Cache(File(context.cacheDir, "addon_http_cache"), 50L * 1024L * 1024L))
                .sslSocketFactory(sslContext.socketFactory, trustManager)
                .hostnameVerifier(OkHostnameVerifier)
                .build()
        }

        /**
         * This is the unqualified client that Retrofit, the addon client and the GitHub client
         * build on; no overall call timeout is set, so only the 30 s connect and 60 s read limits
         * apply.
         */
        @Provides
        @Singleton
        fun provideDefaultOkHttpClient(): OkHttpClient {
            return OkHttpClient.Builder()
                .dns(DnsResolver())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(UserAgentInterceptor())
                .addInterceptor(HttpLoggingInterceptor().apply {
                    // At Level.NONE the logging interceptor writes nothing.
                    level = HttpLoggingInterceptor.Level.NONE
                })
                .build()
        }

        @Provides
        @Singleton
        fun provideStorage(client: SupabaseClient): Storage {
            return client.storage
        }

        @Provides
        @Singleton
        fun provideSupportersApi(retrofit: Retrofit): SupportersApi {
            return retrofit.create(SupportersApi::class.java)
        }

        /**
         * The unqualified Retrofit is shared by SupportersApi and UniqueContributionsApi, and it
         * sends requests through the default client with Moshi for bodies.
         */
        @Provides
        @Singleton
        fun provideRetrofit(
            okHttpClient: OkHttpClient,
            moshi: Moshi,
        ): Retrofit {
            return Retrofit.Builder()
                .baseUrl(AppLocale.baseUrlOrDefault("https://app.example/", "https://app.example/"))
                .client(okHttpClient)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
        }

        @Provides
        @Singleton
        fun provideUniqueContributionsApi(retrofit: Retrofit): UniqueContributionsApi {
            return retrofit.create(UniqueContributionsApi::class.java)
        }

        @Provides
        @Singleton
        @LocalClient
        fun provideLocalRetrofit(
            @LocalClient okHttpClient: OkHttpClient,
            moshi: Moshi,
        ): Retrofit {
            return Retrofit.Builder()
                .baseUrl(AppLocale.baseUrlOrDefault("", "https://localhost/"))
                .client(okHttpClient)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
        }

        /**
         * Returns the very same default client instance, so GitHub calls share its connection
         * pool, interceptors and timeouts under a separate qualifier.
         */
        @Provides
        @Singleton
        @GitHubClient
        fun provideGitHubHttpClient(baseClient: OkHttpClient): OkHttpClient = baseClient

        /**
         * Builds its own Retrofit rather than reusing the unqualified one, and reads the release
         * base URL once, when the singleton is created.
         */
        @Provides
        @Singleton
        fun provideGitHubReleaseApi(
            @ApplicationContext context: Context,
            @GitHubClient okHttpClient: OkHttpClient,
            moshi: Moshi,
        ): GitHubReleaseApi {
            // A stored base_url must be an absolute URL whose path ends in a slash; otherwise
            // Retrofit's baseUrl throws IllegalArgumentException and the API cannot be built.
            return Retrofit.Builder()
                // A custom release source ("releases" preferences' base_url, which no page sets) points it at another server.
                .baseUrl(context.getSharedPreferences("releases", Context.MODE_PRIVATE).getString("base_url", null)
                    ?: "https://releases.example/release_path_placeholder/")
                .client(okHttpClient)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
                .create(GitHubReleaseApi::class.java)
        }
    }
}
