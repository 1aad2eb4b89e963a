/*
 * Combines a local and a remote UserAddressDataSource and implements that same interface. Add,
 * update and delete go to the remote source first, and only after the remote call succeeds is the
 * matching local method called with the same argument. Reads of all addresses, EmagPay data and
 * form fields try the local source first, fall back to the remote one, and pass remote results to
 * the local source. Validation and the remaining lookups are remote only, while cache clearing and
 * bulk adds are local only.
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
import ro.calmero.android.core.network.succeeded
import ro.calmero.android.holders.CompanyDetails
import ro.calmero.android.holders.EmagPay

@Deprecated(message = "Use DataSDK layer")
class UserAddressRepository(
	private val localDs: UserAddressDataSource,
	private val remoteDs: UserAddressDataSource,
) : UserAddressDataSource {

	override fun add(address: Address): Single<EditAddressResponse> = remoteDs.add(address).doOnSuccess { localDs.add(address) }

	/**
	 * Only a local error triggers the remote fetch, not an empty result. The remote list is then
	 * passed to localDs.addAll.
	 */
	override fun getAll(): Single<GetAllAddressesResponse> = localDs.getAll().onErrorResumeNext { remoteDs.getAll().doOnSuccess { localDs.addAll(it.data) } }

	override fun addAll(addresses: List<Address>): Completable = localDs.addAll(addresses)

	override fun update(address: Address): Single<EditAddressResponse> = remoteDs.update(address).doOnSuccess { localDs.update(address) }

	/**
	 * Uses doOnComplete because delete yields a Completable; if the remote delete fails,
	 * localDs.delete is not called.
	 */
	override fun delete(address: Address): Completable = remoteDs.delete(address).doOnComplete { localDs.delete(address) }

	override fun validate(address: Address): Single<EditAddressResponse> = remoteDs.validate(address)

	override fun clearCache() = localDs.clearCache()

	override fun getEmagPayInformation(): Single<EmagPayResponse> {
		// The remote EmagPay value is handed to localDs.setEmagPayInformation only after the local
		// lookup emits an error.
		return localDs.getEmagPayInformation().onErrorResumeNext {
			remoteDs.getEmagPayInformation().doOnSuccess {
				localDs.setEmagPayInformation(it.data)
			}
		}
	}

	override fun setEmagPayInformation(emagPay: EmagPay) = localDs.setEmagPayInformation(emagPay)

	override fun clearEmagPayInformation(): Completable = localDs.clearEmagPayInformation()

	override suspend fun getUserAddresses(): ApiResult<ApiResponse<List<Address>>> = remoteDs.getUserAddresses()

	override suspend fun getUserCompanyAddresses(): ApiResult<ApiResponse<List<CompanyDetails>>> = remoteDs.getUserCompanyAddresses()

	/**
	 * If the local source returns Success with a null or empty list, the call falls through to the
	 * remote source. If it returns Success with two fields, those two are returned without
	 * contacting the remote source.
	 */
	override suspend fun getFormFields(): ApiResult<ApiResponse<List<AddressField>>> {
		val localState = localDs.getFormFields()
		if (localState is ApiResult.Success) {
			if (!localState.data.data.isNullOrEmpty()) {
				return localState
			}
		}
		val remoteState = remoteDs.getFormFields()
		// A null remote list is stored as an empty list. A failed remote result is returned
		// unchanged and leaves the local source untouched.
		if (remoteState.succeeded && remoteState is ApiResult.Success) {
			localDs.addFormFields(remoteState.data.data ?: emptyList())
		}
		return remoteState
	}

	override suspend fun addFormFields(formFields: List<AddressField>) = localDs.addFormFields(formFields)

	override suspend fun getLocalitiesByZipCode(zipCode: String): ApiResult<ApiResponse<List<Locality>>> = remoteDs.getLocalitiesByZipCode(zipCode)
}
