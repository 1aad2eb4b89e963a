/*
 * Serves the address data-source contract from Room tables, and gates each cached read on a
 * CacheValidator so that stale data surfaces as an error instead of as rows. Writes go through the
 * three DAOs and refresh the matching validator, while clearCache marks all three validators
 * dirty. Reads check their validator when they run. Calls that only make sense against a server
 * throw IllegalStateException as soon as they are called.
 */
package ro.calmero.android.cleancode.user_v2._address.data.source.local

import io.reactivex.Completable
import io.reactivex.Single

import java.io.IOException

import ro.calmero.android.cleancode._common.cache.CacheValidator
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.cleancode.user_v2._address.data.model.AddressField
import ro.calmero.android.cleancode.user_v2._address.data.model.response.EditAddressResponse
import ro.calmero.android.cleancode.user_v2._address.data.model.response.EmagPayResponse
import ro.calmero.android.cleancode.user_v2._address.data.model.response.GetAllAddressesResponse
import ro.calmero.android.cleancode.user_v2._address.data.source.UserAddressDataSource
import ro.calmero.android.cleancode.user_v2.data.source.local.EmagPayDao
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.holders.CompanyDetails
import ro.calmero.android.holders.EmagPay

class UserAddressLocalDataSource(
    private val dao: UserAddressDao,
    private val emagPayDao: EmagPayDao,
    private val formFieldDao: FormFieldDao,
    private val cacheValidator: CacheValidator,
    private val emagPayCacheValidator: CacheValidator,
    private val formFieldsCacheValidator: CacheValidator
) : UserAddressDataSource {

    companion object {
        const val firebaseCacheLimitKey = "cache_duration_saved_addresses"
        const val cachedTimestampKey = "user_addresses_cache"

        const val emagPayFirebaseCacheLimitKey = "cache_duration_emag_pay"
        const val emagPayCachedTimestampKey = "emag_pay_cache"

        const val formFieldsCachedTimestampKey = "form_fields_cache"
        const val formFieldsCacheLimitKey = 12
    }

    /**
     * The insert runs synchronously when add is called, not on subscribe; the Single only replays
     * the response built from the given address.
     */
    override fun add(address: Address): Single<EditAddressResponse> {
        val response = EditAddressResponse.fromAddress(address)
        val resSingle = Single.just(response)
        dao.insert(address)
        return resSingle
    }

    override fun getAll(): Single<GetAllAddressesResponse> {
        val singleResult = dao.selectAll()
        return singleResult.map {
            // Validity is checked when the query emits rather than when getAll is called, and an
            // invalid cache turns the result into an IllegalStateException error.
            if (cacheValidator.isValid()) {
                GetAllAddressesResponse(it)
            } else {
                throw IllegalStateException("Cache is not valid")
            }
        }
    }

    override fun addAll(addresses: List<Address>): Completable =
        if (dao.insert(addresses).isNotEmpty() || addresses.isEmpty()) {
            cacheValidator.refresh()
            Completable.complete()
        } else {
            Completable.error(IOException("Data not inserted correctly"))
        }

    override fun update(address: Address): Single<EditAddressResponse> {
        val response = EditAddressResponse.fromAddress(address)
        val resSingle = Single.just(response)
        dao.update(address)
        return resSingle
    }

    override fun delete(address: Address): Completable {
        val resSingle = Completable.complete()
        dao.delete(address)
        return resSingle
    }

    /**
     * A local copy cannot validate an address, so this throws at call time instead of returning an
     * erroring Single.
     */
    override fun validate(address: Address): Single<EditAddressResponse> {
        throw IllegalStateException("Not available on local")
    }

    /**
     * The form-field rows are not deleted here, only their validator is marked dirty, so
     * getFormFields returns GenericError until addFormFields refreshes it.
     */
    override fun clearCache() {
        cacheValidator.dirty()
        dao.deleteAll()
        emagPayCacheValidator.dirty()
        emagPayDao.deleteAll()
        formFieldsCacheValidator.dirty()
    }

    override fun getEmagPayInformation(): Single<EmagPayResponse> =
        emagPayDao.selectFirst().map {
            if (emagPayCacheValidator.isValid()) {
                EmagPayResponse(it)
            } else {
                throw IllegalStateException("Cache is not valid")
            }
        }

    override fun setEmagPayInformation(emagPay: EmagPay) {
        // Marking the cache dirty first means a delete or insert that throws leaves it invalid;
        // refresh runs only after the new row is stored.
        emagPayCacheValidator.dirty()
        emagPayDao.deleteAll()
        emagPayDao.insert(emagPay)
        emagPayCacheValidator.refresh()
    }

    override fun clearEmagPayInformation(): Completable =
        Completable.defer {
            emagPayCacheValidator.dirty()
            emagPayDao.deleteAll()
            Completable.complete()
        }

    override suspend fun getUserAddresses(): ApiResult<ApiResponse<List<Address>>> {
        throw IllegalStateException("Not available on local")
    }

    override suspend fun getUserCompanyAddresses(): ApiResult<ApiResponse<List<CompanyDetails>>> {
        throw IllegalStateException("Not available on local")
    }

    override suspend fun getFormFields(): ApiResult<ApiResponse<List<AddressField>>> =
        if (formFieldsCacheValidator.isValid())
            ApiResult.Success(
                ApiResponse(formFieldDao.getAll())
            )
        else
            ApiResult.GenericError()

    override suspend fun addFormFields(formFields: List<AddressField>) {
        // Here the refresh happens before the insert, the reverse of the order in
        // setEmagPayInformation.
        formFieldsCacheValidator.refresh()
        formFieldDao.insert(formFields)
    }

    override suspend fun getLocalitiesByZipCode(zipCode: String): ApiResult<ApiResponse<List<Locality>>> {
        throw IllegalStateException("Not available on local")
    }
}
