/*
 * Bundles a stored form response with its related input values, record results and errors.
 */
package com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.response

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValueWithRelated

/**
 * Each list defaults to null rather than empty, so readers must handle a missing list as well as
 * an empty one.
 */
class DatabaseFormResponseWithRelated(
    val base: DatabaseFormResponse,

    val inputs: List<DatabaseInputValueWithRelated>? = null,

    val records: List<DatabaseRecordResult>? = null,

    val errors: List<DatabaseFormError>? = null
)
