/*
 * Declares the address operations that UserAddressRepository both implements and holds twice, once
 * as a local and once as a remote source. The older calls return RxJava Single or Completable
 * streams, which do their work only when subscribed. The address, company, form-field and locality
 * lookups are suspend functions returning ApiResult. Add, update and validate all share the
 * EditAddressResponse result type.
 */
package ro.calmero.android.cleancode.user_v2._address.data.source

import io.reactivex.Completable
import io.reactivex.Single

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.cleancode.user_v2._address.data.model.AddressField
import ro.calmero.android.cleancode.user_v2._address.data.model.response.EditAddressResponse
import ro.calmero.android.cleancode.user_v2._address.data.model.response.EmagPayResponse
import ro.calmero.android.cleancode.user_v2._address.data.model.response.GetAllAddressesResponse
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.holders.CompanyDetails
import ro.calmero.android.holders.EmagPay

interface UserAddressDataSource {

	fun add(address: Address): Single<EditAddressResponse>

	fun getAll(): Single<GetAllAddressesResponse>

	fun addAll(addresses: List<Address>): Completable

	fun update(address: Address): Single<EditAddressResponse>

	fun delete(address: Address): Completable

	fun validate(address: Address): Single<EditAddressResponse>

	fun clearCache()

	// region EMAG PAY
	fun getEmagPayInformation(): Single<EmagPayResponse>

	/**
	 * Returns no Rx type, unlike the other two EmagPay calls, so calling it needs no subscription.
	 */
	fun setEmagPayInformation(emagPay: EmagPay)

	fun clearEmagPayInformation(): Completable
	// endregion

	suspend fun getUserAddresses(): ApiResult<ApiResponse<List<Address>>>
	suspend fun getUserCompanyAddresses(): ApiResult<ApiResponse<List<CompanyDetails>>>

	suspend fun getFormFields(): ApiResult<ApiResponse<List<AddressField>>>

	suspend fun addFormFields(formFields: List<AddressField>)

	suspend fun getLocalitiesByZipCode(zipCode: String) : ApiResult<ApiResponse<List<Locality>>>
}
