/*
 * Base of the form-field requests; the TTL defaults to TTL.Infinite, and being sealed keeps when
 * over subclasses exhaustive.
 */
package ro.calmero.android.data_sdk.user.formfield.domain

import ro.calmero.android.data_sdk._common.DataRequest
import ro.calmero.android.data_sdk._common.TTL

sealed class FormFieldRequest(ttl: TTL = TTL.Infinite) : DataRequest(ttl)
