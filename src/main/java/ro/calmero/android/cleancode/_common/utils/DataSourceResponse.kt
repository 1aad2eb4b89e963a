/*
 * Pairs loaded data with whether it came from remote, local or in-memory storage.
 */
package ro.calmero.android.cleancode._common.utils

data class DataSourceResponse<T>(
    val data: T,
    val dataSourceType: DataSourceType
) {
    enum class DataSourceType {
        REMOTE,
        LOCAL,
        IN_MEMORY
    }
}
