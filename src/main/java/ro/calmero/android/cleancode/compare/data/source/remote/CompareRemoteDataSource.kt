/*
 * Implements CompareDataSource over the network. A lazily built singleton holds a Retrofit
 * CompareApiService created from the shared ApiServiceBuilder. Each request joins the keys into
 * one string and adds fixed field parameters. The call runs inside makeApiCall, which turns the
 * response into the returned ApiResult.
 */
package ro.calmero.android.cleancode.compare.data.source.remote

import kotlin.collections.joinToString

import ro.calmero.android.cleancode._common.network.makeApiCall
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.compare.data.model.CompareResponse
import ro.calmero.android.cleancode.compare.data.source.CompareDataSource
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.ApiServiceBuilder

class CompareRemoteDataSource private constructor(
    private val apiService: CompareApiService
) : CompareDataSource {
    companion object {
        @Volatile
        private var INSTANCE: CompareRemoteDataSource? = null
        @JvmStatic
        fun getInstance(): CompareRemoteDataSource {
            // Uses the same double-checked locking as the repository, so the Retrofit service is
            // created only once, inside the lock.
            return INSTANCE
                ?: synchronized(this) {
                    INSTANCE
                        ?: CompareRemoteDataSource(
                            ApiServiceBuilder.getInstance()
                                .create(CompareApiService::class.java)
                        ).also { INSTANCE = it }
                }
        }
    }

    override suspend fun getCompareProducts(
        pnks: List<String>
    ): ApiResult<ApiResponse<CompareResponse>> =
        makeApiCall {
                // Fixed query parameters, each sent with the value "1", for the image, flags,
                // offer and feedback fields. They are the same on every request.
                val queryParams = mapOf(
                    "fields[image][resized_images]" to "1",
                    "fields[flags]" to "1",
                    "fields[offer]" to "1",
                    "fields[feedback]" to "1"
                )

                // Keys are comma-joined into a single path segment, so ["a", "b"] becomes
                // /products/compare/a,b, and an empty list gives an empty segment.
                apiService.getCompareProducts(pnks.joinToString(","), queryParams)


        }
}
