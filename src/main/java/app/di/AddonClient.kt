/*
 * Dagger qualifier that marks the OkHttpClient AddonApiModule injects.
 */
package app.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AddonClient
