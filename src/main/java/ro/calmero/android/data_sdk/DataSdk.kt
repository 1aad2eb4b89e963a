/*
 * Holds the process-wide config; reading it before init throws
 * UninitializedPropertyAccessException.
 */
package ro.calmero.android.data_sdk

object DataSdk {

    internal lateinit var config: DataSdkConfig

    fun init(newConfig: DataSdkConfig) {
        config = newConfig
    }
}
