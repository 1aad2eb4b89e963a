/*
 * Wraps the base URLs, built directly or through Builder.
 */
package ro.calmero.android.data_sdk

data class DataSdkConfig(
    val baseUrls: DataSdkBaseUrls
) {
    class Builder {
        private var baseUrls: DataSdkBaseUrls? = null

        fun baseUrls(lambda: () -> DataSdkBaseUrls) = apply { baseUrls = lambda() }

        /**
         * Throws NullPointerException if baseUrls was never called.
         */
        fun build() = DataSdkConfig(baseUrls = baseUrls!!)
    }
}
