// Hands on to ktor's private HttpClientConfig.pluginConfigurations, which app.coroutines.SwitchLambda kind 26 (the
// plugin installer HttpClientConfig.install keeps) reads; reached by reflection, looked up once by name.
@file:Suppress("UNCHECKED_CAST")
@file:JvmName("HttpClientConfigBridge")

package io.ktor.client.bridge

import io.ktor.client.HttpClientConfig
import io.ktor.util.AttributeKey

private val pluginConfigurationsField by lazy {
    HttpClientConfig::class.java.getDeclaredField("pluginConfigurations").apply { isAccessible = true }
}

val HttpClientConfig<*>.pluginConfigurations: Map<AttributeKey<*>, (Any) -> Unit>
    get() = pluginConfigurationsField.get(this) as Map<AttributeKey<*>, (Any) -> Unit>
