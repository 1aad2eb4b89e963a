/*
 * Models a company record as Gson reads it from JSON, with nested bank, address and group tax
 * entities. Every field has a default, so a missing key leaves the field null, false or -1. The
 * object is later flattened into form fields by requestFields, which skips many of these default
 * values.
 */
package ro.calmero.android.data_sdk.user.company.remote.data

import com.google.gson.annotations.SerializedName
import ro.calmero.android.data_sdk.user.address.remote.data.AddressRemoteEntity

data class CompanyRemoteEntity(
        @SerializedName("id")
        val id: Int = -1,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("fiscal_code_parts")
        val fiscalCodeParts: List<String>? = null,
        @SerializedName("registration_number")
        val registrationNumber: List<String>? = null,
        @SerializedName("registration_number_intl")
        val registrationNumberIntl: String? = null,
        @SerializedName("vat_code")
        val vatCode: Boolean = false,
        @SerializedName("position_id")
        val positionId: Int = -1,
        @SerializedName("activity_id")
        val activityId: Int = -1,
        @SerializedName("website")
        val website: String? = null,
        @SerializedName("flb")
        val flb: String? = null,
        @SerializedName("bank")
        val bank: CompanyBankRemoteEntity? = null,
        @SerializedName("address")
        val address: AddressRemoteEntity? = null,
        @SerializedName("group_tax")
        val groupTax: CompanyGroupTaxRemoteEntity? = null
)
