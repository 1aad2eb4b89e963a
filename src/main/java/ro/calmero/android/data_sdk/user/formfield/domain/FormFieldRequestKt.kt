/*
 * Derives the type string for a request; no else branch is needed because FormFieldRequest is
 * sealed, so each new subclass must be added here.
 */
@file:JvmName("FormFieldRequestKt")

package ro.calmero.android.data_sdk.user.formfield.domain

val FormFieldRequest.type: String
    get() = when (this) {
        is GetAddressFormFieldsRequest -> FORM_FIELD_TYPE_ADDRESS
        is GetCompanyFormFieldsRequest -> FORM_FIELD_TYPE_COMPANY
    }
