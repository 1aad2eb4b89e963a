/*
 * Defines the type strings that FormFieldType.fromString and FormFieldRequest.type map to and
 * from.
 */
@file:JvmName("FormFieldKt")

package ro.calmero.android.data_sdk.user.formfield.domain

const val FORM_FIELD_TYPE_ADDRESS = "address"
const val FORM_FIELD_TYPE_COMPANY = "company"
