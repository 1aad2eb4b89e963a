package ro.calmero.android.cleancode.microsite.data.source

import io.reactivex.Single
import ro.calmero.android.cleancode._common.extensions.mapToDataSourceResponse
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.microsite.data.model.response.GetMicrositeCategoriesResponse
import ro.calmero.android.cleancode.microsite.data.model.response.GetMicrositeSectionsResponse
import ro.calmero.android.cleancode.network.ApiService

class MicrositeRemoteDataSource(private val apiService: ApiService) : MicrositeDataSource {

    override fun getMicrositeSections(campaignId: Int, referer: String?, ref: String?): Single<DataSourceResponse<GetMicrositeSectionsResponse>> {
        return apiService.getMicrositeSections(campaignId, referer, ref).mapToDataSourceResponse()
    }

    override fun getMicrositeCategories(campaignId: Int, referer: String?, sectionId: Int): Single<DataSourceResponse<GetMicrositeCategoriesResponse>> {
        return apiService.getMicrositeCategories(campaignId, referer, sectionId).mapToDataSourceResponse()
    }

    companion object {
        @Volatile
        private var instance: MicrositeDataSource? = null

        /**
         * Double-checked locking: the volatile read skips the lock once set, and the second check
         * inside synchronized stops two threads from both creating one.
         */
        fun getInstance(apiService: ApiService): MicrositeDataSource {
            return instance ?: synchronized(this) {
                // The first caller's ApiService is kept for good; later calls ignore the one they
                // pass.
                instance ?: MicrositeRemoteDataSource(apiService).also { instance = it }
            }
        }
    }
}
