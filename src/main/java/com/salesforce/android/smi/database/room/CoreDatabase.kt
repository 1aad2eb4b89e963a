/*
 * Declares the main Room database for conversation data, with DAO accessors for messages,
 * conversations, participants, forms, citations and their cross-reference tables. The companion
 * builds the database through DatabaseSingleton. It passes a lambda that receives a context, a
 * file name and an open-helper factory, registers every migration from Migrations and rebuilds the
 * schema on a version downgrade. Callers reach tables only through the abstract accessors, which
 * Room implements, and clear empties every table on the IO dispatcher.
 */
package com.salesforce.android.smi.database.room

import androidx.room.Room
import androidx.room.RoomDatabase

import com.salesforce.android.smi.core.internal.data.local.dao.ActiveParticipantDao
import com.salesforce.android.smi.database.room.dao.CancelActionDao
import com.salesforce.android.smi.core.internal.data.local.dao.ChoiceListValueDao
import com.salesforce.android.smi.core.internal.data.local.dao.ClientMenuDao
import com.salesforce.android.smi.core.internal.data.local.dao.ConversationDao
import com.salesforce.android.smi.core.internal.data.local.dao.ConversationEntryDao
import com.salesforce.android.smi.core.internal.data.local.dao.DeploymentDao
import com.salesforce.android.smi.core.internal.data.local.dao.EntriesDao
import com.salesforce.android.smi.core.internal.data.local.dao.MessageDao
import com.salesforce.android.smi.core.internal.data.local.dao.NotificationTokenDao
import com.salesforce.android.smi.core.internal.data.local.dao.ParticipantDao
import com.salesforce.android.smi.core.internal.data.local.dao.PreChatFieldDao
import com.salesforce.android.smi.core.internal.data.local.dao.RoutingResultDao
import com.salesforce.android.smi.core.internal.data.local.dao.RoutingWorkResultDao
import com.salesforce.android.smi.database.room.dao.SessionStatusChangedDao
import com.salesforce.android.smi.core.internal.data.local.dao.StreamingTokenDao
import com.salesforce.android.smi.core.internal.data.local.dao.UnknownEntryDao
import com.salesforce.android.smi.database.room.dao.content.component.AttachmentDao
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.CarouselDao
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.DatabaseItemWithInteractionsDao
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.OptionItemDao
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.RichLinkDao
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.WebViewDao
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitationDao
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedDetailsDao
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedInlineMetadataDao
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedReferenceDao
import com.salesforce.android.smi.database.room.dao.content.component.errorMessage.ErrorDetailDao
import com.salesforce.android.smi.database.room.dao.content.component.errorMessage.ErrorMessageDao
import com.salesforce.android.smi.database.room.dao.content.component.experienceType.ExperienceTypeChoicesDao
import com.salesforce.android.smi.database.room.dao.content.component.experienceType.ExperienceTypeDao
import com.salesforce.android.smi.database.room.dao.content.component.experienceType.ExperienceTypeResponseDao
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.form.DatePickerInputDao
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.form.FormErrorDao
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.form.FormInputValueDao
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.form.FormInputsDao
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.form.FormRecordResultDao
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.form.FormResponseDao
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.form.SelectInputDao
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.form.SingleInputSectionDao
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.form.TextInputDao
import com.salesforce.android.smi.core.internal.data.local.dao.crossReference.ConversationEntryParticipantCrossRefDao
import com.salesforce.android.smi.core.internal.data.local.dao.crossReference.ConversationParticipantCrossRefDao
import com.salesforce.android.smi.core.internal.data.local.dao.crossReference.EntriesCrossRefDao
import com.salesforce.android.smi.core.internal.data.local.dao.crossReference.FormOptionItemCrossRefDao
import com.salesforce.android.smi.core.internal.data.local.dao.crossReference.FormOptionItemSelectionCrossRefDao
import com.salesforce.android.smi.core.internal.data.local.dao.crossReference.InteractionOptionItemCrossRefDao
import com.salesforce.android.smi.core.internal.data.local.dao.crossReference.OptionItemCrossRefDao
import com.salesforce.android.smi.database.room.migration.Migrations
import com.salesforce.android.smi.database.room.model.crossReference.ChoiceListCrossRefDao

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Creates and interacts with the Room implementation used to persist data.
 */
internal abstract class CoreDatabase : RoomDatabase() {

    /**
     * Unlike the authorization database, this one passes a null namePrefix, registers migrations
     * and uses a fixed minDestructiveVersion of 14 rather than its own DATABASE_VERSION. The
     * creator uses the application context so the long-lived database never holds an Activity.
     * fallbackToDestructiveMigrationOnDowngrade(true) drops and recreates tables when the file's
     * version is higher than the code's. Upgrades rely on the spread migrations array instead.
     */
    internal companion object : DatabaseSingleton<CoreDatabase>(
        namePrefix = null,
        creator = { context, name, openHelperFactory ->
            Room.databaseBuilder(context.applicationContext, CoreDatabase::class.java, name)
                .openHelperFactory(openHelperFactory)
                .fallbackToDestructiveMigrationOnDowngrade(true)
                .addMigrations(*Migrations.getInstance(context).allMigrations)
                .build()
        },
        minDestructiveVersion = 14
    ) {
        // Schema version exposed to the rest of the module; at 19 it sits above the
        // minDestructiveVersion of 14 passed to DatabaseSingleton.
        internal const val DATABASE_VERSION = 19
    }

    /**
     * Room provides the body of every abstract accessor below, and each returns a DAO tied to this
     * database instance.
     */
    abstract fun activeParticipantDao(): ActiveParticipantDao
    abstract fun attachmentDao(): AttachmentDao
    abstract fun citationDao(): CitationDao
    abstract fun citedDetailsDao(): CitedDetailsDao
    abstract fun cancelActionDao(): CancelActionDao
    abstract fun carouselDao(): CarouselDao
    abstract fun citedInlineMetadataDao(): CitedInlineMetadataDao
    /**
     * Option items have a row DAO on the next line and a separate cross-reference DAO here;
     * item-with-interactions pairs the same way on the following two lines.
     */
    abstract fun optionItemCrossRefDao(): OptionItemCrossRefDao
    abstract fun optionItemDao(): OptionItemDao
    abstract fun itemWithInteractionsDao(): DatabaseItemWithInteractionsDao
    abstract fun itemWithInteractionsCrossRefDao(): InteractionOptionItemCrossRefDao
    /**
     * Imported from the model.crossReference package rather than a dao package, unlike the other
     * cross-reference DAOs.
     */
    abstract fun choiceListCrossRefDao(): ChoiceListCrossRefDao
    abstract fun citedReferenceDao(): CitedReferenceDao
    abstract fun choiceListDao(): ChoiceListValueDao
    abstract fun clientMenuDao(): ClientMenuDao
    abstract fun conversationDao(): ConversationDao
    abstract fun conversationEntryDao(): ConversationEntryDao
    abstract fun conversationEntryParticipantCrossRefDao(): ConversationEntryParticipantCrossRefDao
    abstract fun conversationParticipantCrossRefDao(): ConversationParticipantCrossRefDao
    abstract fun datePickerInputDao(): DatePickerInputDao
    abstract fun deploymentDao(): DeploymentDao
    abstract fun entriesCrossRefDao(): EntriesCrossRefDao
    abstract fun entriesDao(): EntriesDao
    abstract fun errorDetailDao(): ErrorDetailDao
    abstract fun errorMessageDao(): ErrorMessageDao
    abstract fun experienceTypeChoicesDao(): ExperienceTypeChoicesDao
    abstract fun experienceTypeResponseDao(): ExperienceTypeResponseDao
    /**
     * Form content spans formInputsDao, formResponseDao, formInputValueDao, the two form option
     * cross-reference DAOs, formErrorDao and formRecordResultDao. The date picker, select,
     * single-input section and text input DAOs further down also belong to it.
     */
    abstract fun formInputsDao(): FormInputsDao
    abstract fun formResponseDao(): FormResponseDao
    abstract fun formInputValueDao(): FormInputValueDao
    abstract fun formOptionItemCrossRefDao(): FormOptionItemCrossRefDao
    /**
     * The name puts Selection after Cross while the returned type is
     * FormOptionItemSelectionCrossRefDao, so search by the type when tracing uses.
     */
    abstract fun formOptionItemCrossSelectionRefDao(): FormOptionItemSelectionCrossRefDao
    abstract fun formErrorDao(): FormErrorDao
    abstract fun experienceTypeDao(): ExperienceTypeDao
    abstract fun formRecordResultDao(): FormRecordResultDao
    abstract fun messageDao(): MessageDao
    abstract fun notificationTokenDao(): NotificationTokenDao
    abstract fun participantDao(): ParticipantDao
    abstract fun preChatFieldDao(): PreChatFieldDao
    abstract fun richLinkDao(): RichLinkDao
    /**
     * routingDao returns RoutingResultDao and routingWorkDao returns RoutingWorkResultDao, so the
     * accessor names are shorter than their types.
     */
    abstract fun routingDao(): RoutingResultDao
    abstract fun routingWorkDao(): RoutingWorkResultDao
    abstract fun selectInputDao(): SelectInputDao
    abstract fun singleInputSectionDao(): SingleInputSectionDao
    /**
     * sessionStatusChangedDao comes from this module's own dao package rather than the core
     * internal one. So do cancelActionDao, attachmentDao and the citation, error-message and
     * experience-type DAOs.
     */
    abstract fun sessionStatusChangedDao(): SessionStatusChangedDao
    abstract fun streamingTokenDao(): StreamingTokenDao
    abstract fun textInputDao(): TextInputDao
    abstract fun unknownEntryDao(): UnknownEntryDao
    abstract fun webViewDao(): WebViewDao

    /**
     * Clear the cache.
     */
    suspend fun clear() = withContext(Dispatchers.IO) {
        // clearAllTables blocks, so withContext(Dispatchers.IO) keeps it off the calling thread,
        // which matters when a coroutine on the main dispatcher calls clear.
        clearAllTables()
        // Returning the database lets callers chain further work on the same instance once the
        // tables are empty.
        this@CoreDatabase
    }
}
