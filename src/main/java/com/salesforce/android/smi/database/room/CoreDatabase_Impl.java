/*
 * Implements CoreDatabase on Room. createOpenHelper builds the open-helper delegate whose
 * callbacks create or drop the schema, turn on foreign keys at each open, and check every entity
 * table and both views against what is on disk. createInvalidationTracker lists the tables and the
 * view-to-table links that Room uses to re-run observed queries. clearAllTables deletes every row
 * in one transaction and then compacts the file. Each DAO getter builds its implementation on
 * first use and caches it in a volatile field, so all callers of one getter share one instance.
 * The table shapes appear in createAllTables, in onValidateSchema and in the tracker's table list,
 * and a schema change must keep all three consistent.
 */
package com.salesforce.android.smi.database.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.salesforce.android.smi.core.internal.data.local.dao.ActiveParticipantDao;
import com.salesforce.android.smi.core.internal.data.local.dao.ActiveParticipantDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.ChoiceListValueDao;
import com.salesforce.android.smi.core.internal.data.local.dao.ChoiceListValueDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.ClientMenuDao;
import com.salesforce.android.smi.core.internal.data.local.dao.ClientMenuDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.ConversationDao;
import com.salesforce.android.smi.core.internal.data.local.dao.ConversationDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.ConversationEntryDao;
import com.salesforce.android.smi.core.internal.data.local.dao.ConversationEntryDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.DeploymentDao;
import com.salesforce.android.smi.core.internal.data.local.dao.DeploymentDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.EntriesDao;
import com.salesforce.android.smi.core.internal.data.local.dao.EntriesDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.MessageDao;
import com.salesforce.android.smi.core.internal.data.local.dao.MessageDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.NotificationTokenDao;
import com.salesforce.android.smi.core.internal.data.local.dao.NotificationTokenDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.ParticipantDao;
import com.salesforce.android.smi.core.internal.data.local.dao.ParticipantDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.PreChatFieldDao;
import com.salesforce.android.smi.core.internal.data.local.dao.PreChatFieldDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.RoutingResultDao;
import com.salesforce.android.smi.core.internal.data.local.dao.RoutingResultDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.RoutingWorkResultDao;
import com.salesforce.android.smi.core.internal.data.local.dao.RoutingWorkResultDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.StreamingTokenDao;
import com.salesforce.android.smi.core.internal.data.local.dao.StreamingTokenDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.UnknownEntryDao;
import com.salesforce.android.smi.core.internal.data.local.dao.UnknownEntryDao_Impl;
import com.salesforce.android.smi.database.room.dao.content.component.AttachmentDao;
import com.salesforce.android.smi.database.room.dao.content.component.AttachmentDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.CarouselDao;
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.CarouselDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.DatabaseItemWithInteractionsDao;
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.DatabaseItemWithInteractionsDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.OptionItemDao;
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.OptionItemDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.RichLinkDao;
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.RichLinkDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.WebViewDao;
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.WebViewDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.form.DatePickerInputDao;
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.form.DatePickerInputDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.form.FormErrorDao;
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.form.FormErrorDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.form.FormInputValueDao;
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.form.FormInputValueDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.form.FormInputsDao;
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.form.FormInputsDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.form.FormRecordResultDao;
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.form.FormRecordResultDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.form.FormResponseDao;
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.form.FormResponseDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.form.SelectInputDao;
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.form.SelectInputDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.form.SingleInputSectionDao;
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.form.SingleInputSectionDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.form.TextInputDao;
import com.salesforce.android.smi.core.internal.data.local.dao.content.component.form.TextInputDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.crossReference.ConversationEntryParticipantCrossRefDao;
import com.salesforce.android.smi.core.internal.data.local.dao.crossReference.ConversationEntryParticipantCrossRefDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.crossReference.ConversationParticipantCrossRefDao;
import com.salesforce.android.smi.core.internal.data.local.dao.crossReference.ConversationParticipantCrossRefDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.crossReference.EntriesCrossRefDao;
import com.salesforce.android.smi.core.internal.data.local.dao.crossReference.EntriesCrossRefDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.crossReference.FormOptionItemCrossRefDao;
import com.salesforce.android.smi.core.internal.data.local.dao.crossReference.FormOptionItemCrossRefDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.crossReference.FormOptionItemSelectionCrossRefDao;
import com.salesforce.android.smi.database.room.dao.crossReference.FormOptionItemSelectionCrossRefDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.crossReference.InteractionOptionItemCrossRefDao;
import com.salesforce.android.smi.core.internal.data.local.dao.crossReference.InteractionOptionItemCrossRefDao_Impl;
import com.salesforce.android.smi.core.internal.data.local.dao.crossReference.OptionItemCrossRefDao;
import com.salesforce.android.smi.core.internal.data.local.dao.crossReference.OptionItemCrossRefDao_Impl;
import com.salesforce.android.smi.database.room.model.crossReference.ChoiceListCrossRefDao;
import com.salesforce.android.smi.core.internal.data.local.dto.crossReference.ChoiceListCrossRefDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.salesforce.android.smi.database.room.dao.CancelActionDao;
import com.salesforce.android.smi.database.room.dao.CancelActionDao_Impl;
import com.salesforce.android.smi.database.room.dao.SessionStatusChangedDao;
import com.salesforce.android.smi.database.room.dao.SessionStatusChangedDao_Impl;
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedInlineMetadataDao;
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedInlineMetadataDao_Impl;
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedReferenceDao;
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedReferenceDao_Impl;
import com.salesforce.android.smi.database.room.dao.content.component.errorMessage.ErrorDetailDao;
import com.salesforce.android.smi.database.room.dao.content.component.errorMessage.ErrorDetailDao_Impl;
import com.salesforce.android.smi.database.room.dao.content.component.errorMessage.ErrorMessageDao;
import com.salesforce.android.smi.database.room.dao.content.component.errorMessage.ErrorMessageDao_Impl;
import com.salesforce.android.smi.database.room.dao.content.component.experienceType.ExperienceTypeDao;
import com.salesforce.android.smi.database.room.dao.content.component.experienceType.ExperienceTypeDao_Impl;
import com.salesforce.android.smi.database.room.dao.content.component.experienceType.ExperienceTypeChoicesDao;
import com.salesforce.android.smi.database.room.dao.content.component.experienceType.ExperienceTypeChoicesDao_Impl;
import com.salesforce.android.smi.database.room.dao.content.component.experienceType.ExperienceTypeResponseDao;
import com.salesforce.android.smi.database.room.dao.content.component.experienceType.ExperienceTypeResponseDao_Impl;
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitationDao;
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitationDao_Impl;
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedDetailsDao;
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedDetailsDao_Impl;

/**
 * Each DAO getter below overrides an abstract accessor of CoreDatabase and returns the same cached
 * object on every call. The private fields are reached only through those getters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CoreDatabase_Impl extends CoreDatabase {
  // Every DAO field starts null and is set by its getter on the first call, inside a lock on this
  // database object. volatile lets the unlocked null check in a getter see a reference that
  // another thread wrote under the lock, together with the fully built object behind it, so no
  // caller gets a partly constructed DAO. No code here resets a field, so one instance serves for
  // the whole life of the database object.
  private volatile CancelActionDao _cancelActionDao;

  private volatile SessionStatusChangedDao _sessionStatusChangedDao;

  private volatile CitedInlineMetadataDao _citedInlineMetadataDao;

  private volatile CitedReferenceDao _citedReferenceDao;

  private volatile ErrorDetailDao _errorDetailDao;

  private volatile ErrorMessageDao _errorMessageDao;

  private volatile ExperienceTypeDao _experienceTypeDao;

  private volatile ExperienceTypeChoicesDao _experienceTypeChoicesDao;

  private volatile ExperienceTypeResponseDao _experienceTypeResponseDao;

  private volatile CitationDao _citationDao;

  private volatile CitedDetailsDao _citedDetailsDao;

  private volatile DeploymentDao _deploymentDao;

  private volatile NotificationTokenDao _notificationTokenDao;

  private volatile ParticipantDao _participantDao;

  private volatile ClientMenuDao _clientMenuDao;

  private volatile PreChatFieldDao _preChatFieldDao;

  // Filled by choiceListDao(), whose name differs from this field's type; callers of CoreDatabase
  // reach it under that method name.
  private volatile ChoiceListValueDao _choiceListValueDao;

  private volatile ConversationDao _conversationDao;

  private volatile ActiveParticipantDao _activeParticipantDao;

  private volatile ConversationEntryDao _conversationEntryDao;

  private volatile MessageDao _messageDao;

  private volatile EntriesDao _entriesDao;

  // Filled by routingDao(). The next field is filled by routingWorkDao().
  private volatile RoutingResultDao _routingResultDao;

  private volatile RoutingWorkResultDao _routingWorkResultDao;

  private volatile StreamingTokenDao _streamingTokenDao;

  private volatile AttachmentDao _attachmentDao;

  private volatile RichLinkDao _richLinkDao;

  private volatile OptionItemDao _optionItemDao;

  private volatile CarouselDao _carouselDao;

  // Filled by itemWithInteractionsDao(), which returns the DatabaseItemWithInteractionsDao type.
  private volatile DatabaseItemWithInteractionsDao _databaseItemWithInteractionsDao;

  private volatile WebViewDao _webViewDao;

  private volatile UnknownEntryDao _unknownEntryDao;

  private volatile FormInputsDao _formInputsDao;

  private volatile SingleInputSectionDao _singleInputSectionDao;

  private volatile SelectInputDao _selectInputDao;

  private volatile DatePickerInputDao _datePickerInputDao;

  private volatile TextInputDao _textInputDao;

  private volatile FormResponseDao _formResponseDao;

  private volatile FormErrorDao _formErrorDao;

  private volatile FormRecordResultDao _formRecordResultDao;

  private volatile FormInputValueDao _formInputValueDao;

  private volatile ConversationParticipantCrossRefDao _conversationParticipantCrossRefDao;

  private volatile ConversationEntryParticipantCrossRefDao _conversationEntryParticipantCrossRefDao;

  private volatile EntriesCrossRefDao _entriesCrossRefDao;

  private volatile OptionItemCrossRefDao _optionItemCrossRefDao;

  private volatile FormOptionItemCrossRefDao _formOptionItemCrossRefDao;

  // Filled by formOptionItemCrossSelectionRefDao(), whose word order differs from the type name.
  private volatile FormOptionItemSelectionCrossRefDao _formOptionItemSelectionCrossRefDao;

  private volatile ChoiceListCrossRefDao _choiceListCrossRefDao;

  // Filled by itemWithInteractionsCrossRefDao(), although the type is
  // InteractionOptionItemCrossRefDao.
  private volatile InteractionOptionItemCrossRefDao _interactionOptionItemCrossRefDao;

  // Room calls this while building the database, passing the builder's configuration. The callback
  // built here goes to the open helper, which runs it when the file is really opened:
  // createAllTables for a new file, the migration hooks for an older version, and onOpen every
  // time.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Room opens the database through this delegate. The 16 passed to the delegate is the schema
    // version that migrations must reach. The two hash strings after the delegate are compared
    // with the identity stored in room_master_table, so when entities change, the hash in
    // createAllTables and the first constructor argument must change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(CoreDatabase.DATABASE_VERSION) {
      // Room runs this on a new, empty file, and again after dropAllTables when it falls back to a
      // destructive migration. IF NOT EXISTS on tables and indices stops an object that is already
      // present from aborting the run. The two CREATE VIEW statements near the end have no such
      // guard, so both views must be absent when this starts.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Tables are created without regard to foreign key order. SQLite only resolves a foreign
        // key target when a row is written, so DatabaseParticipantMenu can name
        // DatabaseConversationEntry before that table exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseCancelAction` (`messageId` TEXT NOT NULL, `inReplyToMessageId` TEXT NOT NULL, `sequenceId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`messageId`))");
        // Neither conversationId nor parentEntryId carries a foreign key, so these rows outlive a
        // deleted conversation or entry and are removed only by explicit deletes such as the one
        // in clearAllTables. Of the ten columns, only sessionStatusPrev, sessionEndTime and
        // sessionEndedByRole may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseSessionStatusChanged` (`id` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `channelAddressIdentifier` TEXT NOT NULL, `conversationId` BLOB NOT NULL, `sessionStatus` TEXT NOT NULL, `sessionStartTime` INTEGER NOT NULL, `sessionStatusPrev` TEXT, `sessionEndTime` INTEGER, `sessionEndedByRole` TEXT, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // id is an AUTOINCREMENT rowid, so any number of metadata rows may share one parent_id.
        // Example: three inserts into an empty table get ids 1, 2 and 3; after id 3 is deleted,
        // the next insert gets 4, not 3. The two claim offsets may be null, but
        // cited_location_offset may not.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cited_inline_metadata` (`parent_id` INTEGER NOT NULL, `claim_start_offset` INTEGER, `claim_end_offset` INTEGER, `cited_location_offset` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // parent_id is the whole primary key, so each parent has at most one cited reference.
        // Example: inserting a second row with parent_id 7 conflicts with the first. url is
        // required, while record_id and label are optional.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cited_reference` (`parent_id` INTEGER NOT NULL, `cited_reference_type` TEXT NOT NULL, `url` TEXT NOT NULL, `record_id` TEXT, `label` TEXT, PRIMARY KEY(`parent_id`))");
        // Keyed by an AUTOINCREMENT id, so one parentErrorMessageId may own many detail rows. No
        // foreign key is declared on parentErrorMessageId, so these rows go away only through an
        // explicit delete.
        db.execSQL("CREATE TABLE IF NOT EXISTS `error_details` (`parentErrorMessageId` TEXT NOT NULL, `errorMessage` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // parentEntryId is the primary key, so an entry has at most one error message; title and
        // errorCode are both required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `error_messages` (`parentEntryId` TEXT NOT NULL, `title` TEXT NOT NULL, `errorCode` TEXT NOT NULL, PRIMARY KEY(`parentEntryId`))");
        // values is an SQL keyword and works as a column name only because it is quoted. Any
        // hand-written query on this table must quote it as well. The table holds one row per
        // parentEntryId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `experience_type` (`parentEntryId` TEXT NOT NULL, `message` TEXT NOT NULL, `values` TEXT NOT NULL, PRIMARY KEY(`parentEntryId`))");
        // The key is the pair (id, parentEntryId). mapToDatabaseExperienceTypeChoices writes the
        // entry id into both columns, which gives one row per entry. message, targetProperty and
        // sourceType may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `experience_type_choices` (`id` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, `message` TEXT, `targetType` TEXT NOT NULL, `targetProperty` TEXT, `sourceType` TEXT, `optionType` TEXT NOT NULL, PRIMARY KEY(`id`, `parentEntryId`))");
        // Keyed by id alone. mapToDatabaseExperienceTypeResponse sets id to the entry id, so an
        // entry holds one response row, and selectedValues must not be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `experience_type_response` (`id` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, `responseType` TEXT NOT NULL, `selectedValues` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // id has no AUTOINCREMENT, unlike cited_inline_metadata, so an id freed by a delete may be
        // used again. parentEntryId is required but is not declared as a foreign key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseCitation` (`parentEntryId` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // parentId is the primary key, so each parent has a single cited-details row holding its
        // citedDetailsType.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseCitedDetails` (`parentId` INTEGER NOT NULL, `citedDetailsType` TEXT NOT NULL, PRIMARY KEY(`parentId`))");
        // Head of the cascade chain. Every DatabaseConversation row must name an existing
        // developerName here. Renaming a deployment's developerName rewrites it in all its
        // conversations. Deleting a deployment deletes those conversations, and the deletion
        // carries on to their entries and everything hanging off them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseDeployment` (`developerName` TEXT NOT NULL, `organizationId` TEXT NOT NULL, PRIMARY KEY(`developerName`))");
        // subject is the value that the three participant cross-ref tables store, but none of them
        // declares a foreign key to it, so a participant row and its links are deleted
        // independently. A row inserted without displayName gets 'User'.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseParticipant` (`subject` TEXT NOT NULL, `isLocal` INTEGER NOT NULL, `app` TEXT, `role` TEXT, `context` TEXT, `displayName` TEXT NOT NULL DEFAULT 'User', PRIMARY KEY(`subject`))");
        // The only column is both the primary key and the foreign key, so an entry has at most one
        // menu row. Deleting the entry deletes the row, and changing the entry's entryId changes
        // it here too.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseParticipantMenu` (`entryId` TEXT NOT NULL, PRIMARY KEY(`entryId`), FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Each entry's conversationId must match an identifier here. Example: deleting
        // conversation C removes its DatabaseConversationEntry rows; those remove their
        // DatabaseMessage rows, and those remove the messages' attachments, rich links, web views
        // and form rows. DatabasePreChatField declares no foreign key to this table, so pre-chat
        // fields are outside that chain. lastActivityTimestamp becomes 0 when an insert leaves it
        // out.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseConversation` (`identifier` BLOB NOT NULL, `developerName` TEXT NOT NULL, `createdAt` INTEGER, `inboundHighWatermarkEntryId` TEXT, `outboundHighWatermarkEntryId` TEXT, `lastActivityTimestamp` INTEGER NOT NULL DEFAULT 0, `preChatSubmissionTimestamp` INTEGER, `isTermsAndConditionsEnabled` INTEGER, `isTermsAndConditionsRequired` INTEGER, `label` TEXT, `isChecked` INTEGER, `errorType` TEXT, `endedAt` INTEGER, PRIMARY KEY(`identifier`), FOREIGN KEY(`developerName`) REFERENCES `DatabaseDeployment`(`developerName`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Indexes the child column of the deployment foreign key. The cascade from
        // DatabaseDeployment and per-deployment queries can then find conversations without
        // scanning the table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversation_developerName` ON `DatabaseConversation` (`developerName`)");
        // The composite key stops the same conversation-participant pair from being stored twice,
        // for example a second insert of (C, s1). No foreign key is declared on either column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseConversationParticipantCrossRef` (`identifier` BLOB NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`identifier`, `subject`))");
        // The primary-key index starts with identifier, so a lookup by subject alone needs this
        // index.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationParticipantCrossRef_subject` ON `DatabaseConversationParticipantCrossRef` (`subject`)");
        // A plain, non-unique index on identifier alone; onValidateSchema expects it under exactly
        // this name.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationParticipantCrossRef_identifier` ON `DatabaseConversationParticipantCrossRef` (`identifier`)");
        // Same shape as the conversation cross-ref, but keyed by (entryId, subject); again there
        // are no foreign keys, so links stay until deleted directly.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseConversationEntryParticipantCrossRef` (`entryId` TEXT NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`entryId`, `subject`))");
        // Serves lookups of all entries linked to one subject, which the primary key cannot serve
        // because its first column is entryId.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationEntryParticipantCrossRef_subject` ON `DatabaseConversationEntryParticipantCrossRef` (`subject`)");
        // A non-unique index on entryId alone, checked by name and column in onValidateSchema.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseConversationEntryParticipantCrossRef_entryId` ON `DatabaseConversationEntryParticipantCrossRef` (`entryId`)");
        // Links a DatabaseEntries unitId to a participant subject. DatabaseActiveParticipant joins
        // this table with DatabaseEntries and DatabaseConversationEntry to find the subjects whose
        // latest ParticipantChanged operation is Add.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseEntriesParticipantCrossRef` (`unitId` INTEGER NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`unitId`, `subject`))");
        // Only subject gets an extra index; unitId lookups use the primary key, which starts with
        // unitId.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseEntriesParticipantCrossRef_subject` ON `DatabaseEntriesParticipantCrossRef` (`subject`)");
        // id is a caller-chosen integer key. capabilitiesVersion falls back to an empty string
        // when an insert omits it, and onValidateSchema expects that default written as two single
        // quotes. appVersion is the only nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseNotificationToken` (`deviceId` TEXT NOT NULL, `deviceToken` TEXT NOT NULL, `appVersion` TEXT, `status` TEXT NOT NULL, `capabilitiesVersion` TEXT NOT NULL DEFAULT '', `id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // isDirty defaults to true, so an entry inserted without this column counts as dirty until
        // code clears it. Each referenced column is declared NOT NULL except
        // transcriptedTimestamp.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseConversationEntry` (`senderDisplayName` TEXT NOT NULL, `conversationId` BLOB NOT NULL, `identifier` TEXT NOT NULL, `entryType` TEXT NOT NULL, `transcriptedTimestamp` INTEGER, `timestamp` INTEGER NOT NULL, `status` INTEGER NOT NULL, `entryId` TEXT NOT NULL, `isDirty` INTEGER NOT NULL DEFAULT true, `errorMessage` TEXT, `errorCode` INTEGER, PRIMARY KEY(`entryId`), FOREIGN KEY(`conversationId`) REFERENCES `DatabaseConversation`(`identifier`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // SQLite treats NULLs as distinct in a unique index. Many entries in one conversation can
        // therefore have a null transcriptedTimestamp, but two entries with the same non-null
        // timestamp in one conversation are rejected.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_conversationId_transcriptedTimestamp` ON `DatabaseConversationEntry` (`conversationId`, `transcriptedTimestamp`)");
        // Rejects a second entry with the same identifier inside one conversation. Example:
        // identifier A in conversations X and Y passes this index, but the index on identifier
        // alone, just below, rejects the second row.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_conversationId_identifier` ON `DatabaseConversationEntry` (`conversationId`, `identifier`)");
        // identifier is unique across all conversations, not only within one. This is what lets
        // DatabaseStreamingToken use identifier as a foreign key target.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_identifier` ON `DatabaseConversationEntry` (`identifier`)");
        // identifier defaults to the text '-1' when an insert leaves it out. onValidateSchema
        // expects that same default written as "'-1'".
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseMessage` (`entryId` TEXT NOT NULL, `messageType` TEXT NOT NULL, `formatType` TEXT NOT NULL, `text` TEXT, `inReplyToMessageId` TEXT, `messageReason` TEXT, `identifier` TEXT NOT NULL DEFAULT '-1', PRIMARY KEY(`entryId`), FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // inReplyToMessageId is nullable, so rows with a null reply id never collide in this
        // index. entryId is already the primary key, so the pair is unique anyway.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseMessage_entryId_inReplyToMessageId` ON `DatabaseMessage` (`entryId`, `inReplyToMessageId`)");
        // unitId is AUTOINCREMENT, so ids are never reused after a delete.
        // DatabaseEntriesParticipantCrossRef refers to these ids, but no foreign key enforces the
        // link.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseEntries` (`entryId` TEXT NOT NULL, `operation` TEXT NOT NULL, `displayName` TEXT NOT NULL, `unitId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Non-unique, because one conversation entry may own several DatabaseEntries rows. The
        // cascade from DatabaseConversationEntry uses this index to find them.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseEntries_entryId` ON `DatabaseEntries` (`entryId`)");
        // Each routing result hangs off one conversation entry through parentEntryId and is
        // deleted with it. failureReason falls back to an empty string. isEWTRequested and
        // estimatedWaitTimeInSeconds are the only nullable columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseRoutingResult` (`id` TEXT NOT NULL, `recordId` TEXT NOT NULL, `failureType` TEXT NOT NULL, `routingType` TEXT NOT NULL, `failureReason` TEXT NOT NULL DEFAULT '', `parentEntryId` TEXT NOT NULL, `isEWTRequested` INTEGER, `estimatedWaitTimeInSeconds` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on the foreign key column, used when the parent entry is deleted or its entryId
        // changes.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseRoutingResult_parentEntryId` ON `DatabaseRoutingResult` (`parentEntryId`)");
        // Same parent link as DatabaseRoutingResult, with id as the key and workType as the only
        // payload.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseRoutingWorkResult` (`id` TEXT NOT NULL, `workType` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on parentEntryId so the cascade from the parent entry avoids a scan.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseRoutingWorkResult_parentEntryId` ON `DatabaseRoutingWorkResult` (`parentEntryId`)");
        // The primary key is (optionId, parentId), so one optionId may repeat under different
        // parents. No foreign key ties parentId to a parent table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseOptionItem` (`optionId` TEXT NOT NULL, `title` TEXT, `type` TEXT NOT NULL, `sortId` INTEGER NOT NULL, `optionValue` TEXT DEFAULT NULL, `parentId` TEXT NOT NULL, PRIMARY KEY(`optionId`, `parentId`))");
        // Links entries to option ids. Neither column has a foreign key, so rows stay until
        // deleted directly or by clearAllTables. DatabaseChoicesResponse reads this table, joining
        // on its entryId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseOptionItemCrossRef` (`entryId` TEXT NOT NULL, `optionId` TEXT NOT NULL, PRIMARY KEY(`entryId`, `optionId`))");
        // Lets the entries that refer to one optionId be found without a scan, since the primary
        // key starts with entryId.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseOptionItemCrossRef_optionId` ON `DatabaseOptionItemCrossRef` (`optionId`)");
        // The attachment key includes parentEntryId, so the same attachment id may appear under
        // several messages. Deleting the DatabaseMessage row cascades to its attachments.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseAttachment` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `url` TEXT, `parentEntryId` TEXT NOT NULL, `resultType` TEXT, `referenceId` TEXT, `errorMessage` TEXT, `errorType` TEXT, PRIMARY KEY(`id`, `parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // The primary key starts with id, so the cascade from DatabaseMessage and per-message
        // queries rely on this index on parentEntryId.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseAttachment_parentEntryId` ON `DatabaseAttachment` (`parentEntryId`)");
        // imageId alone is the key, so an image id can belong to only one rich link in the whole
        // table. Attachments differ because their key includes the parent. Example: image img1
        // saved under messages A and then B conflicts on the second insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseRichLink` (`imageId` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `assetUrl` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `description` TEXT, `name` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`imageId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on the column of the foreign key to DatabaseMessage, used by its cascades.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseRichLink_parentEntryId` ON `DatabaseRichLink` (`parentEntryId`)");
        // A unique index on (parentEntryId, imageId); onValidateSchema expects it with the unique
        // flag set.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseRichLink_parentEntryId_imageId` ON `DatabaseRichLink` (`parentEntryId`, `imageId`)");
        // mapToDatabaseWebView uses the entry id as both id and parentEntryId, so a message holds
        // at most one web view row. url and formattedUrl may be null. queryParams and pathParams
        // are required text columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseWebView` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT, `queryParams` TEXT NOT NULL, `pathParams` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, `formattedUrl` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on the foreign key column toward DatabaseMessage.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseWebView_parentEntryId` ON `DatabaseWebView` (`parentEntryId`)");
        // A unique index over (parentEntryId, id), checked by name and uniqueness during
        // validation.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseWebView_parentEntryId_id` ON `DatabaseWebView` (`parentEntryId`, `id`)");
        // isHidden defaults to false. choiceListId may be null, in which case the unique index
        // below does not restrict the row, and the DatabaseChoiceListCrossRef foreign key cannot
        // match it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabasePreChatField` (`name` TEXT NOT NULL, `order` INTEGER NOT NULL, `type` TEXT NOT NULL, `required` INTEGER NOT NULL, `maxLength` INTEGER NOT NULL, `userInput` TEXT NOT NULL, `errorType` TEXT NOT NULL, `isHidden` INTEGER NOT NULL DEFAULT false, `conversationId` BLOB NOT NULL, `choiceListId` TEXT, `display` TEXT NOT NULL, PRIMARY KEY(`name`, `conversationId`))");
        // The primary key starts with name, so this index is what serves reads of all the fields
        // of one conversation.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabasePreChatField_conversationId` ON `DatabasePreChatField` (`conversationId`)");
        // This unique index over (name, conversationId, choiceListId) is required for
        // DatabaseChoiceListCrossRef's composite foreign key. SQLite requires a foreign key's
        // parent columns to be a primary key or be covered by a unique index. Dropping this index
        // makes writes to the child table fail with a foreign key mismatch error.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabasePreChatField_name_conversationId_choiceListId` ON `DatabasePreChatField` (`name`, `conversationId`, `choiceListId`)");
        // The parent key (choiceListId, conversationId) is the primary key of
        // DatabaseChoiceListCrossRef, created two statements later. Deleting a cross-ref row, or
        // cascading from its pre-chat field, removes these values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseChoiceListValue` (`order` INTEGER NOT NULL, `choiceListValueName` TEXT NOT NULL, `choiceListValueId` TEXT NOT NULL, `isDefaultValue` INTEGER NOT NULL, `label` TEXT NOT NULL, `choiceListId` TEXT NOT NULL, `conversationId` BLOB NOT NULL, PRIMARY KEY(`conversationId`, `choiceListValueId`), FOREIGN KEY(`choiceListId`, `conversationId`) REFERENCES `DatabaseChoiceListCrossRef`(`choiceListId`, `conversationId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Indexes the child columns of the cross-ref foreign key in the same order, so a cascade
        // from DatabaseChoiceListCrossRef finds its values without a scan.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseChoiceListValue_choiceListId_conversationId` ON `DatabaseChoiceListValue` (`choiceListId`, `conversationId`)");
        // Chain of cascades: deleting a DatabasePreChatField row removes its cross-ref row, which
        // in turn removes the choice list values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseChoiceListCrossRef` (`name` TEXT NOT NULL, `choiceListId` TEXT NOT NULL, `conversationId` BLOB NOT NULL, PRIMARY KEY(`choiceListId`, `conversationId`), FOREIGN KEY(`name`, `conversationId`, `choiceListId`) REFERENCES `DatabasePreChatField`(`name`, `conversationId`, `choiceListId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Serves queries for the choice lists of one conversation, since the primary key starts
        // with choiceListId.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseChoiceListCrossRef_conversationId` ON `DatabaseChoiceListCrossRef` (`conversationId`)");
        // Unique over the three columns that this table's foreign key to DatabasePreChatField
        // uses, in the same order.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseChoiceListCrossRef_name_conversationId_choiceListId` ON `DatabaseChoiceListCrossRef` (`name`, `conversationId`, `choiceListId`)");
        // One unknown-entry row per id. It is deleted with its parent conversation entry, or
        // renamed with it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseUnknownEntry` (`id` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on the foreign key column, used by that cascade.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseUnknownEntry_parentEntryId` ON `DatabaseUnknownEntry` (`parentEntryId`)");
        // parentEntryId is both the primary key and the foreign key, so a message has at most one
        // DatabaseFormInputs row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseFormInputs` (`parentEntryId` TEXT NOT NULL, `formTitle` TEXT NOT NULL, `message` TEXT NOT NULL, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Sections get AUTOINCREMENT ids. The three input tables and the option item cross-ref all
        // hang off these ids.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseSingleInputSection` (`parentEntryId` TEXT NOT NULL, `nextSectionInputId` TEXT, `submitForm` INTEGER, `sectionType` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Non-unique, because one message may own several sections.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseSingleInputSection_parentEntryId` ON `DatabaseSingleInputSection` (`parentEntryId`)");
        // The unique index on parentSectionId allows at most one select input per section. This
        // uniqueness is also what makes parentSectionId a valid parent key for
        // DatabaseFormOptionItemCrossRef.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseSelectInput` (`parentSectionId` INTEGER NOT NULL, `id` TEXT NOT NULL, `label` TEXT NOT NULL, `hintText` TEXT, `required` INTEGER, `multipleSelection` INTEGER NOT NULL, `selectedOptionIndex` INTEGER, `inputType` TEXT NOT NULL, PRIMARY KEY(`id`, `parentSectionId`), FOREIGN KEY(`parentSectionId`) REFERENCES `DatabaseSingleInputSection`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // If this becomes non-unique, the foreign key from DatabaseFormOptionItemCrossRef to
        // DatabaseSelectInput(parentSectionId) becomes a mismatch and writes to it fail.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseSelectInput_parentSectionId` ON `DatabaseSelectInput` (`parentSectionId`)");
        // Date settings are stored as text and may all be null. The key (id, parentSectionId) lets
        // one input id appear in different sections; for example, id date1 may exist in sections 1
        // and 2.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseDatePickerInput` (`parentSectionId` INTEGER NOT NULL, `id` TEXT NOT NULL, `label` TEXT NOT NULL, `hintText` TEXT, `required` INTEGER, `dateFormat` TEXT, `startDate` TEXT, `minimumDate` TEXT, `maximumDate` TEXT, `inputType` TEXT NOT NULL, PRIMARY KEY(`id`, `parentSectionId`), FOREIGN KEY(`parentSectionId`) REFERENCES `DatabaseSingleInputSection`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Non-unique, so a section may hold several date pickers. Select inputs are limited to one
        // per section.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseDatePickerInput_parentSectionId` ON `DatabaseDatePickerInput` (`parentSectionId`)");
        // Same key and parent link as the date picker table. Apart from id, parentSectionId and
        // label, only inputType is required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseTextInput` (`parentSectionId` INTEGER NOT NULL, `id` TEXT NOT NULL, `label` TEXT NOT NULL, `hintText` TEXT, `required` INTEGER, `textInputType` TEXT, `placeholder` TEXT, `prefixText` TEXT, `maximumCharacterCount` INTEGER, `textContentType` TEXT, `keyboardType` TEXT, `inputType` TEXT NOT NULL, PRIMARY KEY(`id`, `parentSectionId`), FOREIGN KEY(`parentSectionId`) REFERENCES `DatabaseSingleInputSection`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Non-unique index on the parent section, used by the cascade from
        // DatabaseSingleInputSection.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseTextInput_parentSectionId` ON `DatabaseTextInput` (`parentSectionId`)");
        // The parent column is DatabaseSelectInput.parentSectionId, not that table's primary key.
        // Example of the resulting chain: deleting section 4 deletes its select input, which
        // deletes every option link with parentSectionId 4.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseFormOptionItemCrossRef` (`parentSectionId` INTEGER NOT NULL, `parentId` TEXT NOT NULL, PRIMARY KEY(`parentSectionId`, `parentId`), FOREIGN KEY(`parentSectionId`) REFERENCES `DatabaseSelectInput`(`parentSectionId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Lookups by parentId need their own index, because the primary key starts with
        // parentSectionId.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseFormOptionItemCrossRef_parentId` ON `DatabaseFormOptionItemCrossRef` (`parentId`)");
        // This references DatabaseInputValue(id), the AUTOINCREMENT key created a few statements
        // below. Deleting an input value removes its selected options.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseFormOptionItemSelectionCrossRef` (`id` INTEGER NOT NULL, `optionId` TEXT NOT NULL, PRIMARY KEY(`id`, `optionId`), FOREIGN KEY(`id`) REFERENCES `DatabaseInputValue`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Lets selections be looked up by optionId, since the key starts with id.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseFormOptionItemSelectionCrossRef_optionId` ON `DatabaseFormOptionItemSelectionCrossRef` (`optionId`)");
        // One form response per message. DatabaseFormError, DatabaseRecordResult and
        // DatabaseInputValue all point at its parentEntryId, so deleting the message removes the
        // response and all three kinds of child rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseFormResponse` (`parentEntryId` TEXT NOT NULL, `resultType` TEXT NOT NULL, `formTitle` TEXT, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // DatabaseFormError and DatabaseRecordResult both use parentEntryId as their primary key,
        // so each form response has at most one of each.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseFormError` (`parentEntryId` TEXT NOT NULL, `errorType` TEXT NOT NULL, `errorMessage` TEXT NOT NULL, `errorCode` TEXT, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseFormResponse`(`parentEntryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // recordReferenceId and isCreated are required; resultMessage is optional.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseRecordResult` (`parentEntryId` TEXT NOT NULL, `recordReferenceId` TEXT NOT NULL, `isCreated` INTEGER NOT NULL, `resultMessage` TEXT, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseFormResponse`(`parentEntryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // id is AUTOINCREMENT and is the parent key for DatabaseFormOptionItemSelectionCrossRef.
        // Many input values may share one parentEntryId, and deleting the form response deletes
        // them together with their selections.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseInputValue` (`parentEntryId` TEXT NOT NULL, `inputValueType` TEXT NOT NULL, `inputValueId` TEXT NOT NULL, `inputValueLabel` TEXT, `valueType` TEXT, `value` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseFormResponse`(`parentEntryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on the link to the form response, used by its cascade.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseInputValue_parentEntryId` ON `DatabaseInputValue` (`parentEntryId`)");
        // The only column is both the key and the foreign key to DatabaseMessage.
        // DatabaseItemWithInteractions rows name it as their parent, and a message has at most one
        // carousel row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseCarousel` (`parentEntryId` TEXT NOT NULL, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Carousel items get AUTOINCREMENT itemIds and are removed when their DatabaseCarousel row
        // is deleted. The carousel row in turn goes with its DatabaseMessage.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseItemWithInteractions` (`parentEntryId` TEXT NOT NULL, `title` TEXT NOT NULL, `subTitle` TEXT, `imageId` TEXT NOT NULL, `itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseCarousel`(`parentEntryId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Non-unique, because one carousel holds many items.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseItemWithInteractions_parentEntryId` ON `DatabaseItemWithInteractions` (`parentEntryId`)");
        // Links an item to parent ids under a composite key. Deleting an item deletes its links,
        // and changing its itemId changes them here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseItemWithInteractionsCrossRef` (`itemId` INTEGER NOT NULL, `parentId` TEXT NOT NULL, PRIMARY KEY(`itemId`, `parentId`), FOREIGN KEY(`itemId`) REFERENCES `DatabaseItemWithInteractions`(`itemId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Lookups by parentId need this index, because the key starts with itemId.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseItemWithInteractionsCrossRef_parentId` ON `DatabaseItemWithInteractionsCrossRef` (`parentId`)");
        // Tokens are keyed by (targetMessageIdentifier, sequenceNumber), so re-sending the same
        // sequence number for a message hits the primary key. The parent column is
        // DatabaseConversationEntry.identifier, which is valid only because of the unique index on
        // it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseStreamingToken` (`tokenType` TEXT NOT NULL, `sequenceNumber` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `targetMessageIdentifier` TEXT NOT NULL, `text` TEXT, `valid` INTEGER, `reason` TEXT, PRIMARY KEY(`targetMessageIdentifier`, `sequenceNumber`), FOREIGN KEY(`targetMessageIdentifier`) REFERENCES `DatabaseConversationEntry`(`identifier`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // For each conversation and subject, the row with the largest transcriptedTimestamp among
        // ParticipantChanged entries is taken. SQLite's bare-column rule makes operation and
        // entryId come from that same row. HAVING then keeps the pair only when that latest
        // operation is 'Add'. Example: Add at 100 then Remove at 200 for one subject yields no
        // row; Remove at 100 then Add at 200 yields the Add row.
        db.execSQL("CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef\n       \n        INNER JOIN(SELECT unitId as parentUnitId, operation, entryId FROM DatabaseEntries)\n            ON unitId = parentUnitId\n            \n            INNER JOIN(SELECT conversationId, entryId as parentEntryId, transcriptedTimestamp, entryType FROM DatabaseConversationEntry)\n            ON entryId = parentEntryId AND entryType = 'ParticipantChanged'\n\n        GROUP BY conversationId, subject\n        HAVING operation = 'Add'\n        ORDER BY transcriptedTimestamp ASC");
        // Each row links a choice reply entry to the entry it answers. It goes through
        // DatabaseMessage.inReplyToMessageId and matches it against
        // DatabaseConversationEntry.identifier. Replies whose inReplyToMessageId is null or
        // matches nothing are dropped by the inner joins.
        db.execSQL("CREATE VIEW `DatabaseChoicesResponse` AS SELECT DatabaseOptionItemCrossRef.entryId as entryId, DatabaseOptionItemCrossRef.optionId as optionId, originalEntryId FROM DatabaseOptionItemCrossRef \n        INNER JOIN(SELECT entryId as parentEntryId FROM DatabaseConversationEntry) ON entryId = parentEntryId\n            INNER JOIN(SELECT entryId as messageEntryId, inReplyToMessageId FROM DatabaseMessage) ON parentEntryId = messageEntryId\n            \n                INNER JOIN(SELECT entryId as originalEntryId, identifier FROM DatabaseConversationEntry) ON inReplyToMessageId = identifier");
        // Room reads identity_hash from row 42 on later opens. It must equal the first hash passed
        // to the delegate, or the open is rejected as a schema mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // OR REPLACE overwrites any earlier row 42. Running createAllTables again after a
        // destructive migration therefore stores the current hash instead of failing on the key.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '89d7706b618a4f2700cc0817337c614c')");
      }

      // Room uses this when it falls back to a destructive migration. Every table and both views
      // are dropped, then each callback is told through onDestructiveMigration. IF EXISTS keeps a
      // table that an older schema never had from failing the step.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Tables are dropped in the order createAllTables creates them. A table added to the
        // schema needs a line here as well, or its rows survive a destructive migration, because
        // the later IF NOT EXISTS create leaves it alone.
        db.execSQL("DROP TABLE IF EXISTS `DatabaseCancelAction`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseSessionStatusChanged`");
        db.execSQL("DROP TABLE IF EXISTS `cited_inline_metadata`");
        db.execSQL("DROP TABLE IF EXISTS `cited_reference`");
        db.execSQL("DROP TABLE IF EXISTS `error_details`");
        db.execSQL("DROP TABLE IF EXISTS `error_messages`");
        db.execSQL("DROP TABLE IF EXISTS `experience_type`");
        db.execSQL("DROP TABLE IF EXISTS `experience_type_choices`");
        db.execSQL("DROP TABLE IF EXISTS `experience_type_response`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseCitation`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseCitedDetails`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseDeployment`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseParticipant`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseParticipantMenu`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseConversation`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseConversationParticipantCrossRef`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseConversationEntryParticipantCrossRef`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseEntriesParticipantCrossRef`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseNotificationToken`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseConversationEntry`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseMessage`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseEntries`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseRoutingResult`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseRoutingWorkResult`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseOptionItem`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseOptionItemCrossRef`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseAttachment`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseRichLink`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseWebView`");
        db.execSQL("DROP TABLE IF EXISTS `DatabasePreChatField`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseChoiceListValue`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseChoiceListCrossRef`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseUnknownEntry`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseFormInputs`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseSingleInputSection`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseSelectInput`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseDatePickerInput`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseTextInput`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseFormOptionItemCrossRef`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseFormOptionItemSelectionCrossRef`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseFormResponse`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseFormError`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseRecordResult`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseInputValue`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseCarousel`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseItemWithInteractions`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseItemWithInteractionsCrossRef`");
        db.execSQL("DROP TABLE IF EXISTS `DatabaseStreamingToken`");
        // Views are dropped by name here as well. Otherwise createAllTables would fail, because
        // CREATE VIEW has no IF NOT EXISTS.
        db.execSQL("DROP VIEW IF EXISTS `DatabaseActiveParticipant`");
        db.execSQL("DROP VIEW IF EXISTS `DatabaseChoicesResponse`");
        // mCallbacks holds the builder's callbacks and is null when none were added. Reading it
        // once into a local keeps the null check and the loop on the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Each callback learns that all stored data has just been discarded.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs once for a new database, after createAllTables has built the schema. It only forwards
      // to the callbacks.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open, after any creation or migration has finished.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // From here on, RoomDatabase methods run their statements on this connection.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // The tracker is set up only after mDatabase is set and foreign keys are on, so its
        // triggers are installed on the live connection before callbacks run.
        internalInitInvalidationTracker(db);
        // Callbacks run last, so they already see foreign keys on and the tracker set up.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // FTS sync triggers are dropped before migrating. No FTS tables are registered here, so
        // this is effectively a no-op for the current schema.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Empty. Room calls this once the migrated schema has passed onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares every entity table and view against what is actually on disk. The first mismatch
      // returns false along with expected and found descriptions. Column order, types, NOT NULL,
      // primary key position, defaults, foreign keys and indices must all match what
      // createAllTables and the migrations produce.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Check for DatabaseDeployment: two columns, developerName as the only key column, and no
        // foreign keys or indices. The numbers passed to the collections only size their storage;
        // equality depends on the entries alone.
        final HashMap<String, TableInfo.Column> _columnsDatabaseDeployment = new HashMap<String, TableInfo.Column>(2);
        // In TableInfo.Column the fourth argument is the 1-based position in the primary key, with
        // 0 meaning not part of it. The fifth is the default value text exactly as written in SQL.
        _columnsDatabaseDeployment.put("developerName", new TableInfo.Column("developerName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseDeployment.put("organizationId", new TableInfo.Column("organizationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseDeployment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDatabaseDeployment = new HashSet<TableInfo.Index>(0);
        // Combines the expected columns, foreign keys and indices into one description to compare.
        final TableInfo _infoDatabaseDeployment = new TableInfo("DatabaseDeployment", _columnsDatabaseDeployment, _foreignKeysDatabaseDeployment, _indicesDatabaseDeployment);
        final TableInfo _existingDatabaseDeployment = TableInfo.read(db, "DatabaseDeployment");
        // TableInfo.equals compares name, columns, foreign keys and indices, so one differing
        // detail, such as a lost NOT NULL, fails the check.
        if (!_infoDatabaseDeployment.equals(_existingDatabaseDeployment)) {
          // The message names the entity class and prints both definitions. Room stops with this
          // message when the result is not valid, so the database is not used.
          return new RoomOpenHelper.ValidationResult(false, "DatabaseDeployment(com.salesforce.android.smi.core.internal.data.local.dto.DatabaseDeployment).\n"
                  + " Expected:\n" + _infoDatabaseDeployment + "\n"
                  + " Found:\n" + _existingDatabaseDeployment);
        }
        // Six columns. displayName must be NOT NULL with the default 'User', quotes included.
        // Example: a column added by a migration with no default reads back with a null default
        // and fails here. app, role and context may be null.
        final HashMap<String, TableInfo.Column> _columnsDatabaseParticipant = new HashMap<String, TableInfo.Column>(6);
        _columnsDatabaseParticipant.put("subject", new TableInfo.Column("subject", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseParticipant.put("isLocal", new TableInfo.Column("isLocal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseParticipant.put("app", new TableInfo.Column("app", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseParticipant.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseParticipant.put("context", new TableInfo.Column("context", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseParticipant.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, "'User'", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseParticipant = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDatabaseParticipant = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDatabaseParticipant = new TableInfo("DatabaseParticipant", _columnsDatabaseParticipant, _foreignKeysDatabaseParticipant, _indicesDatabaseParticipant);
        final TableInfo _existingDatabaseParticipant = TableInfo.read(db, "DatabaseParticipant");
        if (!_infoDatabaseParticipant.equals(_existingDatabaseParticipant)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseParticipant(com.salesforce.android.smi.core.internal.data.local.dto.DatabaseParticipant).\n"
                  + " Expected:\n" + _infoDatabaseParticipant + "\n"
                  + " Found:\n" + _existingDatabaseParticipant);
        }
        // One column, which is both the key and the child of a foreign key to
        // DatabaseConversationEntry(entryId).
        final HashMap<String, TableInfo.Column> _columnsDatabaseParticipantMenu = new HashMap<String, TableInfo.Column>(1);
        _columnsDatabaseParticipantMenu.put("entryId", new TableInfo.Column("entryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseParticipantMenu = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey takes the parent table, the ON DELETE action, the ON UPDATE action, the child
        // columns, then the parent columns.
        _foreignKeysDatabaseParticipantMenu.add(new TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE", Arrays.asList("entryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesDatabaseParticipantMenu = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDatabaseParticipantMenu = new TableInfo("DatabaseParticipantMenu", _columnsDatabaseParticipantMenu, _foreignKeysDatabaseParticipantMenu, _indicesDatabaseParticipantMenu);
        final TableInfo _existingDatabaseParticipantMenu = TableInfo.read(db, "DatabaseParticipantMenu");
        if (!_infoDatabaseParticipantMenu.equals(_existingDatabaseParticipantMenu)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseParticipantMenu(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.event.DatabaseParticipantMenu).\n"
                  + " Expected:\n" + _infoDatabaseParticipantMenu + "\n"
                  + " Found:\n" + _existingDatabaseParticipantMenu);
        }
        // Thirteen columns matching the CREATE statement. identifier, developerName and
        // lastActivityTimestamp are NOT NULL, and lastActivityTimestamp expects the default text
        // 0.
        final HashMap<String, TableInfo.Column> _columnsDatabaseConversation = new HashMap<String, TableInfo.Column>(13);
        _columnsDatabaseConversation.put("identifier", new TableInfo.Column("identifier", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversation.put("developerName", new TableInfo.Column("developerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversation.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversation.put("inboundHighWatermarkEntryId", new TableInfo.Column("inboundHighWatermarkEntryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversation.put("outboundHighWatermarkEntryId", new TableInfo.Column("outboundHighWatermarkEntryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversation.put("lastActivityTimestamp", new TableInfo.Column("lastActivityTimestamp", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversation.put("preChatSubmissionTimestamp", new TableInfo.Column("preChatSubmissionTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversation.put("isTermsAndConditionsEnabled", new TableInfo.Column("isTermsAndConditionsEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversation.put("isTermsAndConditionsRequired", new TableInfo.Column("isTermsAndConditionsRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversation.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversation.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversation.put("errorType", new TableInfo.Column("errorType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversation.put("endedAt", new TableInfo.Column("endedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseConversation = new HashSet<TableInfo.ForeignKey>(1);
        // Conversation rows depend on DatabaseDeployment through developerName, with cascade on
        // both delete and update.
        _foreignKeysDatabaseConversation.add(new TableInfo.ForeignKey("DatabaseDeployment", "CASCADE", "CASCADE", Arrays.asList("developerName"), Arrays.asList("developerName")));
        final HashSet<TableInfo.Index> _indicesDatabaseConversation = new HashSet<TableInfo.Index>(1);
        // Index takes the name, the unique flag, the columns and one sort order per column; false
        // here matches the plain CREATE INDEX.
        _indicesDatabaseConversation.add(new TableInfo.Index("index_DatabaseConversation_developerName", false, Arrays.asList("developerName"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseConversation = new TableInfo("DatabaseConversation", _columnsDatabaseConversation, _foreignKeysDatabaseConversation, _indicesDatabaseConversation);
        final TableInfo _existingDatabaseConversation = TableInfo.read(db, "DatabaseConversation");
        if (!_infoDatabaseConversation.equals(_existingDatabaseConversation)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseConversation(com.salesforce.android.smi.core.internal.data.local.dto.DatabaseConversation).\n"
                  + " Expected:\n" + _infoDatabaseConversation + "\n"
                  + " Found:\n" + _existingDatabaseConversation);
        }
        // Two columns, both parts of the key, with no foreign keys and two plain indices.
        final HashMap<String, TableInfo.Column> _columnsDatabaseConversationParticipantCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsDatabaseConversationParticipantCrossRef.put("identifier", new TableInfo.Column("identifier", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 means subject is the second column of the composite key (identifier,
        // subject). Reordering the key in the CREATE statement breaks validation.
        _columnsDatabaseConversationParticipantCrossRef.put("subject", new TableInfo.Column("subject", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseConversationParticipantCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDatabaseConversationParticipantCrossRef = new HashSet<TableInfo.Index>(2);
        // The two single-column indices must both exist under these names, in addition to the
        // primary key.
        _indicesDatabaseConversationParticipantCrossRef.add(new TableInfo.Index("index_DatabaseConversationParticipantCrossRef_subject", false, Arrays.asList("subject"), Arrays.asList("ASC")));
        _indicesDatabaseConversationParticipantCrossRef.add(new TableInfo.Index("index_DatabaseConversationParticipantCrossRef_identifier", false, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseConversationParticipantCrossRef = new TableInfo("DatabaseConversationParticipantCrossRef", _columnsDatabaseConversationParticipantCrossRef, _foreignKeysDatabaseConversationParticipantCrossRef, _indicesDatabaseConversationParticipantCrossRef);
        final TableInfo _existingDatabaseConversationParticipantCrossRef = TableInfo.read(db, "DatabaseConversationParticipantCrossRef");
        if (!_infoDatabaseConversationParticipantCrossRef.equals(_existingDatabaseConversationParticipantCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseConversationParticipantCrossRef(com.salesforce.android.smi.core.internal.data.local.dto.crossReference.DatabaseConversationParticipantCrossRef).\n"
                  + " Expected:\n" + _infoDatabaseConversationParticipantCrossRef + "\n"
                  + " Found:\n" + _existingDatabaseConversationParticipantCrossRef);
        }
        // Same shape as the check above, keyed by entryId and then subject.
        final HashMap<String, TableInfo.Column> _columnsDatabaseConversationEntryParticipantCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsDatabaseConversationEntryParticipantCrossRef.put("entryId", new TableInfo.Column("entryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversationEntryParticipantCrossRef.put("subject", new TableInfo.Column("subject", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseConversationEntryParticipantCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDatabaseConversationEntryParticipantCrossRef = new HashSet<TableInfo.Index>(2);
        _indicesDatabaseConversationEntryParticipantCrossRef.add(new TableInfo.Index("index_DatabaseConversationEntryParticipantCrossRef_subject", false, Arrays.asList("subject"), Arrays.asList("ASC")));
        _indicesDatabaseConversationEntryParticipantCrossRef.add(new TableInfo.Index("index_DatabaseConversationEntryParticipantCrossRef_entryId", false, Arrays.asList("entryId"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseConversationEntryParticipantCrossRef = new TableInfo("DatabaseConversationEntryParticipantCrossRef", _columnsDatabaseConversationEntryParticipantCrossRef, _foreignKeysDatabaseConversationEntryParticipantCrossRef, _indicesDatabaseConversationEntryParticipantCrossRef);
        final TableInfo _existingDatabaseConversationEntryParticipantCrossRef = TableInfo.read(db, "DatabaseConversationEntryParticipantCrossRef");
        if (!_infoDatabaseConversationEntryParticipantCrossRef.equals(_existingDatabaseConversationEntryParticipantCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseConversationEntryParticipantCrossRef(com.salesforce.android.smi.core.internal.data.local.dto.crossReference.DatabaseConversationEntryParticipantCrossRef).\n"
                  + " Expected:\n" + _infoDatabaseConversationEntryParticipantCrossRef + "\n"
                  + " Found:\n" + _existingDatabaseConversationEntryParticipantCrossRef);
        }
        // unitId is first in the key and subject second, with one extra index on subject.
        final HashMap<String, TableInfo.Column> _columnsDatabaseEntriesParticipantCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsDatabaseEntriesParticipantCrossRef.put("unitId", new TableInfo.Column("unitId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseEntriesParticipantCrossRef.put("subject", new TableInfo.Column("subject", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseEntriesParticipantCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDatabaseEntriesParticipantCrossRef = new HashSet<TableInfo.Index>(1);
        _indicesDatabaseEntriesParticipantCrossRef.add(new TableInfo.Index("index_DatabaseEntriesParticipantCrossRef_subject", false, Arrays.asList("subject"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseEntriesParticipantCrossRef = new TableInfo("DatabaseEntriesParticipantCrossRef", _columnsDatabaseEntriesParticipantCrossRef, _foreignKeysDatabaseEntriesParticipantCrossRef, _indicesDatabaseEntriesParticipantCrossRef);
        final TableInfo _existingDatabaseEntriesParticipantCrossRef = TableInfo.read(db, "DatabaseEntriesParticipantCrossRef");
        if (!_infoDatabaseEntriesParticipantCrossRef.equals(_existingDatabaseEntriesParticipantCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseEntriesParticipantCrossRef(com.salesforce.android.smi.core.internal.data.local.dto.crossReference.DatabaseEntriesParticipantCrossRef).\n"
                  + " Expected:\n" + _infoDatabaseEntriesParticipantCrossRef + "\n"
                  + " Found:\n" + _existingDatabaseEntriesParticipantCrossRef);
        }
        // id is the only key column. capabilitiesVersion must carry a default of two single
        // quotes, and appVersion is the only nullable column.
        final HashMap<String, TableInfo.Column> _columnsDatabaseNotificationToken = new HashMap<String, TableInfo.Column>(6);
        _columnsDatabaseNotificationToken.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseNotificationToken.put("deviceToken", new TableInfo.Column("deviceToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseNotificationToken.put("appVersion", new TableInfo.Column("appVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseNotificationToken.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseNotificationToken.put("capabilitiesVersion", new TableInfo.Column("capabilitiesVersion", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseNotificationToken.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseNotificationToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDatabaseNotificationToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDatabaseNotificationToken = new TableInfo("DatabaseNotificationToken", _columnsDatabaseNotificationToken, _foreignKeysDatabaseNotificationToken, _indicesDatabaseNotificationToken);
        final TableInfo _existingDatabaseNotificationToken = TableInfo.read(db, "DatabaseNotificationToken");
        if (!_infoDatabaseNotificationToken.equals(_existingDatabaseNotificationToken)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseNotificationToken(com.salesforce.android.smi.core.internal.data.local.dto.DatabaseNotificationToken).\n"
                  + " Expected:\n" + _infoDatabaseNotificationToken + "\n"
                  + " Found:\n" + _existingDatabaseNotificationToken);
        }
        // Eleven columns with entryId as the primary key. Only transcriptedTimestamp, errorMessage
        // and errorCode may be null.
        final HashMap<String, TableInfo.Column> _columnsDatabaseConversationEntry = new HashMap<String, TableInfo.Column>(11);
        _columnsDatabaseConversationEntry.put("senderDisplayName", new TableInfo.Column("senderDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversationEntry.put("conversationId", new TableInfo.Column("conversationId", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversationEntry.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversationEntry.put("entryType", new TableInfo.Column("entryType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversationEntry.put("transcriptedTimestamp", new TableInfo.Column("transcriptedTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversationEntry.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversationEntry.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversationEntry.put("entryId", new TableInfo.Column("entryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default is the literal text "true", matching DEFAULT true in the CREATE
        // statement. It is compared as text, not as a boolean.
        _columnsDatabaseConversationEntry.put("isDirty", new TableInfo.Column("isDirty", "INTEGER", true, 0, "true", TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversationEntry.put("errorMessage", new TableInfo.Column("errorMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseConversationEntry.put("errorCode", new TableInfo.Column("errorCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseConversationEntry = new HashSet<TableInfo.ForeignKey>(1);
        // The child column conversationId pairs with the parent column identifier in
        // DatabaseConversation. The names differ, so both lists must keep this pairing.
        _foreignKeysDatabaseConversationEntry.add(new TableInfo.ForeignKey("DatabaseConversation", "CASCADE", "CASCADE", Arrays.asList("conversationId"), Arrays.asList("identifier")));
        // All three indices are expected to be unique, matching the CREATE UNIQUE INDEX
        // statements.
        final HashSet<TableInfo.Index> _indicesDatabaseConversationEntry = new HashSet<TableInfo.Index>(3);
        _indicesDatabaseConversationEntry.add(new TableInfo.Index("index_DatabaseConversationEntry_conversationId_transcriptedTimestamp", true, Arrays.asList("conversationId", "transcriptedTimestamp"), Arrays.asList("ASC", "ASC")));
        _indicesDatabaseConversationEntry.add(new TableInfo.Index("index_DatabaseConversationEntry_conversationId_identifier", true, Arrays.asList("conversationId", "identifier"), Arrays.asList("ASC", "ASC")));
        _indicesDatabaseConversationEntry.add(new TableInfo.Index("index_DatabaseConversationEntry_identifier", true, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseConversationEntry = new TableInfo("DatabaseConversationEntry", _columnsDatabaseConversationEntry, _foreignKeysDatabaseConversationEntry, _indicesDatabaseConversationEntry);
        final TableInfo _existingDatabaseConversationEntry = TableInfo.read(db, "DatabaseConversationEntry");
        if (!_infoDatabaseConversationEntry.equals(_existingDatabaseConversationEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseConversationEntry(com.salesforce.android.smi.core.internal.data.local.dto.DatabaseConversationEntry).\n"
                  + " Expected:\n" + _infoDatabaseConversationEntry + "\n"
                  + " Found:\n" + _existingDatabaseConversationEntry);
        }
        // Seven columns. text, inReplyToMessageId and messageReason may be null, and identifier
        // expects the quoted default '-1'.
        final HashMap<String, TableInfo.Column> _columnsDatabaseMessage = new HashMap<String, TableInfo.Column>(7);
        _columnsDatabaseMessage.put("entryId", new TableInfo.Column("entryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseMessage.put("messageType", new TableInfo.Column("messageType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseMessage.put("formatType", new TableInfo.Column("formatType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseMessage.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseMessage.put("inReplyToMessageId", new TableInfo.Column("inReplyToMessageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseMessage.put("messageReason", new TableInfo.Column("messageReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseMessage.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, "'-1'", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseMessage = new HashSet<TableInfo.ForeignKey>(1);
        // Messages depend on DatabaseConversationEntry through the shared entryId.
        _foreignKeysDatabaseMessage.add(new TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE", Arrays.asList("entryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesDatabaseMessage = new HashSet<TableInfo.Index>(1);
        // The composite index over entryId and inReplyToMessageId must be unique with the columns
        // in this order.
        _indicesDatabaseMessage.add(new TableInfo.Index("index_DatabaseMessage_entryId_inReplyToMessageId", true, Arrays.asList("entryId", "inReplyToMessageId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoDatabaseMessage = new TableInfo("DatabaseMessage", _columnsDatabaseMessage, _foreignKeysDatabaseMessage, _indicesDatabaseMessage);
        final TableInfo _existingDatabaseMessage = TableInfo.read(db, "DatabaseMessage");
        if (!_infoDatabaseMessage.equals(_existingDatabaseMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseMessage(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.DatabaseMessage).\n"
                  + " Expected:\n" + _infoDatabaseMessage + "\n"
                  + " Found:\n" + _existingDatabaseMessage);
        }
        // unitId is the key; entryId, operation and displayName are all required.
        final HashMap<String, TableInfo.Column> _columnsDatabaseEntries = new HashMap<String, TableInfo.Column>(4);
        _columnsDatabaseEntries.put("entryId", new TableInfo.Column("entryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseEntries.put("operation", new TableInfo.Column("operation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseEntries.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseEntries.put("unitId", new TableInfo.Column("unitId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseEntries = new HashSet<TableInfo.ForeignKey>(1);
        // DatabaseEntries rows depend on their conversation entry through entryId, with cascade on
        // both actions.
        _foreignKeysDatabaseEntries.add(new TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE", Arrays.asList("entryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesDatabaseEntries = new HashSet<TableInfo.Index>(1);
        _indicesDatabaseEntries.add(new TableInfo.Index("index_DatabaseEntries_entryId", false, Arrays.asList("entryId"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseEntries = new TableInfo("DatabaseEntries", _columnsDatabaseEntries, _foreignKeysDatabaseEntries, _indicesDatabaseEntries);
        final TableInfo _existingDatabaseEntries = TableInfo.read(db, "DatabaseEntries");
        if (!_infoDatabaseEntries.equals(_existingDatabaseEntries)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseEntries(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.event.DatabaseEntries).\n"
                  + " Expected:\n" + _infoDatabaseEntries + "\n"
                  + " Found:\n" + _existingDatabaseEntries);
        }
        // failureReason expects a default of two single quotes. isEWTRequested and
        // estimatedWaitTimeInSeconds are the only nullable columns.
        final HashMap<String, TableInfo.Column> _columnsDatabaseRoutingResult = new HashMap<String, TableInfo.Column>(8);
        _columnsDatabaseRoutingResult.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRoutingResult.put("recordId", new TableInfo.Column("recordId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRoutingResult.put("failureType", new TableInfo.Column("failureType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRoutingResult.put("routingType", new TableInfo.Column("routingType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRoutingResult.put("failureReason", new TableInfo.Column("failureReason", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRoutingResult.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRoutingResult.put("isEWTRequested", new TableInfo.Column("isEWTRequested", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRoutingResult.put("estimatedWaitTimeInSeconds", new TableInfo.Column("estimatedWaitTimeInSeconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseRoutingResult = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDatabaseRoutingResult.add(new TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesDatabaseRoutingResult = new HashSet<TableInfo.Index>(1);
        _indicesDatabaseRoutingResult.add(new TableInfo.Index("index_DatabaseRoutingResult_parentEntryId", false, Arrays.asList("parentEntryId"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseRoutingResult = new TableInfo("DatabaseRoutingResult", _columnsDatabaseRoutingResult, _foreignKeysDatabaseRoutingResult, _indicesDatabaseRoutingResult);
        final TableInfo _existingDatabaseRoutingResult = TableInfo.read(db, "DatabaseRoutingResult");
        if (!_infoDatabaseRoutingResult.equals(_existingDatabaseRoutingResult)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseRoutingResult(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.event.DatabaseRoutingResult).\n"
                  + " Expected:\n" + _infoDatabaseRoutingResult + "\n"
                  + " Found:\n" + _existingDatabaseRoutingResult);
        }
        // Three columns with id as the key; parentEntryId links to the conversation entry.
        final HashMap<String, TableInfo.Column> _columnsDatabaseRoutingWorkResult = new HashMap<String, TableInfo.Column>(3);
        _columnsDatabaseRoutingWorkResult.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRoutingWorkResult.put("workType", new TableInfo.Column("workType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRoutingWorkResult.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseRoutingWorkResult = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDatabaseRoutingWorkResult.add(new TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesDatabaseRoutingWorkResult = new HashSet<TableInfo.Index>(1);
        _indicesDatabaseRoutingWorkResult.add(new TableInfo.Index("index_DatabaseRoutingWorkResult_parentEntryId", false, Arrays.asList("parentEntryId"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseRoutingWorkResult = new TableInfo("DatabaseRoutingWorkResult", _columnsDatabaseRoutingWorkResult, _foreignKeysDatabaseRoutingWorkResult, _indicesDatabaseRoutingWorkResult);
        final TableInfo _existingDatabaseRoutingWorkResult = TableInfo.read(db, "DatabaseRoutingWorkResult");
        if (!_infoDatabaseRoutingWorkResult.equals(_existingDatabaseRoutingWorkResult)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseRoutingWorkResult(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.event.DatabaseRoutingWorkResult).\n"
                  + " Expected:\n" + _infoDatabaseRoutingWorkResult + "\n"
                  + " Found:\n" + _existingDatabaseRoutingWorkResult);
        }
        // The key is optionId and then parentId. No foreign keys or indices are expected, and
        // optionValue keeps its explicit NULL default.
        final HashMap<String, TableInfo.Column> _columnsDatabaseOptionItem = new HashMap<String, TableInfo.Column>(6);
        _columnsDatabaseOptionItem.put("optionId", new TableInfo.Column("optionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseOptionItem.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseOptionItem.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseOptionItem.put("sortId", new TableInfo.Column("sortId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is compared as the text "NULL" because the CREATE statement says DEFAULT
        // NULL explicitly. A column with no default would hold Java null here instead.
        _columnsDatabaseOptionItem.put("optionValue", new TableInfo.Column("optionValue", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseOptionItem.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseOptionItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDatabaseOptionItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDatabaseOptionItem = new TableInfo("DatabaseOptionItem", _columnsDatabaseOptionItem, _foreignKeysDatabaseOptionItem, _indicesDatabaseOptionItem);
        final TableInfo _existingDatabaseOptionItem = TableInfo.read(db, "DatabaseOptionItem");
        if (!_infoDatabaseOptionItem.equals(_existingDatabaseOptionItem)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseOptionItem(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseOptionItem).\n"
                  + " Expected:\n" + _infoDatabaseOptionItem + "\n"
                  + " Found:\n" + _existingDatabaseOptionItem);
        }
        // A cross-ref keyed by (entryId, optionId), with one index on optionId.
        final HashMap<String, TableInfo.Column> _columnsDatabaseOptionItemCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsDatabaseOptionItemCrossRef.put("entryId", new TableInfo.Column("entryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseOptionItemCrossRef.put("optionId", new TableInfo.Column("optionId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseOptionItemCrossRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDatabaseOptionItemCrossRef = new HashSet<TableInfo.Index>(1);
        _indicesDatabaseOptionItemCrossRef.add(new TableInfo.Index("index_DatabaseOptionItemCrossRef_optionId", false, Arrays.asList("optionId"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseOptionItemCrossRef = new TableInfo("DatabaseOptionItemCrossRef", _columnsDatabaseOptionItemCrossRef, _foreignKeysDatabaseOptionItemCrossRef, _indicesDatabaseOptionItemCrossRef);
        final TableInfo _existingDatabaseOptionItemCrossRef = TableInfo.read(db, "DatabaseOptionItemCrossRef");
        if (!_infoDatabaseOptionItemCrossRef.equals(_existingDatabaseOptionItemCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseOptionItemCrossRef(com.salesforce.android.smi.core.internal.data.local.dto.crossReference.DatabaseOptionItemCrossRef).\n"
                  + " Expected:\n" + _infoDatabaseOptionItemCrossRef + "\n"
                  + " Found:\n" + _existingDatabaseOptionItemCrossRef);
        }
        // Nine columns. id and parentEntryId form the key in that order. url and the four columns
        // after parentEntryId may be null.
        final HashMap<String, TableInfo.Column> _columnsDatabaseAttachment = new HashMap<String, TableInfo.Column>(9);
        _columnsDatabaseAttachment.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseAttachment.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseAttachment.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseAttachment.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseAttachment.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseAttachment.put("resultType", new TableInfo.Column("resultType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseAttachment.put("referenceId", new TableInfo.Column("referenceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseAttachment.put("errorMessage", new TableInfo.Column("errorMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseAttachment.put("errorType", new TableInfo.Column("errorType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseAttachment = new HashSet<TableInfo.ForeignKey>(1);
        // Attachments depend on DatabaseMessage, not on DatabaseConversationEntry directly.
        _foreignKeysDatabaseAttachment.add(new TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesDatabaseAttachment = new HashSet<TableInfo.Index>(1);
        _indicesDatabaseAttachment.add(new TableInfo.Index("index_DatabaseAttachment_parentEntryId", false, Arrays.asList("parentEntryId"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseAttachment = new TableInfo("DatabaseAttachment", _columnsDatabaseAttachment, _foreignKeysDatabaseAttachment, _indicesDatabaseAttachment);
        final TableInfo _existingDatabaseAttachment = TableInfo.read(db, "DatabaseAttachment");
        if (!_infoDatabaseAttachment.equals(_existingDatabaseAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseAttachment(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseAttachment).\n"
                  + " Expected:\n" + _infoDatabaseAttachment + "\n"
                  + " Found:\n" + _existingDatabaseAttachment);
        }
        // imageId is the only key column, and description is the only one that may be null.
        final HashMap<String, TableInfo.Column> _columnsDatabaseRichLink = new HashMap<String, TableInfo.Column>(8);
        _columnsDatabaseRichLink.put("imageId", new TableInfo.Column("imageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRichLink.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRichLink.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRichLink.put("assetUrl", new TableInfo.Column("assetUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRichLink.put("mimeType", new TableInfo.Column("mimeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRichLink.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRichLink.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRichLink.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseRichLink = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDatabaseRichLink.add(new TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesDatabaseRichLink = new HashSet<TableInfo.Index>(2);
        _indicesDatabaseRichLink.add(new TableInfo.Index("index_DatabaseRichLink_parentEntryId", false, Arrays.asList("parentEntryId"), Arrays.asList("ASC")));
        // The second index must be unique, while the first is plain.
        _indicesDatabaseRichLink.add(new TableInfo.Index("index_DatabaseRichLink_parentEntryId_imageId", true, Arrays.asList("parentEntryId", "imageId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoDatabaseRichLink = new TableInfo("DatabaseRichLink", _columnsDatabaseRichLink, _foreignKeysDatabaseRichLink, _indicesDatabaseRichLink);
        final TableInfo _existingDatabaseRichLink = TableInfo.read(db, "DatabaseRichLink");
        if (!_infoDatabaseRichLink.equals(_existingDatabaseRichLink)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseRichLink(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseRichLink).\n"
                  + " Expected:\n" + _infoDatabaseRichLink + "\n"
                  + " Found:\n" + _existingDatabaseRichLink);
        }
        // id is the key. url and formattedUrl are the nullable columns, and both parameter maps
        // are required text.
        final HashMap<String, TableInfo.Column> _columnsDatabaseWebView = new HashMap<String, TableInfo.Column>(7);
        _columnsDatabaseWebView.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseWebView.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseWebView.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseWebView.put("queryParams", new TableInfo.Column("queryParams", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseWebView.put("pathParams", new TableInfo.Column("pathParams", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseWebView.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseWebView.put("formattedUrl", new TableInfo.Column("formattedUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseWebView = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDatabaseWebView.add(new TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesDatabaseWebView = new HashSet<TableInfo.Index>(2);
        _indicesDatabaseWebView.add(new TableInfo.Index("index_DatabaseWebView_parentEntryId", false, Arrays.asList("parentEntryId"), Arrays.asList("ASC")));
        _indicesDatabaseWebView.add(new TableInfo.Index("index_DatabaseWebView_parentEntryId_id", true, Arrays.asList("parentEntryId", "id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoDatabaseWebView = new TableInfo("DatabaseWebView", _columnsDatabaseWebView, _foreignKeysDatabaseWebView, _indicesDatabaseWebView);
        final TableInfo _existingDatabaseWebView = TableInfo.read(db, "DatabaseWebView");
        if (!_infoDatabaseWebView.equals(_existingDatabaseWebView)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseWebView(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseWebView).\n"
                  + " Expected:\n" + _infoDatabaseWebView + "\n"
                  + " Found:\n" + _existingDatabaseWebView);
        }
        // Eleven columns keyed by name and then conversationId. isHidden expects the default text
        // false, and choiceListId is the only nullable column.
        final HashMap<String, TableInfo.Column> _columnsDatabasePreChatField = new HashMap<String, TableInfo.Column>(11);
        _columnsDatabasePreChatField.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabasePreChatField.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabasePreChatField.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabasePreChatField.put("required", new TableInfo.Column("required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabasePreChatField.put("maxLength", new TableInfo.Column("maxLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabasePreChatField.put("userInput", new TableInfo.Column("userInput", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabasePreChatField.put("errorType", new TableInfo.Column("errorType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabasePreChatField.put("isHidden", new TableInfo.Column("isHidden", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabasePreChatField.put("conversationId", new TableInfo.Column("conversationId", "BLOB", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabasePreChatField.put("choiceListId", new TableInfo.Column("choiceListId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabasePreChatField.put("display", new TableInfo.Column("display", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabasePreChatField = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDatabasePreChatField = new HashSet<TableInfo.Index>(2);
        _indicesDatabasePreChatField.add(new TableInfo.Index("index_DatabasePreChatField_conversationId", false, Arrays.asList("conversationId"), Arrays.asList("ASC")));
        // The unique three-column index checked here is the parent key for the
        // DatabaseChoiceListCrossRef foreign key.
        _indicesDatabasePreChatField.add(new TableInfo.Index("index_DatabasePreChatField_name_conversationId_choiceListId", true, Arrays.asList("name", "conversationId", "choiceListId"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoDatabasePreChatField = new TableInfo("DatabasePreChatField", _columnsDatabasePreChatField, _foreignKeysDatabasePreChatField, _indicesDatabasePreChatField);
        final TableInfo _existingDatabasePreChatField = TableInfo.read(db, "DatabasePreChatField");
        if (!_infoDatabasePreChatField.equals(_existingDatabasePreChatField)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabasePreChatField(com.salesforce.android.smi.core.internal.data.local.dto.prechat.DatabasePreChatField).\n"
                  + " Expected:\n" + _infoDatabasePreChatField + "\n"
                  + " Found:\n" + _existingDatabasePreChatField);
        }
        // The key puts conversationId first and choiceListValueId second, though the columns are
        // declared in another order; the position numbers carry that, not the map order. Example:
        // two choice lists in one conversation cannot both hold a value with id v1, because
        // choiceListId is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsDatabaseChoiceListValue = new HashMap<String, TableInfo.Column>(7);
        _columnsDatabaseChoiceListValue.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseChoiceListValue.put("choiceListValueName", new TableInfo.Column("choiceListValueName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseChoiceListValue.put("choiceListValueId", new TableInfo.Column("choiceListValueId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseChoiceListValue.put("isDefaultValue", new TableInfo.Column("isDefaultValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseChoiceListValue.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseChoiceListValue.put("choiceListId", new TableInfo.Column("choiceListId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseChoiceListValue.put("conversationId", new TableInfo.Column("conversationId", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseChoiceListValue = new HashSet<TableInfo.ForeignKey>(1);
        // Composite foreign keys are compared by column order in both lists. Swapping choiceListId
        // and conversationId on either side would fail validation.
        _foreignKeysDatabaseChoiceListValue.add(new TableInfo.ForeignKey("DatabaseChoiceListCrossRef", "CASCADE", "CASCADE", Arrays.asList("choiceListId", "conversationId"), Arrays.asList("choiceListId", "conversationId")));
        final HashSet<TableInfo.Index> _indicesDatabaseChoiceListValue = new HashSet<TableInfo.Index>(1);
        _indicesDatabaseChoiceListValue.add(new TableInfo.Index("index_DatabaseChoiceListValue_choiceListId_conversationId", false, Arrays.asList("choiceListId", "conversationId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoDatabaseChoiceListValue = new TableInfo("DatabaseChoiceListValue", _columnsDatabaseChoiceListValue, _foreignKeysDatabaseChoiceListValue, _indicesDatabaseChoiceListValue);
        final TableInfo _existingDatabaseChoiceListValue = TableInfo.read(db, "DatabaseChoiceListValue");
        if (!_infoDatabaseChoiceListValue.equals(_existingDatabaseChoiceListValue)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseChoiceListValue(com.salesforce.android.smi.core.internal.data.local.dto.prechat.choicelist.DatabaseChoiceListValue).\n"
                  + " Expected:\n" + _infoDatabaseChoiceListValue + "\n"
                  + " Found:\n" + _existingDatabaseChoiceListValue);
        }
        // The key is (choiceListId, conversationId); name is required but outside the key.
        final HashMap<String, TableInfo.Column> _columnsDatabaseChoiceListCrossRef = new HashMap<String, TableInfo.Column>(3);
        _columnsDatabaseChoiceListCrossRef.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseChoiceListCrossRef.put("choiceListId", new TableInfo.Column("choiceListId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseChoiceListCrossRef.put("conversationId", new TableInfo.Column("conversationId", "BLOB", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseChoiceListCrossRef = new HashSet<TableInfo.ForeignKey>(1);
        // A three-column foreign key into DatabasePreChatField, listed in the same order on both
        // sides.
        _foreignKeysDatabaseChoiceListCrossRef.add(new TableInfo.ForeignKey("DatabasePreChatField", "CASCADE", "CASCADE", Arrays.asList("name", "conversationId", "choiceListId"), Arrays.asList("name", "conversationId", "choiceListId")));
        final HashSet<TableInfo.Index> _indicesDatabaseChoiceListCrossRef = new HashSet<TableInfo.Index>(2);
        _indicesDatabaseChoiceListCrossRef.add(new TableInfo.Index("index_DatabaseChoiceListCrossRef_conversationId", false, Arrays.asList("conversationId"), Arrays.asList("ASC")));
        // The unique index over the foreign key columns is also expected on this child table.
        _indicesDatabaseChoiceListCrossRef.add(new TableInfo.Index("index_DatabaseChoiceListCrossRef_name_conversationId_choiceListId", true, Arrays.asList("name", "conversationId", "choiceListId"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoDatabaseChoiceListCrossRef = new TableInfo("DatabaseChoiceListCrossRef", _columnsDatabaseChoiceListCrossRef, _foreignKeysDatabaseChoiceListCrossRef, _indicesDatabaseChoiceListCrossRef);
        final TableInfo _existingDatabaseChoiceListCrossRef = TableInfo.read(db, "DatabaseChoiceListCrossRef");
        if (!_infoDatabaseChoiceListCrossRef.equals(_existingDatabaseChoiceListCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseChoiceListCrossRef(com.salesforce.android.smi.core.internal.data.local.dto.crossReference.DatabaseChoiceListCrossRef).\n"
                  + " Expected:\n" + _infoDatabaseChoiceListCrossRef + "\n"
                  + " Found:\n" + _existingDatabaseChoiceListCrossRef);
        }
        // Two columns; parentEntryId depends on DatabaseConversationEntry with cascade on both
        // actions.
        final HashMap<String, TableInfo.Column> _columnsDatabaseUnknownEntry = new HashMap<String, TableInfo.Column>(2);
        _columnsDatabaseUnknownEntry.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseUnknownEntry.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseUnknownEntry = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDatabaseUnknownEntry.add(new TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesDatabaseUnknownEntry = new HashSet<TableInfo.Index>(1);
        _indicesDatabaseUnknownEntry.add(new TableInfo.Index("index_DatabaseUnknownEntry_parentEntryId", false, Arrays.asList("parentEntryId"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseUnknownEntry = new TableInfo("DatabaseUnknownEntry", _columnsDatabaseUnknownEntry, _foreignKeysDatabaseUnknownEntry, _indicesDatabaseUnknownEntry);
        final TableInfo _existingDatabaseUnknownEntry = TableInfo.read(db, "DatabaseUnknownEntry");
        if (!_infoDatabaseUnknownEntry.equals(_existingDatabaseUnknownEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseUnknownEntry(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.event.DatabaseUnknownEntry).\n"
                  + " Expected:\n" + _infoDatabaseUnknownEntry + "\n"
                  + " Found:\n" + _existingDatabaseUnknownEntry);
        }
        // parentEntryId is both the key and the foreign key to DatabaseMessage, and no indices are
        // expected.
        final HashMap<String, TableInfo.Column> _columnsDatabaseFormInputs = new HashMap<String, TableInfo.Column>(3);
        _columnsDatabaseFormInputs.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseFormInputs.put("formTitle", new TableInfo.Column("formTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseFormInputs.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseFormInputs = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDatabaseFormInputs.add(new TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesDatabaseFormInputs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDatabaseFormInputs = new TableInfo("DatabaseFormInputs", _columnsDatabaseFormInputs, _foreignKeysDatabaseFormInputs, _indicesDatabaseFormInputs);
        final TableInfo _existingDatabaseFormInputs = TableInfo.read(db, "DatabaseFormInputs");
        if (!_infoDatabaseFormInputs.equals(_existingDatabaseFormInputs)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseFormInputs(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.input.DatabaseFormInputs).\n"
                  + " Expected:\n" + _infoDatabaseFormInputs + "\n"
                  + " Found:\n" + _existingDatabaseFormInputs);
        }
        // id is the AUTOINCREMENT key. Only nextSectionInputId and submitForm may be null.
        final HashMap<String, TableInfo.Column> _columnsDatabaseSingleInputSection = new HashMap<String, TableInfo.Column>(5);
        _columnsDatabaseSingleInputSection.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseSingleInputSection.put("nextSectionInputId", new TableInfo.Column("nextSectionInputId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseSingleInputSection.put("submitForm", new TableInfo.Column("submitForm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseSingleInputSection.put("sectionType", new TableInfo.Column("sectionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseSingleInputSection.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseSingleInputSection = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDatabaseSingleInputSection.add(new TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesDatabaseSingleInputSection = new HashSet<TableInfo.Index>(1);
        _indicesDatabaseSingleInputSection.add(new TableInfo.Index("index_DatabaseSingleInputSection_parentEntryId", false, Arrays.asList("parentEntryId"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseSingleInputSection = new TableInfo("DatabaseSingleInputSection", _columnsDatabaseSingleInputSection, _foreignKeysDatabaseSingleInputSection, _indicesDatabaseSingleInputSection);
        final TableInfo _existingDatabaseSingleInputSection = TableInfo.read(db, "DatabaseSingleInputSection");
        if (!_infoDatabaseSingleInputSection.equals(_existingDatabaseSingleInputSection)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseSingleInputSection(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.input.DatabaseSingleInputSection).\n"
                  + " Expected:\n" + _infoDatabaseSingleInputSection + "\n"
                  + " Found:\n" + _existingDatabaseSingleInputSection);
        }
        // id is key position 1 and parentSectionId position 2, although parentSectionId comes
        // first in the CREATE column list. hintText, required and selectedOptionIndex may be null.
        final HashMap<String, TableInfo.Column> _columnsDatabaseSelectInput = new HashMap<String, TableInfo.Column>(8);
        _columnsDatabaseSelectInput.put("parentSectionId", new TableInfo.Column("parentSectionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseSelectInput.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseSelectInput.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseSelectInput.put("hintText", new TableInfo.Column("hintText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseSelectInput.put("required", new TableInfo.Column("required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseSelectInput.put("multipleSelection", new TableInfo.Column("multipleSelection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseSelectInput.put("selectedOptionIndex", new TableInfo.Column("selectedOptionIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseSelectInput.put("inputType", new TableInfo.Column("inputType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseSelectInput = new HashSet<TableInfo.ForeignKey>(1);
        // Select inputs depend on DatabaseSingleInputSection: the child column parentSectionId
        // maps to the parent column id.
        _foreignKeysDatabaseSelectInput.add(new TableInfo.ForeignKey("DatabaseSingleInputSection", "CASCADE", "CASCADE", Arrays.asList("parentSectionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDatabaseSelectInput = new HashSet<TableInfo.Index>(1);
        // The true flag marks this index as unique, to match CREATE UNIQUE INDEX.
        _indicesDatabaseSelectInput.add(new TableInfo.Index("index_DatabaseSelectInput_parentSectionId", true, Arrays.asList("parentSectionId"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseSelectInput = new TableInfo("DatabaseSelectInput", _columnsDatabaseSelectInput, _foreignKeysDatabaseSelectInput, _indicesDatabaseSelectInput);
        final TableInfo _existingDatabaseSelectInput = TableInfo.read(db, "DatabaseSelectInput");
        if (!_infoDatabaseSelectInput.equals(_existingDatabaseSelectInput)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseSelectInput(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.input.DatabaseInput.DatabaseSelectInput).\n"
                  + " Expected:\n" + _infoDatabaseSelectInput + "\n"
                  + " Found:\n" + _existingDatabaseSelectInput);
        }
        // Ten columns. hintText, required and all four date settings may be null.
        final HashMap<String, TableInfo.Column> _columnsDatabaseDatePickerInput = new HashMap<String, TableInfo.Column>(10);
        _columnsDatabaseDatePickerInput.put("parentSectionId", new TableInfo.Column("parentSectionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseDatePickerInput.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseDatePickerInput.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseDatePickerInput.put("hintText", new TableInfo.Column("hintText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseDatePickerInput.put("required", new TableInfo.Column("required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseDatePickerInput.put("dateFormat", new TableInfo.Column("dateFormat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseDatePickerInput.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseDatePickerInput.put("minimumDate", new TableInfo.Column("minimumDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseDatePickerInput.put("maximumDate", new TableInfo.Column("maximumDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseDatePickerInput.put("inputType", new TableInfo.Column("inputType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseDatePickerInput = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDatabaseDatePickerInput.add(new TableInfo.ForeignKey("DatabaseSingleInputSection", "CASCADE", "CASCADE", Arrays.asList("parentSectionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDatabaseDatePickerInput = new HashSet<TableInfo.Index>(1);
        _indicesDatabaseDatePickerInput.add(new TableInfo.Index("index_DatabaseDatePickerInput_parentSectionId", false, Arrays.asList("parentSectionId"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseDatePickerInput = new TableInfo("DatabaseDatePickerInput", _columnsDatabaseDatePickerInput, _foreignKeysDatabaseDatePickerInput, _indicesDatabaseDatePickerInput);
        final TableInfo _existingDatabaseDatePickerInput = TableInfo.read(db, "DatabaseDatePickerInput");
        if (!_infoDatabaseDatePickerInput.equals(_existingDatabaseDatePickerInput)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseDatePickerInput(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.input.DatabaseInput.DatabaseDatePickerInput).\n"
                  + " Expected:\n" + _infoDatabaseDatePickerInput + "\n"
                  + " Found:\n" + _existingDatabaseDatePickerInput);
        }
        // Twelve columns with the same key as the other input tables. Everything except id,
        // parentSectionId, label and inputType may be null.
        final HashMap<String, TableInfo.Column> _columnsDatabaseTextInput = new HashMap<String, TableInfo.Column>(12);
        _columnsDatabaseTextInput.put("parentSectionId", new TableInfo.Column("parentSectionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseTextInput.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseTextInput.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseTextInput.put("hintText", new TableInfo.Column("hintText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseTextInput.put("required", new TableInfo.Column("required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseTextInput.put("textInputType", new TableInfo.Column("textInputType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseTextInput.put("placeholder", new TableInfo.Column("placeholder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseTextInput.put("prefixText", new TableInfo.Column("prefixText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseTextInput.put("maximumCharacterCount", new TableInfo.Column("maximumCharacterCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseTextInput.put("textContentType", new TableInfo.Column("textContentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseTextInput.put("keyboardType", new TableInfo.Column("keyboardType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseTextInput.put("inputType", new TableInfo.Column("inputType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseTextInput = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDatabaseTextInput.add(new TableInfo.ForeignKey("DatabaseSingleInputSection", "CASCADE", "CASCADE", Arrays.asList("parentSectionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDatabaseTextInput = new HashSet<TableInfo.Index>(1);
        _indicesDatabaseTextInput.add(new TableInfo.Index("index_DatabaseTextInput_parentSectionId", false, Arrays.asList("parentSectionId"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseTextInput = new TableInfo("DatabaseTextInput", _columnsDatabaseTextInput, _foreignKeysDatabaseTextInput, _indicesDatabaseTextInput);
        final TableInfo _existingDatabaseTextInput = TableInfo.read(db, "DatabaseTextInput");
        if (!_infoDatabaseTextInput.equals(_existingDatabaseTextInput)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseTextInput(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.input.DatabaseInput.DatabaseTextInput).\n"
                  + " Expected:\n" + _infoDatabaseTextInput + "\n"
                  + " Found:\n" + _existingDatabaseTextInput);
        }
        // The key is parentSectionId and then parentId.
        final HashMap<String, TableInfo.Column> _columnsDatabaseFormOptionItemCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsDatabaseFormOptionItemCrossRef.put("parentSectionId", new TableInfo.Column("parentSectionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseFormOptionItemCrossRef.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseFormOptionItemCrossRef = new HashSet<TableInfo.ForeignKey>(1);
        // The foreign key uses parentSectionId on both sides, pointing into DatabaseSelectInput.
        _foreignKeysDatabaseFormOptionItemCrossRef.add(new TableInfo.ForeignKey("DatabaseSelectInput", "CASCADE", "CASCADE", Arrays.asList("parentSectionId"), Arrays.asList("parentSectionId")));
        final HashSet<TableInfo.Index> _indicesDatabaseFormOptionItemCrossRef = new HashSet<TableInfo.Index>(1);
        _indicesDatabaseFormOptionItemCrossRef.add(new TableInfo.Index("index_DatabaseFormOptionItemCrossRef_parentId", false, Arrays.asList("parentId"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseFormOptionItemCrossRef = new TableInfo("DatabaseFormOptionItemCrossRef", _columnsDatabaseFormOptionItemCrossRef, _foreignKeysDatabaseFormOptionItemCrossRef, _indicesDatabaseFormOptionItemCrossRef);
        final TableInfo _existingDatabaseFormOptionItemCrossRef = TableInfo.read(db, "DatabaseFormOptionItemCrossRef");
        if (!_infoDatabaseFormOptionItemCrossRef.equals(_existingDatabaseFormOptionItemCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseFormOptionItemCrossRef(com.salesforce.android.smi.core.internal.data.local.dto.crossReference.DatabaseFormOptionItemCrossRef).\n"
                  + " Expected:\n" + _infoDatabaseFormOptionItemCrossRef + "\n"
                  + " Found:\n" + _existingDatabaseFormOptionItemCrossRef);
        }
        // The key is (id, optionId); id depends on DatabaseInputValue.
        final HashMap<String, TableInfo.Column> _columnsDatabaseFormOptionItemSelectionCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsDatabaseFormOptionItemSelectionCrossRef.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseFormOptionItemSelectionCrossRef.put("optionId", new TableInfo.Column("optionId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseFormOptionItemSelectionCrossRef = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDatabaseFormOptionItemSelectionCrossRef.add(new TableInfo.ForeignKey("DatabaseInputValue", "CASCADE", "CASCADE", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesDatabaseFormOptionItemSelectionCrossRef = new HashSet<TableInfo.Index>(1);
        _indicesDatabaseFormOptionItemSelectionCrossRef.add(new TableInfo.Index("index_DatabaseFormOptionItemSelectionCrossRef_optionId", false, Arrays.asList("optionId"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseFormOptionItemSelectionCrossRef = new TableInfo("DatabaseFormOptionItemSelectionCrossRef", _columnsDatabaseFormOptionItemSelectionCrossRef, _foreignKeysDatabaseFormOptionItemSelectionCrossRef, _indicesDatabaseFormOptionItemSelectionCrossRef);
        final TableInfo _existingDatabaseFormOptionItemSelectionCrossRef = TableInfo.read(db, "DatabaseFormOptionItemSelectionCrossRef");
        if (!_infoDatabaseFormOptionItemSelectionCrossRef.equals(_existingDatabaseFormOptionItemSelectionCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseFormOptionItemSelectionCrossRef(com.salesforce.android.smi.core.internal.data.local.dto.crossReference.DatabaseFormOptionItemSelectionCrossRef).\n"
                  + " Expected:\n" + _infoDatabaseFormOptionItemSelectionCrossRef + "\n"
                  + " Found:\n" + _existingDatabaseFormOptionItemSelectionCrossRef);
        }
        // Three columns; only formTitle may be null.
        final HashMap<String, TableInfo.Column> _columnsDatabaseFormResponse = new HashMap<String, TableInfo.Column>(3);
        _columnsDatabaseFormResponse.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseFormResponse.put("resultType", new TableInfo.Column("resultType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseFormResponse.put("formTitle", new TableInfo.Column("formTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseFormResponse = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDatabaseFormResponse.add(new TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesDatabaseFormResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDatabaseFormResponse = new TableInfo("DatabaseFormResponse", _columnsDatabaseFormResponse, _foreignKeysDatabaseFormResponse, _indicesDatabaseFormResponse);
        final TableInfo _existingDatabaseFormResponse = TableInfo.read(db, "DatabaseFormResponse");
        if (!_infoDatabaseFormResponse.equals(_existingDatabaseFormResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseFormResponse(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.response.DatabaseFormResponse).\n"
                  + " Expected:\n" + _infoDatabaseFormResponse + "\n"
                  + " Found:\n" + _existingDatabaseFormResponse);
        }
        // errorCode is the only optional column.
        final HashMap<String, TableInfo.Column> _columnsDatabaseFormError = new HashMap<String, TableInfo.Column>(4);
        _columnsDatabaseFormError.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseFormError.put("errorType", new TableInfo.Column("errorType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseFormError.put("errorMessage", new TableInfo.Column("errorMessage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseFormError.put("errorCode", new TableInfo.Column("errorCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseFormError = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDatabaseFormError.add(new TableInfo.ForeignKey("DatabaseFormResponse", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("parentEntryId")));
        final HashSet<TableInfo.Index> _indicesDatabaseFormError = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDatabaseFormError = new TableInfo("DatabaseFormError", _columnsDatabaseFormError, _foreignKeysDatabaseFormError, _indicesDatabaseFormError);
        final TableInfo _existingDatabaseFormError = TableInfo.read(db, "DatabaseFormError");
        if (!_infoDatabaseFormError.equals(_existingDatabaseFormError)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseFormError(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.response.DatabaseFormError).\n"
                  + " Expected:\n" + _infoDatabaseFormError + "\n"
                  + " Found:\n" + _existingDatabaseFormError);
        }
        // resultMessage is the only optional column.
        final HashMap<String, TableInfo.Column> _columnsDatabaseRecordResult = new HashMap<String, TableInfo.Column>(4);
        _columnsDatabaseRecordResult.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRecordResult.put("recordReferenceId", new TableInfo.Column("recordReferenceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRecordResult.put("isCreated", new TableInfo.Column("isCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseRecordResult.put("resultMessage", new TableInfo.Column("resultMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseRecordResult = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDatabaseRecordResult.add(new TableInfo.ForeignKey("DatabaseFormResponse", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("parentEntryId")));
        final HashSet<TableInfo.Index> _indicesDatabaseRecordResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDatabaseRecordResult = new TableInfo("DatabaseRecordResult", _columnsDatabaseRecordResult, _foreignKeysDatabaseRecordResult, _indicesDatabaseRecordResult);
        final TableInfo _existingDatabaseRecordResult = TableInfo.read(db, "DatabaseRecordResult");
        if (!_infoDatabaseRecordResult.equals(_existingDatabaseRecordResult)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseRecordResult(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.response.DatabaseRecordResult).\n"
                  + " Expected:\n" + _infoDatabaseRecordResult + "\n"
                  + " Found:\n" + _existingDatabaseRecordResult);
        }
        // id is the key; inputValueLabel, valueType and value may be null.
        final HashMap<String, TableInfo.Column> _columnsDatabaseInputValue = new HashMap<String, TableInfo.Column>(7);
        _columnsDatabaseInputValue.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseInputValue.put("inputValueType", new TableInfo.Column("inputValueType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseInputValue.put("inputValueId", new TableInfo.Column("inputValueId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseInputValue.put("inputValueLabel", new TableInfo.Column("inputValueLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseInputValue.put("valueType", new TableInfo.Column("valueType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseInputValue.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseInputValue.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseInputValue = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDatabaseInputValue.add(new TableInfo.ForeignKey("DatabaseFormResponse", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("parentEntryId")));
        final HashSet<TableInfo.Index> _indicesDatabaseInputValue = new HashSet<TableInfo.Index>(1);
        _indicesDatabaseInputValue.add(new TableInfo.Index("index_DatabaseInputValue_parentEntryId", false, Arrays.asList("parentEntryId"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseInputValue = new TableInfo("DatabaseInputValue", _columnsDatabaseInputValue, _foreignKeysDatabaseInputValue, _indicesDatabaseInputValue);
        final TableInfo _existingDatabaseInputValue = TableInfo.read(db, "DatabaseInputValue");
        if (!_infoDatabaseInputValue.equals(_existingDatabaseInputValue)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseInputValue(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.form.input.DatabaseInputValue).\n"
                  + " Expected:\n" + _infoDatabaseInputValue + "\n"
                  + " Found:\n" + _existingDatabaseInputValue);
        }
        // One column, which is both the key and the foreign key to DatabaseMessage.
        final HashMap<String, TableInfo.Column> _columnsDatabaseCarousel = new HashMap<String, TableInfo.Column>(1);
        _columnsDatabaseCarousel.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseCarousel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDatabaseCarousel.add(new TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("entryId")));
        final HashSet<TableInfo.Index> _indicesDatabaseCarousel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDatabaseCarousel = new TableInfo("DatabaseCarousel", _columnsDatabaseCarousel, _foreignKeysDatabaseCarousel, _indicesDatabaseCarousel);
        final TableInfo _existingDatabaseCarousel = TableInfo.read(db, "DatabaseCarousel");
        if (!_infoDatabaseCarousel.equals(_existingDatabaseCarousel)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseCarousel(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseCarousel).\n"
                  + " Expected:\n" + _infoDatabaseCarousel + "\n"
                  + " Found:\n" + _existingDatabaseCarousel);
        }
        // itemId is the AUTOINCREMENT key; only subTitle may be null.
        final HashMap<String, TableInfo.Column> _columnsDatabaseItemWithInteractions = new HashMap<String, TableInfo.Column>(5);
        _columnsDatabaseItemWithInteractions.put("parentEntryId", new TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseItemWithInteractions.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseItemWithInteractions.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseItemWithInteractions.put("imageId", new TableInfo.Column("imageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseItemWithInteractions.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseItemWithInteractions = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDatabaseItemWithInteractions.add(new TableInfo.ForeignKey("DatabaseCarousel", "CASCADE", "CASCADE", Arrays.asList("parentEntryId"), Arrays.asList("parentEntryId")));
        final HashSet<TableInfo.Index> _indicesDatabaseItemWithInteractions = new HashSet<TableInfo.Index>(1);
        _indicesDatabaseItemWithInteractions.add(new TableInfo.Index("index_DatabaseItemWithInteractions_parentEntryId", false, Arrays.asList("parentEntryId"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseItemWithInteractions = new TableInfo("DatabaseItemWithInteractions", _columnsDatabaseItemWithInteractions, _foreignKeysDatabaseItemWithInteractions, _indicesDatabaseItemWithInteractions);
        final TableInfo _existingDatabaseItemWithInteractions = TableInfo.read(db, "DatabaseItemWithInteractions");
        if (!_infoDatabaseItemWithInteractions.equals(_existingDatabaseItemWithInteractions)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseItemWithInteractions(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseItemWithInteractions).\n"
                  + " Expected:\n" + _infoDatabaseItemWithInteractions + "\n"
                  + " Found:\n" + _existingDatabaseItemWithInteractions);
        }
        // The key is (itemId, parentId); itemId depends on DatabaseItemWithInteractions.
        final HashMap<String, TableInfo.Column> _columnsDatabaseItemWithInteractionsCrossRef = new HashMap<String, TableInfo.Column>(2);
        _columnsDatabaseItemWithInteractionsCrossRef.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseItemWithInteractionsCrossRef.put("parentId", new TableInfo.Column("parentId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseItemWithInteractionsCrossRef = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysDatabaseItemWithInteractionsCrossRef.add(new TableInfo.ForeignKey("DatabaseItemWithInteractions", "CASCADE", "CASCADE", Arrays.asList("itemId"), Arrays.asList("itemId")));
        final HashSet<TableInfo.Index> _indicesDatabaseItemWithInteractionsCrossRef = new HashSet<TableInfo.Index>(1);
        _indicesDatabaseItemWithInteractionsCrossRef.add(new TableInfo.Index("index_DatabaseItemWithInteractionsCrossRef_parentId", false, Arrays.asList("parentId"), Arrays.asList("ASC")));
        final TableInfo _infoDatabaseItemWithInteractionsCrossRef = new TableInfo("DatabaseItemWithInteractionsCrossRef", _columnsDatabaseItemWithInteractionsCrossRef, _foreignKeysDatabaseItemWithInteractionsCrossRef, _indicesDatabaseItemWithInteractionsCrossRef);
        final TableInfo _existingDatabaseItemWithInteractionsCrossRef = TableInfo.read(db, "DatabaseItemWithInteractionsCrossRef");
        if (!_infoDatabaseItemWithInteractionsCrossRef.equals(_existingDatabaseItemWithInteractionsCrossRef)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseItemWithInteractionsCrossRef(com.salesforce.android.smi.core.internal.data.local.dto.crossReference.DatabaseItemWithInteractionsCrossRef).\n"
                  + " Expected:\n" + _infoDatabaseItemWithInteractionsCrossRef + "\n"
                  + " Found:\n" + _existingDatabaseItemWithInteractionsCrossRef);
        }
        // The key is targetMessageIdentifier and then sequenceNumber. text, valid and reason may
        // be null, and no indices are expected.
        final HashMap<String, TableInfo.Column> _columnsDatabaseStreamingToken = new HashMap<String, TableInfo.Column>(7);
        _columnsDatabaseStreamingToken.put("tokenType", new TableInfo.Column("tokenType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseStreamingToken.put("sequenceNumber", new TableInfo.Column("sequenceNumber", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseStreamingToken.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseStreamingToken.put("targetMessageIdentifier", new TableInfo.Column("targetMessageIdentifier", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseStreamingToken.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseStreamingToken.put("valid", new TableInfo.Column("valid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDatabaseStreamingToken.put("reason", new TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDatabaseStreamingToken = new HashSet<TableInfo.ForeignKey>(1);
        // The parent column is DatabaseConversationEntry.identifier, not entryId.
        _foreignKeysDatabaseStreamingToken.add(new TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE", Arrays.asList("targetMessageIdentifier"), Arrays.asList("identifier")));
        final HashSet<TableInfo.Index> _indicesDatabaseStreamingToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDatabaseStreamingToken = new TableInfo("DatabaseStreamingToken", _columnsDatabaseStreamingToken, _foreignKeysDatabaseStreamingToken, _indicesDatabaseStreamingToken);
        final TableInfo _existingDatabaseStreamingToken = TableInfo.read(db, "DatabaseStreamingToken");
        if (!_infoDatabaseStreamingToken.equals(_existingDatabaseStreamingToken)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseStreamingToken(com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.streamingToken.DatabaseStreamingToken).\n"
                  + " Expected:\n" + _infoDatabaseStreamingToken + "\n"
                  + " Found:\n" + _existingDatabaseStreamingToken);
        }
        // Views are checked by their full CREATE VIEW text. Any change in whitespace or newlines
        // inside the string counts as a mismatch, so this string must stay byte-identical to the
        // one in createAllTables.
        final ViewInfo _infoDatabaseActiveParticipant = new ViewInfo("DatabaseActiveParticipant", "CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef\n       \n        INNER JOIN(SELECT unitId as parentUnitId, operation, entryId FROM DatabaseEntries)\n            ON unitId = parentUnitId\n            \n            INNER JOIN(SELECT conversationId, entryId as parentEntryId, transcriptedTimestamp, entryType FROM DatabaseConversationEntry)\n            ON entryId = parentEntryId AND entryType = 'ParticipantChanged'\n\n        GROUP BY conversationId, subject\n        HAVING operation = 'Add'\n        ORDER BY transcriptedTimestamp ASC");
        // ViewInfo.read fetches the stored CREATE VIEW text for this name from sqlite_master.
        final ViewInfo _existingDatabaseActiveParticipant = ViewInfo.read(db, "DatabaseActiveParticipant");
        // Equal only when the stored SQL text matches the expected text exactly.
        if (!_infoDatabaseActiveParticipant.equals(_existingDatabaseActiveParticipant)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseActiveParticipant(com.salesforce.android.smi.core.internal.data.local.dto.views.DatabaseActiveParticipant).\n"
                  + " Expected:\n" + _infoDatabaseActiveParticipant + "\n"
                  + " Found:\n" + _existingDatabaseActiveParticipant);
        }
        // Checked the same way as DatabaseActiveParticipant, by comparing its full CREATE VIEW
        // text.
        final ViewInfo _infoDatabaseChoicesResponse = new ViewInfo("DatabaseChoicesResponse", "CREATE VIEW `DatabaseChoicesResponse` AS SELECT DatabaseOptionItemCrossRef.entryId as entryId, DatabaseOptionItemCrossRef.optionId as optionId, originalEntryId FROM DatabaseOptionItemCrossRef \n        INNER JOIN(SELECT entryId as parentEntryId FROM DatabaseConversationEntry) ON entryId = parentEntryId\n            INNER JOIN(SELECT entryId as messageEntryId, inReplyToMessageId FROM DatabaseMessage) ON parentEntryId = messageEntryId\n            \n                INNER JOIN(SELECT entryId as originalEntryId, identifier FROM DatabaseConversationEntry) ON inReplyToMessageId = identifier");
        final ViewInfo _existingDatabaseChoicesResponse = ViewInfo.read(db, "DatabaseChoicesResponse");
        if (!_infoDatabaseChoicesResponse.equals(_existingDatabaseChoicesResponse)) {
          return new RoomOpenHelper.ValidationResult(false, "DatabaseChoicesResponse(com.salesforce.android.smi.core.internal.data.local.dto.views.DatabaseChoicesResponse).\n"
                  + " Expected:\n" + _infoDatabaseChoicesResponse + "\n"
                  + " Found:\n" + _existingDatabaseChoicesResponse);
        }
        // Reached only when every table and view matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "89d7706b618a4f2700cc0817337c614c", "cf45537cbe2e9c6e33dd8451360a325b");
    // The database file name comes from config.name. Room uses a null name for an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder's configuration. Whatever factory is set receives the
    // same name and callback.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Room calls this while setting up the database. The tracker watches the tables named here and
  // tells observers of queries, and of the two views, when any of them changes.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS tables exist, so there are no shadow tables to map.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Observers of a view must be invalidated when any table it reads changes. Keys are the
    // lower-case view names, and each set lists the tables in that view's FROM and JOIN clauses. A
    // table added to a view query must also be added here, or observers miss its updates.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(2);
    // Tables read by DatabaseActiveParticipant.
    final HashSet<String> _set_1 = new HashSet<String>(3);
    _set_1.add("DatabaseEntriesParticipantCrossRef");
    _set_1.add("DatabaseEntries");
    _set_1.add("DatabaseConversationEntry");
    // DatabaseActiveParticipant reads DatabaseEntriesParticipantCrossRef, DatabaseEntries and
    // DatabaseConversationEntry.
    _viewTables.put("databaseactiveparticipant", _set_1);
    final HashSet<String> _set_2 = new HashSet<String>(3);
    _set_2.add("DatabaseOptionItemCrossRef");
    _set_2.add("DatabaseConversationEntry");
    _set_2.add("DatabaseMessage");
    // DatabaseChoicesResponse reads DatabaseOptionItemCrossRef, DatabaseConversationEntry (joined
    // twice) and DatabaseMessage.
    _viewTables.put("databasechoicesresponse", _set_2);
    // Every table from createAllTables must be listed. An unlisted table never notifies observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DatabaseCancelAction","DatabaseSessionStatusChanged","cited_inline_metadata","cited_reference","error_details","error_messages","experience_type","experience_type_choices","experience_type_response","DatabaseCitation","DatabaseCitedDetails","DatabaseDeployment","DatabaseParticipant","DatabaseParticipantMenu","DatabaseConversation","DatabaseConversationParticipantCrossRef","DatabaseConversationEntryParticipantCrossRef","DatabaseEntriesParticipantCrossRef","DatabaseNotificationToken","DatabaseConversationEntry","DatabaseMessage","DatabaseEntries","DatabaseRoutingResult","DatabaseRoutingWorkResult","DatabaseOptionItem","DatabaseOptionItemCrossRef","DatabaseAttachment","DatabaseRichLink","DatabaseWebView","DatabasePreChatField","DatabaseChoiceListValue","DatabaseChoiceListCrossRef","DatabaseUnknownEntry","DatabaseFormInputs","DatabaseSingleInputSection","DatabaseSelectInput","DatabaseDatePickerInput","DatabaseTextInput","DatabaseFormOptionItemCrossRef","DatabaseFormOptionItemSelectionCrossRef","DatabaseFormResponse","DatabaseFormError","DatabaseRecordResult","DatabaseInputValue","DatabaseCarousel","DatabaseItemWithInteractions","DatabaseItemWithInteractionsCrossRef","DatabaseStreamingToken");
  }

  // Deletes every row of every table but keeps the schema, then compacts the file. The views hold
  // no rows of their own, so they need no delete.
  @Override
  public void clearAllTables() {
    // Room throws here when this is called on the main thread, unless main-thread queries were
    // allowed when building the database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // RoomDatabase's own transaction is used, so when it ends the invalidation tracker can tell
      // observers that the tables changed.
      super.beginTransaction();
      // Deletes run in an order that ignores foreign keys, for example parents before children.
      // Deferring the checks to commit keeps a mid-way state from aborting the transaction. By
      // commit all rows are gone, so no violation remains.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Deleting parents with foreign keys on also fires the cascades, so later DELETEs on child
      // tables may find nothing left. That is harmless.
      _db.execSQL("DELETE FROM `DatabaseCancelAction`");
      _db.execSQL("DELETE FROM `DatabaseSessionStatusChanged`");
      _db.execSQL("DELETE FROM `cited_inline_metadata`");
      _db.execSQL("DELETE FROM `cited_reference`");
      _db.execSQL("DELETE FROM `error_details`");
      _db.execSQL("DELETE FROM `error_messages`");
      _db.execSQL("DELETE FROM `experience_type`");
      _db.execSQL("DELETE FROM `experience_type_choices`");
      _db.execSQL("DELETE FROM `experience_type_response`");
      _db.execSQL("DELETE FROM `DatabaseCitation`");
      _db.execSQL("DELETE FROM `DatabaseCitedDetails`");
      // Deleting deployments cascades through conversations to entries and their parts.
      _db.execSQL("DELETE FROM `DatabaseDeployment`");
      // No foreign key reaches DatabaseParticipant or the cross-ref tables after it, so only their
      // own DELETE empties them.
      _db.execSQL("DELETE FROM `DatabaseParticipant`");
      _db.execSQL("DELETE FROM `DatabaseParticipantMenu`");
      _db.execSQL("DELETE FROM `DatabaseConversation`");
      _db.execSQL("DELETE FROM `DatabaseConversationParticipantCrossRef`");
      _db.execSQL("DELETE FROM `DatabaseConversationEntryParticipantCrossRef`");
      _db.execSQL("DELETE FROM `DatabaseEntriesParticipantCrossRef`");
      _db.execSQL("DELETE FROM `DatabaseNotificationToken`");
      _db.execSQL("DELETE FROM `DatabaseConversationEntry`");
      _db.execSQL("DELETE FROM `DatabaseMessage`");
      _db.execSQL("DELETE FROM `DatabaseEntries`");
      _db.execSQL("DELETE FROM `DatabaseRoutingResult`");
      _db.execSQL("DELETE FROM `DatabaseRoutingWorkResult`");
      // DatabaseOptionItem has no parent table, so this DELETE is the only thing that empties it.
      _db.execSQL("DELETE FROM `DatabaseOptionItem`");
      _db.execSQL("DELETE FROM `DatabaseOptionItemCrossRef`");
      _db.execSQL("DELETE FROM `DatabaseAttachment`");
      _db.execSQL("DELETE FROM `DatabaseRichLink`");
      _db.execSQL("DELETE FROM `DatabaseWebView`");
      _db.execSQL("DELETE FROM `DatabasePreChatField`");
      _db.execSQL("DELETE FROM `DatabaseChoiceListValue`");
      _db.execSQL("DELETE FROM `DatabaseChoiceListCrossRef`");
      _db.execSQL("DELETE FROM `DatabaseUnknownEntry`");
      _db.execSQL("DELETE FROM `DatabaseFormInputs`");
      _db.execSQL("DELETE FROM `DatabaseSingleInputSection`");
      _db.execSQL("DELETE FROM `DatabaseSelectInput`");
      _db.execSQL("DELETE FROM `DatabaseDatePickerInput`");
      _db.execSQL("DELETE FROM `DatabaseTextInput`");
      _db.execSQL("DELETE FROM `DatabaseFormOptionItemCrossRef`");
      _db.execSQL("DELETE FROM `DatabaseFormOptionItemSelectionCrossRef`");
      _db.execSQL("DELETE FROM `DatabaseFormResponse`");
      _db.execSQL("DELETE FROM `DatabaseFormError`");
      _db.execSQL("DELETE FROM `DatabaseRecordResult`");
      _db.execSQL("DELETE FROM `DatabaseInputValue`");
      _db.execSQL("DELETE FROM `DatabaseCarousel`");
      _db.execSQL("DELETE FROM `DatabaseItemWithInteractions`");
      _db.execSQL("DELETE FROM `DatabaseItemWithInteractionsCrossRef`");
      _db.execSQL("DELETE FROM `DatabaseStreamingToken`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction always ends, even if a DELETE throws. Without setTransactionSuccessful the
      // whole clear is rolled back.
      super.endTransaction();
      // A full WAL checkpoint writes the deletions into the main file before VACUUM. The cursor is
      // closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. It is skipped when the caller still holds an outer
      // transaction on this connection.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file, so pages freed by the deletes are given back to the file
        // system.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes its generated implementation needs, so
    // Room can check that all of them were supplied when the database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DeploymentDao.class, DeploymentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationTokenDao.class, NotificationTokenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ParticipantDao.class, ParticipantDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClientMenuDao.class, ClientMenuDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PreChatFieldDao.class, PreChatFieldDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChoiceListValueDao.class, ChoiceListValueDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConversationDao.class, ConversationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ActiveParticipantDao.class, ActiveParticipantDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConversationEntryDao.class, ConversationEntryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EntriesDao.class, EntriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoutingResultDao.class, RoutingResultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoutingWorkResultDao.class, RoutingWorkResultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StreamingTokenDao.class, StreamingTokenDao_Impl.getRequiredConverters());
    // AttachmentDao gets an empty list here instead of its implementation's own list, so Room
    // requires no converter for it.
    _typeConvertersMap.put(AttachmentDao.class, java.util.Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(RichLinkDao.class, RichLinkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OptionItemDao.class, OptionItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CarouselDao.class, CarouselDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DatabaseItemWithInteractionsDao.class, DatabaseItemWithInteractionsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WebViewDao.class, WebViewDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnknownEntryDao.class, UnknownEntryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FormInputsDao.class, FormInputsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SingleInputSectionDao.class, SingleInputSectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SelectInputDao.class, SelectInputDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DatePickerInputDao.class, DatePickerInputDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TextInputDao.class, TextInputDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FormResponseDao.class, FormResponseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FormErrorDao.class, FormErrorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FormRecordResultDao.class, FormRecordResultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FormInputValueDao.class, FormInputValueDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConversationParticipantCrossRefDao.class, ConversationParticipantCrossRefDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConversationEntryParticipantCrossRefDao.class, ConversationEntryParticipantCrossRefDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EntriesCrossRefDao.class, EntriesCrossRefDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OptionItemCrossRefDao.class, OptionItemCrossRefDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FormOptionItemCrossRefDao.class, FormOptionItemCrossRefDao_Impl.getRequiredConverters());
    // FormOptionItemSelectionCrossRefDao is likewise given an empty list.
    _typeConvertersMap.put(FormOptionItemSelectionCrossRefDao.class, java.util.Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ChoiceListCrossRefDao.class, ChoiceListCrossRefDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InteractionOptionItemCrossRefDao.class, InteractionOptionItemCrossRefDao_Impl.getRequiredConverters());
    // The eleven DAOs from here to the end of the map also get empty lists.
    _typeConvertersMap.put(CancelActionDao.class, java.util.Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SessionStatusChangedDao.class, java.util.Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CitedInlineMetadataDao.class, java.util.Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CitedReferenceDao.class, java.util.Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ErrorDetailDao.class, java.util.Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ErrorMessageDao.class, java.util.Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ExperienceTypeDao.class, java.util.Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ExperienceTypeChoicesDao.class, java.util.Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ExperienceTypeResponseDao.class, java.util.Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CitationDao.class, java.util.Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CitedDetailsDao.class, java.util.Collections.<Class<?>>emptyList());
    // Only static methods of the implementation classes are called above, so no DAO is created by
    // building this map.
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: none of the auto migrations need a spec class.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // The one auto migration of this tree is 11 to 12; the other steps come from Migrations.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Room merges these with the builder's manual migrations when it picks the path from an older
    // version.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // This migration takes no spec, so autoMigrationSpecsMap goes unused.
    _autoMigrations.add(new CoreDatabase_AutoMigration_11_12_Impl());
    return _autoMigrations;
  }

  // The first of the DAO getters, which are all built the same way. When the field is set, it is
  // read without a lock; otherwise a synchronized block checks it again and creates the instance
  // once. Example: two threads call this while the field is null. Both skip the fast path, one
  // enters the lock and creates the DAO, and the other then enters, finds the field set, and
  // returns the same object.
  @Override
  public DeploymentDao deploymentDao() {
    // Fast path: once the field is set, the lock is never taken again.
    if (_deploymentDao != null) {
      return _deploymentDao;
    } else {
      // Locks on this database object, the same monitor every other getter uses, so creating one
      // DAO briefly holds up the creation of any other.
      synchronized(this) {
        // Checked again because another thread may have created the DAO while this one waited for
        // the lock.
        if(_deploymentDao == null) {
          // The implementation receives this database and runs its statements through it.
          _deploymentDao = new DeploymentDao_Impl(this);
        }
        return _deploymentDao;
      }
    }
  }

  // Same lazy creation as deploymentDao, cached in _notificationTokenDao.
  @Override
  public NotificationTokenDao notificationTokenDao() {
    if (_notificationTokenDao != null) {
      return _notificationTokenDao;
    } else {
      synchronized(this) {
        if(_notificationTokenDao == null) {
          _notificationTokenDao = new NotificationTokenDao_Impl(this);
        }
        return _notificationTokenDao;
      }
    }
  }

  // Same lazy creation. Its converter list comes from ParticipantDao_Impl in
  // getRequiredTypeConverters.
  @Override
  public ParticipantDao participantDao() {
    if (_participantDao != null) {
      return _participantDao;
    } else {
      synchronized(this) {
        if(_participantDao == null) {
          _participantDao = new ParticipantDao_Impl(this);
        }
        return _participantDao;
      }
    }
  }

  // Lazily creates the ClientMenuDao implementation under the shared lock.
  @Override
  public ClientMenuDao clientMenuDao() {
    if (_clientMenuDao != null) {
      return _clientMenuDao;
    } else {
      synchronized(this) {
        if(_clientMenuDao == null) {
          _clientMenuDao = new ClientMenuDao_Impl(this);
        }
        return _clientMenuDao;
      }
    }
  }

  // Lazily creates the PreChatFieldDao implementation and caches it for later calls.
  @Override
  public PreChatFieldDao preChatFieldDao() {
    if (_preChatFieldDao != null) {
      return _preChatFieldDao;
    } else {
      synchronized(this) {
        if(_preChatFieldDao == null) {
          _preChatFieldDao = new PreChatFieldDao_Impl(this);
        }
        return _preChatFieldDao;
      }
    }
  }

  // Returns the ChoiceListValueDao under the name choiceListDao, cached in _choiceListValueDao.
  @Override
  public ChoiceListValueDao choiceListDao() {
    if (_choiceListValueDao != null) {
      return _choiceListValueDao;
    } else {
      synchronized(this) {
        if(_choiceListValueDao == null) {
          _choiceListValueDao = new ChoiceListValueDao_Impl(this);
        }
        return _choiceListValueDao;
      }
    }
  }

  // Lazily creates the ConversationDao implementation; later calls return the cached object
  // without locking.
  @Override
  public ConversationDao conversationDao() {
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized(this) {
        if(_conversationDao == null) {
          _conversationDao = new ConversationDao_Impl(this);
        }
        return _conversationDao;
      }
    }
  }

  // Lazily creates the ActiveParticipantDao implementation under the shared lock.
  @Override
  public ActiveParticipantDao activeParticipantDao() {
    if (_activeParticipantDao != null) {
      return _activeParticipantDao;
    } else {
      synchronized(this) {
        if(_activeParticipantDao == null) {
          _activeParticipantDao = new ActiveParticipantDao_Impl(this);
        }
        return _activeParticipantDao;
      }
    }
  }

  // Lazily creates the ConversationEntryDao implementation and keeps it for all later calls.
  @Override
  public ConversationEntryDao conversationEntryDao() {
    if (_conversationEntryDao != null) {
      return _conversationEntryDao;
    } else {
      synchronized(this) {
        if(_conversationEntryDao == null) {
          _conversationEntryDao = new ConversationEntryDao_Impl(this);
        }
        return _conversationEntryDao;
      }
    }
  }

  // Lazily creates the MessageDao implementation, with the same double check as above.
  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  // Lazily creates the EntriesDao implementation under the shared lock.
  @Override
  public EntriesDao entriesDao() {
    if (_entriesDao != null) {
      return _entriesDao;
    } else {
      synchronized(this) {
        if(_entriesDao == null) {
          _entriesDao = new EntriesDao_Impl(this);
        }
        return _entriesDao;
      }
    }
  }

  // Returns the RoutingResultDao under the name routingDao, cached in _routingResultDao.
  @Override
  public RoutingResultDao routingDao() {
    if (_routingResultDao != null) {
      return _routingResultDao;
    } else {
      synchronized(this) {
        if(_routingResultDao == null) {
          _routingResultDao = new RoutingResultDao_Impl(this);
        }
        return _routingResultDao;
      }
    }
  }

  // Returns the RoutingWorkResultDao under the name routingWorkDao, cached in
  // _routingWorkResultDao.
  @Override
  public RoutingWorkResultDao routingWorkDao() {
    if (_routingWorkResultDao != null) {
      return _routingWorkResultDao;
    } else {
      synchronized(this) {
        if(_routingWorkResultDao == null) {
          _routingWorkResultDao = new RoutingWorkResultDao_Impl(this);
        }
        return _routingWorkResultDao;
      }
    }
  }

  // Lazily creates the StreamingTokenDao implementation under the shared lock.
  @Override
  public StreamingTokenDao streamingTokenDao() {
    if (_streamingTokenDao != null) {
      return _streamingTokenDao;
    } else {
      synchronized(this) {
        if(_streamingTokenDao == null) {
          _streamingTokenDao = new StreamingTokenDao_Impl(this);
        }
        return _streamingTokenDao;
      }
    }
  }

  // Lazily creates AttachmentDao_Impl, whose entry in getRequiredTypeConverters is an empty list
  // rather than its own list.
  @Override
  public AttachmentDao attachmentDao() {
    if (_attachmentDao != null) {
      return _attachmentDao;
    } else {
      synchronized(this) {
        if(_attachmentDao == null) {
          _attachmentDao = new AttachmentDao_Impl(this);
        }
        return _attachmentDao;
      }
    }
  }

  // Lazily creates the RichLinkDao implementation and caches it.
  @Override
  public RichLinkDao richLinkDao() {
    if (_richLinkDao != null) {
      return _richLinkDao;
    } else {
      synchronized(this) {
        if(_richLinkDao == null) {
          _richLinkDao = new RichLinkDao_Impl(this);
        }
        return _richLinkDao;
      }
    }
  }

  // Lazily creates the OptionItemDao implementation under the shared lock.
  @Override
  public OptionItemDao optionItemDao() {
    if (_optionItemDao != null) {
      return _optionItemDao;
    } else {
      synchronized(this) {
        if(_optionItemDao == null) {
          _optionItemDao = new OptionItemDao_Impl(this);
        }
        return _optionItemDao;
      }
    }
  }

  // Lazily creates the CarouselDao implementation and caches it.
  @Override
  public CarouselDao carouselDao() {
    if (_carouselDao != null) {
      return _carouselDao;
    } else {
      synchronized(this) {
        if(_carouselDao == null) {
          _carouselDao = new CarouselDao_Impl(this);
        }
        return _carouselDao;
      }
    }
  }

  // Returns the DatabaseItemWithInteractionsDao under the shorter name itemWithInteractionsDao.
  @Override
  public DatabaseItemWithInteractionsDao itemWithInteractionsDao() {
    if (_databaseItemWithInteractionsDao != null) {
      return _databaseItemWithInteractionsDao;
    } else {
      synchronized(this) {
        if(_databaseItemWithInteractionsDao == null) {
          _databaseItemWithInteractionsDao = new DatabaseItemWithInteractionsDao_Impl(this);
        }
        return _databaseItemWithInteractionsDao;
      }
    }
  }

  // Lazily creates the WebViewDao implementation under the shared lock.
  @Override
  public WebViewDao webViewDao() {
    if (_webViewDao != null) {
      return _webViewDao;
    } else {
      synchronized(this) {
        if(_webViewDao == null) {
          _webViewDao = new WebViewDao_Impl(this);
        }
        return _webViewDao;
      }
    }
  }

  // Lazily creates the UnknownEntryDao implementation and caches it.
  @Override
  public UnknownEntryDao unknownEntryDao() {
    if (_unknownEntryDao != null) {
      return _unknownEntryDao;
    } else {
      synchronized(this) {
        if(_unknownEntryDao == null) {
          _unknownEntryDao = new UnknownEntryDao_Impl(this);
        }
        return _unknownEntryDao;
      }
    }
  }

  // Lazily creates the FormInputsDao implementation under the shared lock.
  @Override
  public FormInputsDao formInputsDao() {
    if (_formInputsDao != null) {
      return _formInputsDao;
    } else {
      synchronized(this) {
        if(_formInputsDao == null) {
          _formInputsDao = new FormInputsDao_Impl(this);
        }
        return _formInputsDao;
      }
    }
  }

  // Lazily creates the SingleInputSectionDao implementation and caches it.
  @Override
  public SingleInputSectionDao singleInputSectionDao() {
    if (_singleInputSectionDao != null) {
      return _singleInputSectionDao;
    } else {
      synchronized(this) {
        if(_singleInputSectionDao == null) {
          _singleInputSectionDao = new SingleInputSectionDao_Impl(this);
        }
        return _singleInputSectionDao;
      }
    }
  }

  // Lazily creates the SelectInputDao implementation under the shared lock.
  @Override
  public SelectInputDao selectInputDao() {
    if (_selectInputDao != null) {
      return _selectInputDao;
    } else {
      synchronized(this) {
        if(_selectInputDao == null) {
          _selectInputDao = new SelectInputDao_Impl(this);
        }
        return _selectInputDao;
      }
    }
  }

  // Lazily creates the DatePickerInputDao implementation and caches it.
  @Override
  public DatePickerInputDao datePickerInputDao() {
    if (_datePickerInputDao != null) {
      return _datePickerInputDao;
    } else {
      synchronized(this) {
        if(_datePickerInputDao == null) {
          _datePickerInputDao = new DatePickerInputDao_Impl(this);
        }
        return _datePickerInputDao;
      }
    }
  }

  // Lazily creates the TextInputDao implementation under the shared lock.
  @Override
  public TextInputDao textInputDao() {
    if (_textInputDao != null) {
      return _textInputDao;
    } else {
      synchronized(this) {
        if(_textInputDao == null) {
          _textInputDao = new TextInputDao_Impl(this);
        }
        return _textInputDao;
      }
    }
  }

  // Lazily creates the FormResponseDao implementation and caches it.
  @Override
  public FormResponseDao formResponseDao() {
    if (_formResponseDao != null) {
      return _formResponseDao;
    } else {
      synchronized(this) {
        if(_formResponseDao == null) {
          _formResponseDao = new FormResponseDao_Impl(this);
        }
        return _formResponseDao;
      }
    }
  }

  // Lazily creates the FormErrorDao implementation under the shared lock.
  @Override
  public FormErrorDao formErrorDao() {
    if (_formErrorDao != null) {
      return _formErrorDao;
    } else {
      synchronized(this) {
        if(_formErrorDao == null) {
          _formErrorDao = new FormErrorDao_Impl(this);
        }
        return _formErrorDao;
      }
    }
  }

  // Lazily creates the FormRecordResultDao implementation and caches it.
  @Override
  public FormRecordResultDao formRecordResultDao() {
    if (_formRecordResultDao != null) {
      return _formRecordResultDao;
    } else {
      synchronized(this) {
        if(_formRecordResultDao == null) {
          _formRecordResultDao = new FormRecordResultDao_Impl(this);
        }
        return _formRecordResultDao;
      }
    }
  }

  // Lazily creates the FormInputValueDao implementation under the shared lock.
  @Override
  public FormInputValueDao formInputValueDao() {
    if (_formInputValueDao != null) {
      return _formInputValueDao;
    } else {
      synchronized(this) {
        if(_formInputValueDao == null) {
          _formInputValueDao = new FormInputValueDao_Impl(this);
        }
        return _formInputValueDao;
      }
    }
  }

  // Lazily creates the ConversationParticipantCrossRefDao implementation and caches it.
  @Override
  public ConversationParticipantCrossRefDao conversationParticipantCrossRefDao() {
    if (_conversationParticipantCrossRefDao != null) {
      return _conversationParticipantCrossRefDao;
    } else {
      synchronized(this) {
        if(_conversationParticipantCrossRefDao == null) {
          _conversationParticipantCrossRefDao = new ConversationParticipantCrossRefDao_Impl(this);
        }
        return _conversationParticipantCrossRefDao;
      }
    }
  }

  // Lazily creates the ConversationEntryParticipantCrossRefDao implementation under the shared
  // lock.
  @Override
  public ConversationEntryParticipantCrossRefDao conversationEntryParticipantCrossRefDao() {
    if (_conversationEntryParticipantCrossRefDao != null) {
      return _conversationEntryParticipantCrossRefDao;
    } else {
      synchronized(this) {
        if(_conversationEntryParticipantCrossRefDao == null) {
          _conversationEntryParticipantCrossRefDao = new ConversationEntryParticipantCrossRefDao_Impl(this);
        }
        return _conversationEntryParticipantCrossRefDao;
      }
    }
  }

  // Lazily creates the EntriesCrossRefDao implementation and caches it.
  @Override
  public EntriesCrossRefDao entriesCrossRefDao() {
    if (_entriesCrossRefDao != null) {
      return _entriesCrossRefDao;
    } else {
      synchronized(this) {
        if(_entriesCrossRefDao == null) {
          _entriesCrossRefDao = new EntriesCrossRefDao_Impl(this);
        }
        return _entriesCrossRefDao;
      }
    }
  }

  // Lazily creates the OptionItemCrossRefDao implementation under the shared lock.
  @Override
  public OptionItemCrossRefDao optionItemCrossRefDao() {
    if (_optionItemCrossRefDao != null) {
      return _optionItemCrossRefDao;
    } else {
      synchronized(this) {
        if(_optionItemCrossRefDao == null) {
          _optionItemCrossRefDao = new OptionItemCrossRefDao_Impl(this);
        }
        return _optionItemCrossRefDao;
      }
    }
  }

  // Lazily creates the FormOptionItemCrossRefDao implementation and caches it.
  @Override
  public FormOptionItemCrossRefDao formOptionItemCrossRefDao() {
    if (_formOptionItemCrossRefDao != null) {
      return _formOptionItemCrossRefDao;
    } else {
      synchronized(this) {
        if(_formOptionItemCrossRefDao == null) {
          _formOptionItemCrossRefDao = new FormOptionItemCrossRefDao_Impl(this);
        }
        return _formOptionItemCrossRefDao;
      }
    }
  }

  // Returns the FormOptionItemSelectionCrossRefDao under the name
  // formOptionItemCrossSelectionRefDao; its converter entry is an empty list.
  @Override
  public FormOptionItemSelectionCrossRefDao formOptionItemCrossSelectionRefDao() {
    if (_formOptionItemSelectionCrossRefDao != null) {
      return _formOptionItemSelectionCrossRefDao;
    } else {
      synchronized(this) {
        if(_formOptionItemSelectionCrossRefDao == null) {
          _formOptionItemSelectionCrossRefDao = new FormOptionItemSelectionCrossRefDao_Impl(this);
        }
        return _formOptionItemSelectionCrossRefDao;
      }
    }
  }

  // Lazily creates the ChoiceListCrossRefDao implementation under the shared lock.
  @Override
  public ChoiceListCrossRefDao choiceListCrossRefDao() {
    if (_choiceListCrossRefDao != null) {
      return _choiceListCrossRefDao;
    } else {
      synchronized(this) {
        if(_choiceListCrossRefDao == null) {
          _choiceListCrossRefDao = new ChoiceListCrossRefDao_Impl(this);
        }
        return _choiceListCrossRefDao;
      }
    }
  }

  // Returns the InteractionOptionItemCrossRefDao under the name itemWithInteractionsCrossRefDao,
  // cached in _interactionOptionItemCrossRefDao.
  @Override
  public InteractionOptionItemCrossRefDao itemWithInteractionsCrossRefDao() {
    if (_interactionOptionItemCrossRefDao != null) {
      return _interactionOptionItemCrossRefDao;
    } else {
      synchronized(this) {
        if(_interactionOptionItemCrossRefDao == null) {
          _interactionOptionItemCrossRefDao = new InteractionOptionItemCrossRefDao_Impl(this);
        }
        return _interactionOptionItemCrossRefDao;
      }
    }
  }

  // Lazily creates the CancelActionDao implementation; its converter entry is an empty list.
  @Override
  public CancelActionDao cancelActionDao() {
    if (_cancelActionDao != null) {
      return _cancelActionDao;
    } else {
      synchronized(this) {
        if(_cancelActionDao == null) {
          _cancelActionDao = new CancelActionDao_Impl(this);
        }
        return _cancelActionDao;
      }
    }
  }

  // Lazily creates the SessionStatusChangedDao implementation; its converter entry is an empty
  // list.
  @Override
  public SessionStatusChangedDao sessionStatusChangedDao() {
    if (_sessionStatusChangedDao != null) {
      return _sessionStatusChangedDao;
    } else {
      synchronized(this) {
        if(_sessionStatusChangedDao == null) {
          _sessionStatusChangedDao = new SessionStatusChangedDao_Impl(this);
        }
        return _sessionStatusChangedDao;
      }
    }
  }

  // Lazily creates the CitedInlineMetadataDao implementation under the shared lock.
  @Override
  public CitedInlineMetadataDao citedInlineMetadataDao() {
    if (_citedInlineMetadataDao != null) {
      return _citedInlineMetadataDao;
    } else {
      synchronized(this) {
        if(_citedInlineMetadataDao == null) {
          _citedInlineMetadataDao = new CitedInlineMetadataDao_Impl(this);
        }
        return _citedInlineMetadataDao;
      }
    }
  }

  // Lazily creates the CitedReferenceDao implementation and caches it.
  @Override
  public CitedReferenceDao citedReferenceDao() {
    if (_citedReferenceDao != null) {
      return _citedReferenceDao;
    } else {
      synchronized(this) {
        if(_citedReferenceDao == null) {
          _citedReferenceDao = new CitedReferenceDao_Impl(this);
        }
        return _citedReferenceDao;
      }
    }
  }

  // Lazily creates the ErrorDetailDao implementation under the shared lock.
  @Override
  public ErrorDetailDao errorDetailDao() {
    if (_errorDetailDao != null) {
      return _errorDetailDao;
    } else {
      synchronized(this) {
        if(_errorDetailDao == null) {
          _errorDetailDao = new ErrorDetailDao_Impl(this);
        }
        return _errorDetailDao;
      }
    }
  }

  // Lazily creates the ErrorMessageDao implementation and caches it.
  @Override
  public ErrorMessageDao errorMessageDao() {
    if (_errorMessageDao != null) {
      return _errorMessageDao;
    } else {
      synchronized(this) {
        if(_errorMessageDao == null) {
          _errorMessageDao = new ErrorMessageDao_Impl(this);
        }
        return _errorMessageDao;
      }
    }
  }

  // Lazily creates the ExperienceTypeDao implementation under the shared lock.
  @Override
  public ExperienceTypeDao experienceTypeDao() {
    if (_experienceTypeDao != null) {
      return _experienceTypeDao;
    } else {
      synchronized(this) {
        if(_experienceTypeDao == null) {
          _experienceTypeDao = new ExperienceTypeDao_Impl(this);
        }
        return _experienceTypeDao;
      }
    }
  }

  // Lazily creates the ExperienceTypeChoicesDao implementation and caches it.
  @Override
  public ExperienceTypeChoicesDao experienceTypeChoicesDao() {
    if (_experienceTypeChoicesDao != null) {
      return _experienceTypeChoicesDao;
    } else {
      synchronized(this) {
        if(_experienceTypeChoicesDao == null) {
          _experienceTypeChoicesDao = new ExperienceTypeChoicesDao_Impl(this);
        }
        return _experienceTypeChoicesDao;
      }
    }
  }

  // Lazily creates the ExperienceTypeResponseDao implementation under the shared lock.
  @Override
  public ExperienceTypeResponseDao experienceTypeResponseDao() {
    if (_experienceTypeResponseDao != null) {
      return _experienceTypeResponseDao;
    } else {
      synchronized(this) {
        if(_experienceTypeResponseDao == null) {
          _experienceTypeResponseDao = new ExperienceTypeResponseDao_Impl(this);
        }
        return _experienceTypeResponseDao;
      }
    }
  }

  // Lazily creates the CitationDao implementation and caches it.
  @Override
  public CitationDao citationDao() {
    if (_citationDao != null) {
      return _citationDao;
    } else {
      synchronized(this) {
        if(_citationDao == null) {
          _citationDao = new CitationDao_Impl(this);
        }
        return _citationDao;
      }
    }
  }

  // The last getter: it lazily creates the CitedDetailsDao implementation under the same shared
  // lock.
  @Override
  public CitedDetailsDao citedDetailsDao() {
    if (_citedDetailsDao != null) {
      return _citedDetailsDao;
    } else {
      synchronized(this) {
        if(_citedDetailsDao == null) {
          _citedDetailsDao = new CitedDetailsDao_Impl(this);
        }
        return _citedDetailsDao;
      }
    }
  }
}
