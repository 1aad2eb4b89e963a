/*
 * Request for company form fields; because ttl is declared here, it takes part in equals and
 * copy().
 */
package ro.calmero.android.data_sdk.user.formfield.domain

import ro.calmero.android.data_sdk._common.TTL

data class GetCompanyFormFieldsRequest(override val ttl: TTL = TTL.Infinite) : FormFieldRequest(ttl)
