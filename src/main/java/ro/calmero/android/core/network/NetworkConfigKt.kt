/*
 * Builds a NetworkConfig by running the given block on a fresh Builder.
 */
@file:JvmName("NetworkConfigKt")

package ro.calmero.android.core.network

fun networkConfig(lambda: NetworkConfig.Builder.() -> Unit): NetworkConfig {
    return NetworkConfig.Builder().apply(lambda).build()
}
