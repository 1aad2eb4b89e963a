/*
 * Groups the four base URL strings that DataSdkConfig carries.
 */
package ro.calmero.android.data_sdk

data class DataSdkBaseUrls(
    val mapi: String,
    val sapi: String,
    val customerInbox: String,
    val push: String,
)
