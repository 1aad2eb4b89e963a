package ro.calmero.android.core.network

import ro.calmero.android.core.network.internal.ApiServiceBuilderImpl

interface ApiServiceBuilder {

    /**
     * Constructs api service
     * @param service      api class
     * @param overrideUrl  host url
     * @param timeoutsHolder timeouts holder
     * @param T            api class
     * @return an instance of the api
     */
    fun <T : Any> create(
        service: Class<T>,
        overrideUrl: String? = null,
        timeoutsHolder: TimeoutsHolder? = null
    ): T

    companion object {
        /**
         * Every call delegates to the implementation's shared instance.
         */
        fun getInstance(): ApiServiceBuilder = ApiServiceBuilderImpl.instance

        /**
         * The same shared instance, for the callers that read it as a property.
         */
        @get:JvmName("instanceOf")
        val instance: ApiServiceBuilder
            get() = getInstance()
    }
}
