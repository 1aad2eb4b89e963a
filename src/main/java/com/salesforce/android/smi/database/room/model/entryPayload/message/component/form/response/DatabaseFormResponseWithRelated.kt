package com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response

import androidx.room.Embedded
import androidx.room.Relation
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValueWithRelated

/**
 * DatabaseFormResponseWithRelated groups a [DatabaseFormResponse] with its related inputs,
 * records and errors.
 *
 * This data base object is the representation of the [FormResponse]
 */
class DatabaseFormResponseWithRelated(
    /**
     * There is a custom processed related object to pull from.
     */
    @Embedded
    val base: DatabaseFormResponse,

    /**
     * Form inputs with converters to handle multiple types requiring multiple data base objects
     * together.
     */
    @Relation(parentColumn = "entry_id", entityColumn = "parent_entry_id")
    val inputs: List<DatabaseInputValueWithRelated>? = null,

    /**
     * Could be generated based on the process of the form that is submitted with the number of
     * records container in the response
     */
    @Relation(parentColumn = "entry_id", entityColumn = "entry_id")
    val records: List<DatabaseRecordResult>? = null,

    /**
     * Could be [listOf] if the response is submitted in an error format
     */
    @Relation(parentColumn = "entry_id", entityColumn = "entry_id")
    val errors: List<DatabaseFormError>? = null
)
