/*
 * Runs the lambda on a new Builder, then builds the config.
 */
@file:JvmName("DataSdkConfigKt")

package ro.calmero.android.data_sdk

fun dataSdkConfig(lambda: DataSdkConfig.Builder.() -> Unit) = DataSdkConfig.Builder().apply(lambda).build()
