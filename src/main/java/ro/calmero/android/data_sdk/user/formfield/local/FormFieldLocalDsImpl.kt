/*
 * Backs the form field cache with the Room DAO and two cache guards, one for the address group and
 * one for the company group. A read takes the guard, TTL and type string from the request subtype
 * and returns stored rows only while that guard is valid; otherwise it fails with
 * InvalidCacheException. A write replaces the rows of a type and then refreshes the matching
 * guard. Cleanup empties the whole table and invalidates both guards.
 */
package ro.calmero.android.data_sdk.user.formfield.local

import ro.calmero.android.data_sdk._common.CacheGuard
import ro.calmero.android.data_sdk._common.InvalidCacheException
import ro.calmero.android.data_sdk.user.formfield.domain.FormField
import ro.calmero.android.data_sdk.user.formfield.domain.FormFieldRequest
import ro.calmero.android.data_sdk.user.formfield.domain.GetAddressFormFieldsRequest
import ro.calmero.android.data_sdk.user.formfield.domain.GetCompanyFormFieldsRequest
import ro.calmero.android.data_sdk.user.formfield.domain.toLocal
import ro.calmero.android.data_sdk.user.formfield.local.data.FormFieldLocalEntity

internal class FormFieldLocalDsImpl(
	private val formfieldDao: FormFieldDao,
	private val formfieldAddressCacheGuard: CacheGuard,
	private val formfieldCompanyCacheGuard: CacheGuard,
) : FormFieldLocalDS {
	
	companion object {
		const val FORMFIELD_ADDRESS_CACHE_KEY = "FormFieldLocalDsImpl_FORMFIELD_ADDRESS_CACHE_KEY"
		const val FORMFIELD_COMPANY_CACHE_KEY = "FormFieldLocalDsImpl_FORMFIELD_COMPANY_CACHE_KEY"
	}
	
	override suspend fun cleanup() {
		formfieldDao.deleteAll()
		formfieldAddressCacheGuard.invalidate()
		formfieldCompanyCacheGuard.invalidate()
	}
	
	override suspend fun getFormFields(request: FormFieldRequest): Result<List<FormFieldLocalEntity>> {
		val (cacheGuard, ttl, type) = when (request) {
			is GetAddressFormFieldsRequest -> Triple(formfieldAddressCacheGuard, request.ttl, "address")
			is GetCompanyFormFieldsRequest -> Triple(formfieldCompanyCacheGuard, request.ttl, "company")
		}
		
		// Database errors are wrapped in Result.failure rather than thrown to the caller.
		return if (cacheGuard.isValid(ttl)) {
			try {
				Result.success(formfieldDao.getAllFormFields(type))
			} catch (e: Throwable) {
				Result.failure(e)
			}
		} else {
			Result.failure(exception = InvalidCacheException())
		}
	}
	
	override suspend fun setFormFields(formfields: List<FormField>, type: String) {
		formfieldDao.setAllFormFields(formfields.map { it.toLocal() }, type)
		// Any type other than "address" refreshes the company guard.
		if (type == "address") {
			formfieldAddressCacheGuard.refresh()
		} else {
			formfieldCompanyCacheGuard.refresh()
		}
	}
}
