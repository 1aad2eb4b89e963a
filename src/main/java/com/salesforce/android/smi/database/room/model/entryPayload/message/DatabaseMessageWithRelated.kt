package com.salesforce.android.smi.database.room.model.entryPayload.message

import androidx.room.Embedded
import androidx.room.Relation
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseAttachment
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseCarouselWithRelated
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseOptionItem
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseRichLink
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseWebView
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitationWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.errorMessage.DatabaseErrorMessageWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.experienceType.DatabaseExperienceType
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.experienceType.DatabaseExperienceTypeChoices
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.experienceType.DatabaseExperienceTypeResponse
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputsWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponseWithRelated

/**
 * Join model for [DatabaseMessage] containing all relations.
 */
data class DatabaseMessageWithRelated(
    @Embedded
    val base: DatabaseMessage,
    @Relation(
        parentColumn = "id",
        entityColumn = "entry_id"
    )
    val attachment: DatabaseAttachment?,
    @Relation(
        parentColumn = "id",
        entityColumn = "entry_id"
    )
    val choices: List<DatabaseOptionItem>?,
    @Relation(
        parentColumn = "id",
        entityColumn = "entry_id"
    )
    val choicesResponse: List<DatabaseOptionItem>? = null,
    @Relation(
        parentColumn = "id",
        entityColumn = "entry_id",
    )
    val carousel: DatabaseCarouselWithRelated?,
    @Relation(
        parentColumn = "id",
        entityColumn = "entry_id",
    )
    val richLink: DatabaseRichLink?,
    @Relation(
        parentColumn = "id",
        entityColumn = "entry_id",
    )
    val webView: DatabaseWebView?,
    @Relation(
        parentColumn = "id",
        entityColumn = "entry_id",
    )
    val form: DatabaseFormInputsWithRelated?,
    @Relation(
        parentColumn = "id",
        entityColumn = "entry_id",
    )
    val formResponse: DatabaseFormResponseWithRelated?,
    @Relation(
        parentColumn = "id",
        entityColumn = "entry_id",
    )
    val citations: List<DatabaseCitationWithRelated>? = null,
    @Relation(
        parentColumn = "id",
        entityColumn = "entry_id",
    )
    val experienceType: DatabaseExperienceType? = null,
    @Relation(
        parentColumn = "id",
        entityColumn = "entry_id",
    )
    val experienceTypeChoices: DatabaseExperienceTypeChoices? = null,
    @Relation(
        parentColumn = "id",
        entityColumn = "entry_id",
    )
    val errorMessage: DatabaseErrorMessageWithRelated? = null,
    @Relation(
        parentColumn = "id",
        entityColumn = "entry_id",
    )
    val experienceTypeResponse: DatabaseExperienceTypeResponse? = null,
    @Relation(
        parentColumn = "id",
        entityColumn = "entry_id",
    )
    val cancelAction: DatabaseCancelAction? = null,
)
