/*
 * Maps each form field to the string key the API uses, groups the fields into form sections, and
 * resolves incoming API keys back to fields. Bracketed keys such as "address[locality][id]" are
 * compared as whole strings and are not parsed. The section sets are joined into one set for
 * address forms and one for company forms.
 */
package ro.calmero.android.data_sdk.user.formfield.domain

enum class FormFieldName(val fieldName: String) {
    // Contact section
    CONTACT_NAME("contact_person_name"),
    CONTACT_PHONE("contact_person_phone"),

    // Address section
    ADDRESS_STREET("street"),
    ADDRESS_FLOOR("floor"),
    ADDRESS_QUARTER("quarter"),
    ADDRESS_ZIP_CODE("zip_code"),
    ADDRESS_LOCALITY("locality[id]"),
    ADDRESS_IS_DEFAULT("is_default"),

    // Company info section
    COMPANY_NAME("name"),
    COMPANY_FISCAL_CODE("fiscal_code"),
    COMPANY_REGISTRATION_NUMBER("registration_number"),
    COMPANY_REGISTRATION_NUMBER_INTL("registration_number_intl"),
    COMPANY_VAT_CODE("vat_code"),
    COMPANY_TAX_NUMBER("group_tax[number]"),
    COMPANY_TAX_APPLICABILITY("group_tax[applicability]"),
    COMPANY_FLB("flb"),

    // Bank info section
    COMPANY_BANK_NAME("bank[name]"),
    COMPANY_BANK_ACCOUNT("bank[account]"),

    // Company address section
    COMPANY_STREET("address[street]"),
    COMPANY_FLOOR("address[floor]"),
    COMPANY_QUARTER("address[quarter]"),
    COMPANY_ZIP_CODE("address[zip_code]"),
    COMPANY_LOCALITY("address[locality][id]"),
    COMPANY_REGION("address[region][id]"),

    /**
     * Fallback for any API key that matches no other entry; it is in no section set.
     */
    UNKNOWN("unknown");

    companion object {
        val contactFields = setOf(CONTACT_NAME, CONTACT_PHONE)
        val addressFields =
            setOf(ADDRESS_STREET, ADDRESS_FLOOR, ADDRESS_QUARTER, ADDRESS_ZIP_CODE, ADDRESS_LOCALITY, ADDRESS_IS_DEFAULT)
        val companyInfoFields = setOf(
            COMPANY_NAME, COMPANY_FISCAL_CODE, COMPANY_REGISTRATION_NUMBER, COMPANY_REGISTRATION_NUMBER_INTL,
            COMPANY_VAT_CODE, COMPANY_TAX_NUMBER, COMPANY_TAX_APPLICABILITY, COMPANY_FLB
        )
        val bankInfoFields = setOf(COMPANY_BANK_NAME, COMPANY_BANK_ACCOUNT)
        val companyAddressFields = setOf(
            COMPANY_STREET, COMPANY_FLOOR, COMPANY_QUARTER, COMPANY_ZIP_CODE, COMPANY_LOCALITY, COMPANY_REGION
        )

        /**
         * Union keeps operand order, so this holds 8 fields: the contact fields first, then the
         * address fields in declaration order.
         */
        val allAddressFields = contactFields + addressFields
        /**
         * Holds 16 fields: 8 company info, then 2 bank, then 6 company address.
         */
        val allCompanyFields = companyInfoFields + bankInfoFields + companyAddressFields

        /**
         * Scans every entry and compares the exact, case-sensitive key, so "bank[name]" gives
         * COMPANY_BANK_NAME, while "Bank[name]" or "" gives UNKNOWN; passing "unknown" also gives
         * UNKNOWN.
         */
        fun fromApiFieldName(apiFieldName: String): FormFieldName =
            entries.firstOrNull { it.fieldName == apiFieldName } ?: UNKNOWN
    }
}
