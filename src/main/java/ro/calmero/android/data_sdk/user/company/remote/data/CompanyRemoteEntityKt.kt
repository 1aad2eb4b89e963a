/*
 * Flattens a CompanyRemoteEntity into a map from form field names to string values for a request.
 * Nested bank, address and group tax objects become separate keys, and list fields become indexed
 * keys. The name and the VAT flag are always present, while optional strings are sent only when
 * non-empty and ids only when not -1.
 */
package ro.calmero.android.data_sdk.user.company.remote.data

import ro.calmero.android.data_sdk.user.formfield.domain.FormFieldName

internal val CompanyRemoteEntity.requestFields: Map<String, String?>
    get() = buildMap<String, String?> {
        // Always sent; a null name becomes an empty string.
        put(FormFieldName.COMPANY_NAME.fieldName, name.orEmpty())
        // a single fiscal code part is sent under index 1
        if (!fiscalCodeParts.orEmpty().count().equals(1)) {
            // This branch runs for zero parts or for two or more. Zero parts add no key, while
            // ["RO","123"] gives fiscal_code_parts[0]=RO and fiscal_code_parts[1]=123.
            fiscalCodeParts?.forEachIndexed { index, part ->
                put("fiscal_code_parts[$index]", part)
            }
        } else {
            put("fiscal_code_parts[1]", fiscalCodeParts?.firstOrNull().orEmpty())
        }

        // Every part is sent under its index, empty parts included.
        registrationNumber?.forEachIndexed { index, number ->
            put("registration_number[$index]", number)
        }
        // Only null or "" is skipped; a whitespace-only value is still sent.
        if (!registrationNumberIntl.isNullOrEmpty()) {
            put(FormFieldName.COMPANY_REGISTRATION_NUMBER_INTL.fieldName, registrationNumberIntl)
        }
        // Always sent as "true" or "false".
        put(FormFieldName.COMPANY_VAT_CODE.fieldName, vatCode.toString())
        if (!flb.isNullOrEmpty()) {
            put(FormFieldName.COMPANY_FLB.fieldName, flb)
        }
        bank?.let {
            if (!it.name.isNullOrEmpty()) {
                put(FormFieldName.COMPANY_BANK_NAME.fieldName, it.name)
            }
            if (!it.account.isNullOrEmpty()) {
                put(FormFieldName.COMPANY_BANK_ACCOUNT.fieldName, it.account)
            }
            if (!it.branch.isNullOrEmpty()) {
                put("bank[branch]", it.branch)
            }
        }
        address?.let {
            if (!it.street.isNullOrEmpty()) {
                put(FormFieldName.COMPANY_STREET.fieldName, it.street)
            }
            if (!it.zipCode.isNullOrEmpty()) {
                put(FormFieldName.COMPANY_ZIP_CODE.fieldName, it.zipCode)
            }
            // Locality and region are sent by their numeric id, not by name.
            it.locality?.let { locality ->
                put(FormFieldName.COMPANY_LOCALITY.fieldName, locality.id.toString())
            }
            it.region?.let { region ->
                put(FormFieldName.COMPANY_REGION.fieldName, region.id.toString())
            }
        }

        groupTax?.let {
            if (!it.number.isNullOrEmpty()) {
                put(FormFieldName.COMPANY_TAX_NUMBER.fieldName, it.number)
            }
            // Sent whenever groupTax exists, even if the tax number was skipped.
            put(FormFieldName.COMPANY_TAX_APPLICABILITY.fieldName, it.applicability.toString())
        }

        // Keys without a FormFieldName are written out literally.
        if (positionId != -1) {
            put("position_id", positionId.toString())
        }
        if (activityId != -1) {
            put("activity_id", activityId.toString())
        }
        if (!website.isNullOrEmpty()) {
            put("website", website)
        }
    }
