/*
 * Implements VoucherDao on a RoomDatabase by turning each call into SQL over voucher_table and
 * voucher_extra_info_table. Writes go through four statement adapters built once in init; each
 * adapter binds entity fields to numbered placeholders. Reads prepare a statement, resolve column
 * indexes by name, step through the rows and rebuild VoucherLocalEntity objects, including their
 * three optional nested parts. The set* methods run the interface's own default bodies inside one
 * transaction, so all work those bodies do through this database commits or rolls back as a unit.
 * The two with-extra-info reads walk their voucher rows twice: first to collect ids, then, after a
 * private helper has loaded the matching extra-info rows with IN queries, again to pair each
 * voucher with its list.
 */
package ro.calmero.android.data_sdk.order.voucher.local

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import ro.calmero.android.data_sdk.order.voucher.local.data.VoucherCampaignLinkLocalEntity
import ro.calmero.android.data_sdk.order.voucher.local.data.VoucherExtraInfoLocalEntity
import ro.calmero.android.data_sdk.order.voucher.local.data.VoucherLocalEntity
import ro.calmero.android.data_sdk.order.voucher.local.data.VoucherLocalEntityWithExtraInfo
import ro.calmero.android.data_sdk.order.voucher.local.data.VoucherNotificationCampaignLocalEntity
import ro.calmero.android.data_sdk.order.voucher.local.data.VoucherNotificationLocalEntity

/**
 * Holds one RoomDatabase and the prebuilt adapters. Every public method borrows a connection
 * through performSuspending or performInTransactionSuspending, so callers never handle connections
 * or statements directly. The adapters bind by position and the readers look columns up by name,
 * so a change to the voucher schema has to be reflected in both the adapter SQL with its bind
 * indexes and the reader index lookups.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "RedundantUnitReturnType", "RedundantSuppression", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS",
    "NAME_SHADOWING", "LocalVariableName")
public class VoucherDao_Impl(
  __db: RoomDatabase,
) : VoucherDao {
  /**
   * Database that every method runs against; the suspend helpers take a connection from it for the
   * duration of each call.
   */
  private val __db: RoomDatabase

  /**
   * Upserts whole voucher rows: 36 columns bound from one VoucherLocalEntity. Both insertVoucher
   * and insertAllVouchers use it.
   */
  private val __insertAdapterOfVoucherLocalEntity: EntityInsertAdapter<VoucherLocalEntity>
  /**
   * Upserts extra-info rows, letting SQLite choose the id when the entity's id is 0.
   */
  private val __insertAdapterOfVoucherExtraInfoLocalEntity: EntityInsertAdapter<VoucherExtraInfoLocalEntity>
  /**
   * Deletes one voucher row matched on id alone; every other field of the passed entity is
   * ignored.
   */
  private val __deleteAdapterOfVoucherLocalEntity: EntityDeleteOrUpdateAdapter<VoucherLocalEntity>
  /**
   * Overwrites all 36 columns of the row whose id matches the entity's id.
   */
  private val __updateAdapterOfVoucherLocalEntity: EntityDeleteOrUpdateAdapter<VoucherLocalEntity>
  /**
   * Each adapter is created once here and reused by every call, so its SQL text and bind layout
   * stay fixed for the life of this DAO instance.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfVoucherLocalEntity = object : EntityInsertAdapter<VoucherLocalEntity>() {
      // INSERT OR REPLACE means a row that clashes on the id or any unique column is removed and
      // the new one written in its place. Inserting the same voucher twice therefore leaves one
      // row holding the second copy. The order of the column list defines placeholder numbers 1 to
      // 36, and bind below must follow it.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `voucher_table` (`id`,`hash`,`name`,`title`,`info`,`value`,`series`,`type`,`reportingType`,`status`,`expired`,`usable`,`canceled`,`validFromDate`,`validFromVisible`,`validUntilDate`,`validUntilVisible`,`usedOnDate`,`usedOnVisible`,`canceledOnDate`,`canceledOnVisible`,`campaignId`,`lastUpdated`,`notification_campaigniconUrl`,`notification_campaigninfo`,`notification_campaigntitle`,`notification_campaigndeeplink`,`notification_campaignbuttonTitle`,`discountInfo`,`campaign_linkdeeplink`,`campaign_linkdeeplinkLabel`,`isApplied`,`notificationicon`,`notificationinfo`,`isAutoApplied`,`savedVoucherText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds placeholders in the exact order of the column list. Shifting one index would store a
      // field in its neighbour's column, and because SQLite accepts most values in most columns,
      // the mistake would not necessarily fail.
      protected override fun bind(statement: SQLiteStatement, entity: VoucherLocalEntity) {
        // The entity id is an Int and is widened to Long for SQLite. It is bound as given, so keys
        // in this table come from the caller rather than from SQLite.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.hash)
        statement.bindText(3, entity.name)
        // Nullable text needs an explicit bindNull because bindText takes a non-null String.
        // Title, info, type and discountInfo all follow this null-or-text pattern.
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTitle)
        }
        val _tmpInfo: String? = entity.info
        if (_tmpInfo == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpInfo)
        }
        // Stored through bindDouble as a floating value, e.g. 25.5 stays 25.5; no rounding to
        // currency units happens here.
        statement.bindDouble(6, entity.value)
        statement.bindText(7, entity.series)
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpType)
        }
        // reportingType is an Int code widened to Long; reads narrow it back with toInt.
        statement.bindLong(9, entity.reportingType.toLong())
        statement.bindText(10, entity.status)
        // Booleans are stored as 1 or 0. The readers turn them back with a != 0 test, so only 0
        // reads as false.
        statement.bindLong(11, if (entity.expired) 1L else 0L)
        statement.bindLong(12, if (entity.usable) 1L else 0L)
        statement.bindLong(13, if (entity.canceled) 1L else 0L)
        // Date fields are bound as plain text in whatever form the entity holds; this code does no
        // date parsing or validation.
        statement.bindText(14, entity.validFromDate)
        statement.bindLong(15, if (entity.validFromVisible) 1L else 0L)
        statement.bindText(16, entity.validUntilDate)
        statement.bindLong(17, if (entity.validUntilVisible) 1L else 0L)
        statement.bindText(18, entity.usedOnDate)
        statement.bindLong(19, if (entity.usedOnVisible) 1L else 0L)
        statement.bindText(20, entity.canceledOnDate)
        statement.bindLong(21, if (entity.canceledOnVisible) 1L else 0L)
        statement.bindText(22, entity.campaignId)
        // lastUpdated is already a Long, so it is stored without conversion and read back with
        // getLong unchanged.
        statement.bindLong(23, entity.lastUpdated)
        // The embedded campaign notification takes columns 24 to 28. A null object stores five
        // NULLs, and that all-NULL state is exactly what the readers map back to a null object.
        val _tmpNotification: VoucherNotificationCampaignLocalEntity? = entity.notificationCampaign
        if (_tmpNotification != null) {
          statement.bindText(24, _tmpNotification.iconUrl)
          statement.bindText(25, _tmpNotification.info)
          statement.bindText(26, _tmpNotification.title)
          statement.bindText(27, _tmpNotification.deeplink)
          statement.bindText(28, _tmpNotification.buttonTitle)
        } else {
          statement.bindNull(24)
          statement.bindNull(25)
          statement.bindNull(26)
          statement.bindNull(27)
          statement.bindNull(28)
        }
        // discountInfo is nullable on write and goes to column 29 as text or NULL.
        val _tmpDiscountInfo: String? = entity.discountInfo
        if (_tmpDiscountInfo == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmpDiscountInfo)
        }
        // The campaign link fills columns 30 and 31, or two NULLs when the entity has none.
        val _tmpCampaignLink: VoucherCampaignLinkLocalEntity? = entity.campaignLink
        if (_tmpCampaignLink != null) {
          statement.bindText(30, _tmpCampaignLink.deeplink)
          statement.bindText(31, _tmpCampaignLink.deeplinkLabel)
        } else {
          statement.bindNull(30)
          statement.bindNull(31)
        }
        statement.bindLong(32, if (entity.isApplied) 1L else 0L)
        // The second notification object uses columns 33 and 34. The _1 suffix only keeps this
        // local apart from the campaign notification above.
        val _tmpNotification_1: VoucherNotificationLocalEntity? = entity.notification
        if (_tmpNotification_1 != null) {
          statement.bindText(33, _tmpNotification_1.icon)
          statement.bindText(34, _tmpNotification_1.info)
        } else {
          statement.bindNull(33)
          statement.bindNull(34)
        }
        statement.bindLong(35, if (entity.isAutoApplied) 1L else 0L)
        // savedVoucherText is non-null and always written as text; it is the last of the 36
        // placeholders.
        statement.bindText(36, entity.savedVoucherText)
      }
    }
    // Built the same way as the voucher adapter but for the four-column extra-info table.
    this.__insertAdapterOfVoucherExtraInfoLocalEntity = object :
        EntityInsertAdapter<VoucherExtraInfoLocalEntity>() {
      // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the key; any other id is stored
      // as given and, through OR REPLACE, takes the place of an existing row with that id.
      // Example: id 0 inserts a new row under a new id, while id 12 overwrites row 12.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `voucher_extra_info_table` (`id`,`voucherId`,`title`,`description`) VALUES (nullif(?, 0),?,?,?)"

      // Binds id first so that it lines up with the nullif(?, 0) placeholder; title and
      // description are non-null text.
      protected override fun bind(statement: SQLiteStatement, entity: VoucherExtraInfoLocalEntity) {
        statement.bindLong(1, entity.id.toLong())
        // voucherId links this row to a voucher. The relation helper groups rows on it, and
        // getExtraInfoForVoucher and deleteExtraInfoForVoucher filter on it.
        statement.bindLong(2, entity.voucherId.toLong())
        statement.bindText(3, entity.title)
        statement.bindText(4, entity.description)
      }
    }
    // Delete adapter for vouchers; handle binds one entity and runs the statement once.
    this.__deleteAdapterOfVoucherLocalEntity = object :
        EntityDeleteOrUpdateAdapter<VoucherLocalEntity>() {
      // Only the id is compared, so an entity holding outdated field values still deletes the
      // current row with that id.
      protected override fun createQuery(): String = "DELETE FROM `voucher_table` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: VoucherLocalEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    // Update adapter for vouchers; it reuses the insert adapter's bind sequence and adds one more
    // placeholder for the key.
    this.__updateAdapterOfVoucherLocalEntity = object :
        EntityDeleteOrUpdateAdapter<VoucherLocalEntity>() {
      // OR ABORT makes a constraint clash undo this statement and raise an error instead of
      // replacing other rows. The final placeholder, number 37, selects the row by id, so an id
      // with no row updates nothing.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `voucher_table` SET `id` = ?,`hash` = ?,`name` = ?,`title` = ?,`info` = ?,`value` = ?,`series` = ?,`type` = ?,`reportingType` = ?,`status` = ?,`expired` = ?,`usable` = ?,`canceled` = ?,`validFromDate` = ?,`validFromVisible` = ?,`validUntilDate` = ?,`validUntilVisible` = ?,`usedOnDate` = ?,`usedOnVisible` = ?,`canceledOnDate` = ?,`canceledOnVisible` = ?,`campaignId` = ?,`lastUpdated` = ?,`notification_campaigniconUrl` = ?,`notification_campaigninfo` = ?,`notification_campaigntitle` = ?,`notification_campaigndeeplink` = ?,`notification_campaignbuttonTitle` = ?,`discountInfo` = ?,`campaign_linkdeeplink` = ?,`campaign_linkdeeplinkLabel` = ?,`isApplied` = ?,`notificationicon` = ?,`notificationinfo` = ?,`isAutoApplied` = ?,`savedVoucherText` = ? WHERE `id` = ?"

      // Repeats the insert adapter's 36 binds and then binds the id once more for the WHERE
      // clause. When a column is added, both bind sequences and both SQL strings must change
      // together.
      protected override fun bind(statement: SQLiteStatement, entity: VoucherLocalEntity) {
        // Sets id to its current value, so the key does not change through this path.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.hash)
        statement.bindText(3, entity.name)
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTitle)
        }
        val _tmpInfo: String? = entity.info
        if (_tmpInfo == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpInfo)
        }
        statement.bindDouble(6, entity.value)
        statement.bindText(7, entity.series)
        val _tmpType: String? = entity.type
        if (_tmpType == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpType)
        }
        statement.bindLong(9, entity.reportingType.toLong())
        statement.bindText(10, entity.status)
        statement.bindLong(11, if (entity.expired) 1L else 0L)
        statement.bindLong(12, if (entity.usable) 1L else 0L)
        statement.bindLong(13, if (entity.canceled) 1L else 0L)
        statement.bindText(14, entity.validFromDate)
        statement.bindLong(15, if (entity.validFromVisible) 1L else 0L)
        statement.bindText(16, entity.validUntilDate)
        statement.bindLong(17, if (entity.validUntilVisible) 1L else 0L)
        statement.bindText(18, entity.usedOnDate)
        statement.bindLong(19, if (entity.usedOnVisible) 1L else 0L)
        statement.bindText(20, entity.canceledOnDate)
        statement.bindLong(21, if (entity.canceledOnVisible) 1L else 0L)
        statement.bindText(22, entity.campaignId)
        statement.bindLong(23, entity.lastUpdated)
        val _tmpNotification: VoucherNotificationCampaignLocalEntity? = entity.notificationCampaign
        if (_tmpNotification != null) {
          statement.bindText(24, _tmpNotification.iconUrl)
          statement.bindText(25, _tmpNotification.info)
          statement.bindText(26, _tmpNotification.title)
          statement.bindText(27, _tmpNotification.deeplink)
          statement.bindText(28, _tmpNotification.buttonTitle)
        } else {
          statement.bindNull(24)
          statement.bindNull(25)
          statement.bindNull(26)
          statement.bindNull(27)
          statement.bindNull(28)
        }
        val _tmpDiscountInfo: String? = entity.discountInfo
        if (_tmpDiscountInfo == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmpDiscountInfo)
        }
        val _tmpCampaignLink: VoucherCampaignLinkLocalEntity? = entity.campaignLink
        if (_tmpCampaignLink != null) {
          statement.bindText(30, _tmpCampaignLink.deeplink)
          statement.bindText(31, _tmpCampaignLink.deeplinkLabel)
        } else {
          statement.bindNull(30)
          statement.bindNull(31)
        }
        statement.bindLong(32, if (entity.isApplied) 1L else 0L)
        val _tmpNotification_1: VoucherNotificationLocalEntity? = entity.notification
        if (_tmpNotification_1 != null) {
          statement.bindText(33, _tmpNotification_1.icon)
          statement.bindText(34, _tmpNotification_1.info)
        } else {
          statement.bindNull(33)
          statement.bindNull(34)
        }
        statement.bindLong(35, if (entity.isAutoApplied) 1L else 0L)
        statement.bindText(36, entity.savedVoucherText)
        // Binds the WHERE id. Because it is the same entity.id as placeholder 1, an update can
        // never move a row to a new id.
        statement.bindLong(37, entity.id.toLong())
      }
    }
  }

  /**
   * Runs as a write inside a transaction and returns the rowid that SQLite reports for the row
   * just written, whether it was newly inserted or replaced an existing row.
   */
  public override suspend fun insertVoucher(voucher: VoucherLocalEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfVoucherLocalEntity.insertAndReturnId(_connection, voucher)
    _result
  }

  /**
   * Inserts every list element within one transaction, so a failure part-way leaves none of the
   * list written. An empty list writes nothing. Elements that share an id end as one row holding
   * the last of them.
   */
  public override suspend fun insertAllVouchers(vouchers: List<VoucherLocalEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfVoucherLocalEntity.insert(_connection, vouchers)
  }

  /**
   * Single extra-info upsert; an id of 0 gets a new key through nullif.
   */
  public override suspend fun insertExtraInfo(extraInfo: VoucherExtraInfoLocalEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfVoucherExtraInfoLocalEntity.insert(_connection, extraInfo)
  }

  /**
   * Batch form of insertExtraInfo inside one transaction; entities with id 0 each receive their
   * own new key.
   */
  public override suspend fun insertAllExtraInfo(extraInfo: List<VoucherExtraInfoLocalEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfVoucherExtraInfoLocalEntity.insert(_connection, extraInfo)
  }

  /**
   * Deletes by id in a write transaction. Deleting an id that is absent changes nothing and raises
   * no error.
   */
  public override suspend fun deleteVoucher(voucher: VoucherLocalEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfVoucherLocalEntity.handle(_connection, voucher)
  }

  /**
   * Update by id. The affected-row count from handle is discarded, so callers cannot tell whether
   * the row existed.
   */
  public override suspend fun updateVoucher(voucher: VoucherLocalEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfVoucherLocalEntity.handle(_connection, voucher)
  }

  /**
   * Calls the interface's default setAllVouchers body inside one transaction. Every statement it
   * issues through this database then commits together, and an exception rolls the whole set back.
   */
  public override suspend fun setAllVouchers(vouchers: List<VoucherLocalEntity>): Unit = performInTransactionSuspending(__db) {
    super@VoucherDao_Impl.setAllVouchers(vouchers)
  }

  /**
   * Same wrapping for setAllExtraInfo: the default body decides what is cleared and written, and
   * this override only supplies the transaction.
   */
  public override suspend fun setAllExtraInfo(extraInfo: List<VoucherExtraInfoLocalEntity>): Unit = performInTransactionSuspending(__db) {
    super@VoucherDao_Impl.setAllExtraInfo(extraInfo)
  }

  /**
   * Transaction around the default single voucher-plus-extra-info write, so the voucher and its
   * extra rows cannot end up half written.
   */
  public override suspend fun setVoucherWithExtraInfo(voucherLocalEntityWithExtraInfo: VoucherLocalEntityWithExtraInfo): Unit = performInTransactionSuspending(__db) {
    super@VoucherDao_Impl.setVoucherWithExtraInfo(voucherLocalEntityWithExtraInfo)
  }

  /**
   * List version. One transaction covers every voucher in the list rather than one transaction per
   * voucher.
   */
  public override suspend fun setAllVouchersWithExtraInfo(vouchersWithExtraInfo: List<VoucherLocalEntityWithExtraInfo>): Unit = performInTransactionSuspending(__db) {
    super@VoucherDao_Impl.setAllVouchersWithExtraInfo(vouchersWithExtraInfo)
  }

  /**
   * Reads every voucher row as a read-only operation without a transaction; an empty table gives
   * an empty list.
   */
  public override suspend fun getAllVouchers(): List<VoucherLocalEntity> {
    val _sql: String = "SELECT * FROM voucher_table"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are resolved once per query, not per row. SELECT * leaves positions to
        // the table layout, so lookup by name keeps the reads correct, and getColumnIndexOrThrow
        // fails immediately if a column the entity needs is missing.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfHash: Int = getColumnIndexOrThrow(_stmt, "hash")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfInfo: Int = getColumnIndexOrThrow(_stmt, "info")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _columnIndexOfSeries: Int = getColumnIndexOrThrow(_stmt, "series")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfReportingType: Int = getColumnIndexOrThrow(_stmt, "reportingType")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfExpired: Int = getColumnIndexOrThrow(_stmt, "expired")
        val _columnIndexOfUsable: Int = getColumnIndexOrThrow(_stmt, "usable")
        val _columnIndexOfCanceled: Int = getColumnIndexOrThrow(_stmt, "canceled")
        val _columnIndexOfValidFromDate: Int = getColumnIndexOrThrow(_stmt, "validFromDate")
        val _columnIndexOfValidFromVisible: Int = getColumnIndexOrThrow(_stmt, "validFromVisible")
        val _columnIndexOfValidUntilDate: Int = getColumnIndexOrThrow(_stmt, "validUntilDate")
        val _columnIndexOfValidUntilVisible: Int = getColumnIndexOrThrow(_stmt, "validUntilVisible")
        val _columnIndexOfUsedOnDate: Int = getColumnIndexOrThrow(_stmt, "usedOnDate")
        val _columnIndexOfUsedOnVisible: Int = getColumnIndexOrThrow(_stmt, "usedOnVisible")
        val _columnIndexOfCanceledOnDate: Int = getColumnIndexOrThrow(_stmt, "canceledOnDate")
        val _columnIndexOfCanceledOnVisible: Int = getColumnIndexOrThrow(_stmt, "canceledOnVisible")
        val _columnIndexOfCampaignId: Int = getColumnIndexOrThrow(_stmt, "campaignId")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        val _columnIndexOfNotificationIconUrl: Int =
            getColumnIndexOrThrow(_stmt, "notification_campaigniconUrl")
        val _columnIndexOfNotificationInfo: Int =
            getColumnIndexOrThrow(_stmt, "notification_campaigninfo")
        val _columnIndexOfNotificationTitle: Int =
            getColumnIndexOrThrow(_stmt, "notification_campaigntitle")
        val _columnIndexOfNotificationDeeplink: Int =
            getColumnIndexOrThrow(_stmt, "notification_campaigndeeplink")
        val _columnIndexOfNotificationButtonTitle: Int =
            getColumnIndexOrThrow(_stmt, "notification_campaignbuttonTitle")
        val _columnIndexOfDiscountInfo: Int = getColumnIndexOrThrow(_stmt, "discountInfo")
        val _columnIndexOfCampaignLinkDeeplink: Int =
            getColumnIndexOrThrow(_stmt, "campaign_linkdeeplink")
        val _columnIndexOfCampaignLinkDeeplinkLabel: Int =
            getColumnIndexOrThrow(_stmt, "campaign_linkdeeplinkLabel")
        val _columnIndexOfIsApplied: Int = getColumnIndexOrThrow(_stmt, "isApplied")
        val _columnIndexOfNotificationGeneralIcon: Int =
            getColumnIndexOrThrow(_stmt, "notificationicon")
        val _columnIndexOfNotificationGeneralInfo: Int =
            getColumnIndexOrThrow(_stmt, "notificationinfo")
        val _columnIndexOfIsAutoApplied: Int = getColumnIndexOrThrow(_stmt, "isAutoApplied")
        val _columnIndexOfSavedVoucherText: Int = getColumnIndexOrThrow(_stmt, "savedVoucherText")
        // Starts empty and grows one entity per row, so the list order is the order in which
        // SQLite returns the rows.
        val _result: MutableList<VoucherLocalEntity> = mutableListOf()
        // Each step moves to the next row and returns false after the last row, which ends the
        // loop.
        while (_stmt.step()) {
          val _item: VoucherLocalEntity
          val _tmpId: Int
          // Narrows the stored integer back to the entity's Int id.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpHash: String
          _tmpHash = _stmt.getText(_columnIndexOfHash)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpInfo: String
          _tmpInfo = _stmt.getText(_columnIndexOfInfo)
          val _tmpValue: Double
          _tmpValue = _stmt.getDouble(_columnIndexOfValue)
          val _tmpSeries: String
          _tmpSeries = _stmt.getText(_columnIndexOfSeries)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpReportingType: Int
          _tmpReportingType = _stmt.getLong(_columnIndexOfReportingType).toInt()
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpExpired: Boolean
          // The _tmp, _tmp_1 to _tmp_8 locals hold the raw integer of each boolean column before
          // the != 0 test. For example, a stored 1 gives true, 0 gives false, and any other
          // non-zero value such as 2 also gives true.
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfExpired).toInt()
          _tmpExpired = _tmp != 0
          val _tmpUsable: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfUsable).toInt()
          _tmpUsable = _tmp_1 != 0
          val _tmpCanceled: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfCanceled).toInt()
          _tmpCanceled = _tmp_2 != 0
          val _tmpValidFromDate: String
          _tmpValidFromDate = _stmt.getText(_columnIndexOfValidFromDate)
          val _tmpValidFromVisible: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfValidFromVisible).toInt()
          _tmpValidFromVisible = _tmp_3 != 0
          val _tmpValidUntilDate: String
          _tmpValidUntilDate = _stmt.getText(_columnIndexOfValidUntilDate)
          val _tmpValidUntilVisible: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfValidUntilVisible).toInt()
          _tmpValidUntilVisible = _tmp_4 != 0
          val _tmpUsedOnDate: String
          _tmpUsedOnDate = _stmt.getText(_columnIndexOfUsedOnDate)
          val _tmpUsedOnVisible: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfUsedOnVisible).toInt()
          _tmpUsedOnVisible = _tmp_5 != 0
          val _tmpCanceledOnDate: String
          _tmpCanceledOnDate = _stmt.getText(_columnIndexOfCanceledOnDate)
          val _tmpCanceledOnVisible: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfCanceledOnVisible).toInt()
          _tmpCanceledOnVisible = _tmp_6 != 0
          val _tmpCampaignId: String
          _tmpCampaignId = _stmt.getText(_columnIndexOfCampaignId)
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          // The campaign notification is null only when all five of its columns are NULL, which
          // matches the five bindNull calls the adapters make for a null object. If any one of the
          // five holds a value, the object is built from all five.
          val _tmpNotification: VoucherNotificationCampaignLocalEntity?
          if (_stmt.isNull(_columnIndexOfNotificationIconUrl) && _stmt.isNull(_columnIndexOfNotificationInfo) &&
              _stmt.isNull(_columnIndexOfNotificationTitle) &&
              _stmt.isNull(_columnIndexOfNotificationDeeplink) &&
              _stmt.isNull(_columnIndexOfNotificationButtonTitle)) {
            _tmpNotification = null
          } else {
            val _tmpIconUrl: String
            _tmpIconUrl = _stmt.getText(_columnIndexOfNotificationIconUrl)
            val _tmpInfo_1: String
            _tmpInfo_1 = _stmt.getText(_columnIndexOfNotificationInfo)
            val _tmpTitle_1: String
            _tmpTitle_1 = _stmt.getText(_columnIndexOfNotificationTitle)
            val _tmpDeeplink: String
            _tmpDeeplink = _stmt.getText(_columnIndexOfNotificationDeeplink)
            val _tmpButtonTitle: String
            _tmpButtonTitle = _stmt.getText(_columnIndexOfNotificationButtonTitle)
            _tmpNotification =
                VoucherNotificationCampaignLocalEntity(_tmpIconUrl, _tmpInfo_1, _tmpTitle_1,
                _tmpDeeplink, _tmpButtonTitle)
          }
          val _tmpDiscountInfo: String
          _tmpDiscountInfo = _stmt.getText(_columnIndexOfDiscountInfo)
          // The campaign link uses the same all-NULL test, here over its two columns.
          val _tmpCampaignLink: VoucherCampaignLinkLocalEntity?
          if (_stmt.isNull(_columnIndexOfCampaignLinkDeeplink) &&
              _stmt.isNull(_columnIndexOfCampaignLinkDeeplinkLabel)) {
            _tmpCampaignLink = null
          } else {
            val _tmpDeeplink_1: String
            _tmpDeeplink_1 = _stmt.getText(_columnIndexOfCampaignLinkDeeplink)
            val _tmpDeeplinkLabel: String
            _tmpDeeplinkLabel = _stmt.getText(_columnIndexOfCampaignLinkDeeplinkLabel)
            _tmpCampaignLink =
                VoucherCampaignLinkLocalEntity(_tmpDeeplink_1, _tmpDeeplinkLabel)
          }
          val _tmpIsApplied: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsApplied).toInt()
          _tmpIsApplied = _tmp_7 != 0
          // The second notification object is likewise null only when both its icon and its info
          // columns are NULL.
          val _tmpNotificationGeneral: VoucherNotificationLocalEntity?
          if (_stmt.isNull(_columnIndexOfNotificationGeneralIcon) &&
              _stmt.isNull(_columnIndexOfNotificationGeneralInfo)) {
            _tmpNotificationGeneral = null
          } else {
            val _tmpIcon: String
            _tmpIcon = _stmt.getText(_columnIndexOfNotificationGeneralIcon)
            val _tmpInfo_2: String
            _tmpInfo_2 = _stmt.getText(_columnIndexOfNotificationGeneralInfo)
            _tmpNotificationGeneral = VoucherNotificationLocalEntity(_tmpIcon, _tmpInfo_2)
          }
          val _tmpIsAutoApplied: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsAutoApplied).toInt()
          _tmpIsAutoApplied = _tmp_8 != 0
          val _tmpSavedVoucherText: String
          _tmpSavedVoucherText = _stmt.getText(_columnIndexOfSavedVoucherText)
          // Constructor arguments are positional, so their order must match VoucherLocalEntity's
          // parameter list exactly. Many are Strings or Booleans, so a swap would still compile.
          _item =
              VoucherLocalEntity(_tmpId, _tmpHash, _tmpName, _tmpTitle, _tmpInfo, _tmpValue,
              _tmpSeries, _tmpType, _tmpReportingType, _tmpStatus, _tmpExpired, _tmpUsable,
              _tmpCanceled, _tmpValidFromDate, _tmpValidFromVisible, _tmpValidUntilDate,
              _tmpValidUntilVisible, _tmpUsedOnDate, _tmpUsedOnVisible, _tmpCanceledOnDate,
              _tmpCanceledOnVisible, _tmpCampaignId, _tmpLastUpdated, _tmpNotification,
              _tmpDiscountInfo, _tmpCampaignLink, _tmpIsApplied, _tmpNotificationGeneral,
              _tmpIsAutoApplied, _tmpSavedVoucherText)
          // Every row becomes one list entry; no filtering or de-duplication happens in this loop.
          _result.add(_item)
        }
        // Returned from the try block; finally still closes the statement before the value leaves
        // the block.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getVoucher(voucherId: Int): VoucherLocalEntity {
    // Looks up one voucher by id; the id is bound as a parameter and never placed into the SQL
    // text.
    val _sql: String = "SELECT * FROM voucher_table WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // _argIndex starts at 1 because SQLite placeholders are numbered from 1.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, voucherId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfHash: Int = getColumnIndexOrThrow(_stmt, "hash")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfInfo: Int = getColumnIndexOrThrow(_stmt, "info")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _columnIndexOfSeries: Int = getColumnIndexOrThrow(_stmt, "series")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfReportingType: Int = getColumnIndexOrThrow(_stmt, "reportingType")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfExpired: Int = getColumnIndexOrThrow(_stmt, "expired")
        val _columnIndexOfUsable: Int = getColumnIndexOrThrow(_stmt, "usable")
        val _columnIndexOfCanceled: Int = getColumnIndexOrThrow(_stmt, "canceled")
        val _columnIndexOfValidFromDate: Int = getColumnIndexOrThrow(_stmt, "validFromDate")
        val _columnIndexOfValidFromVisible: Int = getColumnIndexOrThrow(_stmt, "validFromVisible")
        val _columnIndexOfValidUntilDate: Int = getColumnIndexOrThrow(_stmt, "validUntilDate")
        val _columnIndexOfValidUntilVisible: Int = getColumnIndexOrThrow(_stmt, "validUntilVisible")
        val _columnIndexOfUsedOnDate: Int = getColumnIndexOrThrow(_stmt, "usedOnDate")
        val _columnIndexOfUsedOnVisible: Int = getColumnIndexOrThrow(_stmt, "usedOnVisible")
        val _columnIndexOfCanceledOnDate: Int = getColumnIndexOrThrow(_stmt, "canceledOnDate")
        val _columnIndexOfCanceledOnVisible: Int = getColumnIndexOrThrow(_stmt, "canceledOnVisible")
        val _columnIndexOfCampaignId: Int = getColumnIndexOrThrow(_stmt, "campaignId")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        val _columnIndexOfNotificationIconUrl: Int =
            getColumnIndexOrThrow(_stmt, "notification_campaigniconUrl")
        val _columnIndexOfNotificationInfo: Int =
            getColumnIndexOrThrow(_stmt, "notification_campaigninfo")
        val _columnIndexOfNotificationTitle: Int =
            getColumnIndexOrThrow(_stmt, "notification_campaigntitle")
        val _columnIndexOfNotificationDeeplink: Int =
            getColumnIndexOrThrow(_stmt, "notification_campaigndeeplink")
        val _columnIndexOfNotificationButtonTitle: Int =
            getColumnIndexOrThrow(_stmt, "notification_campaignbuttonTitle")
        val _columnIndexOfDiscountInfo: Int = getColumnIndexOrThrow(_stmt, "discountInfo")
        val _columnIndexOfCampaignLinkDeeplink: Int =
            getColumnIndexOrThrow(_stmt, "campaign_linkdeeplink")
        val _columnIndexOfCampaignLinkDeeplinkLabel: Int =
            getColumnIndexOrThrow(_stmt, "campaign_linkdeeplinkLabel")
        val _columnIndexOfIsApplied: Int = getColumnIndexOrThrow(_stmt, "isApplied")
        val _columnIndexOfNotificationGeneralIcon: Int =
            getColumnIndexOrThrow(_stmt, "notificationicon")
        val _columnIndexOfNotificationGeneralInfo: Int =
            getColumnIndexOrThrow(_stmt, "notificationinfo")
        val _columnIndexOfIsAutoApplied: Int = getColumnIndexOrThrow(_stmt, "isAutoApplied")
        val _columnIndexOfSavedVoucherText: Int = getColumnIndexOrThrow(_stmt, "savedVoucherText")
        val _result: VoucherLocalEntity
        // Only the first row is read, and no row leads to the error below. Row decoding is
        // identical to getAllVouchers.
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpHash: String
          _tmpHash = _stmt.getText(_columnIndexOfHash)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpInfo: String
          _tmpInfo = _stmt.getText(_columnIndexOfInfo)
          val _tmpValue: Double
          _tmpValue = _stmt.getDouble(_columnIndexOfValue)
          val _tmpSeries: String
          _tmpSeries = _stmt.getText(_columnIndexOfSeries)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpReportingType: Int
          _tmpReportingType = _stmt.getLong(_columnIndexOfReportingType).toInt()
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpExpired: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfExpired).toInt()
          _tmpExpired = _tmp != 0
          val _tmpUsable: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfUsable).toInt()
          _tmpUsable = _tmp_1 != 0
          val _tmpCanceled: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfCanceled).toInt()
          _tmpCanceled = _tmp_2 != 0
          val _tmpValidFromDate: String
          _tmpValidFromDate = _stmt.getText(_columnIndexOfValidFromDate)
          val _tmpValidFromVisible: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfValidFromVisible).toInt()
          _tmpValidFromVisible = _tmp_3 != 0
          val _tmpValidUntilDate: String
          _tmpValidUntilDate = _stmt.getText(_columnIndexOfValidUntilDate)
          val _tmpValidUntilVisible: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfValidUntilVisible).toInt()
          _tmpValidUntilVisible = _tmp_4 != 0
          val _tmpUsedOnDate: String
          _tmpUsedOnDate = _stmt.getText(_columnIndexOfUsedOnDate)
          val _tmpUsedOnVisible: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfUsedOnVisible).toInt()
          _tmpUsedOnVisible = _tmp_5 != 0
          val _tmpCanceledOnDate: String
          _tmpCanceledOnDate = _stmt.getText(_columnIndexOfCanceledOnDate)
          val _tmpCanceledOnVisible: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfCanceledOnVisible).toInt()
          _tmpCanceledOnVisible = _tmp_6 != 0
          val _tmpCampaignId: String
          _tmpCampaignId = _stmt.getText(_columnIndexOfCampaignId)
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          val _tmpNotification: VoucherNotificationCampaignLocalEntity?
          if (_stmt.isNull(_columnIndexOfNotificationIconUrl) && _stmt.isNull(_columnIndexOfNotificationInfo) &&
              _stmt.isNull(_columnIndexOfNotificationTitle) &&
              _stmt.isNull(_columnIndexOfNotificationDeeplink) &&
              _stmt.isNull(_columnIndexOfNotificationButtonTitle)) {
            _tmpNotification = null
          } else {
            val _tmpIconUrl: String
            _tmpIconUrl = _stmt.getText(_columnIndexOfNotificationIconUrl)
            val _tmpInfo_1: String
            _tmpInfo_1 = _stmt.getText(_columnIndexOfNotificationInfo)
            val _tmpTitle_1: String
            _tmpTitle_1 = _stmt.getText(_columnIndexOfNotificationTitle)
            val _tmpDeeplink: String
            _tmpDeeplink = _stmt.getText(_columnIndexOfNotificationDeeplink)
            val _tmpButtonTitle: String
            _tmpButtonTitle = _stmt.getText(_columnIndexOfNotificationButtonTitle)
            _tmpNotification =
                VoucherNotificationCampaignLocalEntity(_tmpIconUrl, _tmpInfo_1, _tmpTitle_1,
                _tmpDeeplink, _tmpButtonTitle)
          }
          val _tmpDiscountInfo: String
          _tmpDiscountInfo = _stmt.getText(_columnIndexOfDiscountInfo)
          val _tmpCampaignLink: VoucherCampaignLinkLocalEntity?
          if (_stmt.isNull(_columnIndexOfCampaignLinkDeeplink) &&
              _stmt.isNull(_columnIndexOfCampaignLinkDeeplinkLabel)) {
            _tmpCampaignLink = null
          } else {
            val _tmpDeeplink_1: String
            _tmpDeeplink_1 = _stmt.getText(_columnIndexOfCampaignLinkDeeplink)
            val _tmpDeeplinkLabel: String
            _tmpDeeplinkLabel = _stmt.getText(_columnIndexOfCampaignLinkDeeplinkLabel)
            _tmpCampaignLink =
                VoucherCampaignLinkLocalEntity(_tmpDeeplink_1, _tmpDeeplinkLabel)
          }
          val _tmpIsApplied: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsApplied).toInt()
          _tmpIsApplied = _tmp_7 != 0
          val _tmpNotificationGeneral: VoucherNotificationLocalEntity?
          if (_stmt.isNull(_columnIndexOfNotificationGeneralIcon) &&
              _stmt.isNull(_columnIndexOfNotificationGeneralInfo)) {
            _tmpNotificationGeneral = null
          } else {
            val _tmpIcon: String
            _tmpIcon = _stmt.getText(_columnIndexOfNotificationGeneralIcon)
            val _tmpInfo_2: String
            _tmpInfo_2 = _stmt.getText(_columnIndexOfNotificationGeneralInfo)
            _tmpNotificationGeneral = VoucherNotificationLocalEntity(_tmpIcon, _tmpInfo_2)
          }
          val _tmpIsAutoApplied: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsAutoApplied).toInt()
          _tmpIsAutoApplied = _tmp_8 != 0
          val _tmpSavedVoucherText: String
          _tmpSavedVoucherText = _stmt.getText(_columnIndexOfSavedVoucherText)
          _result =
              VoucherLocalEntity(_tmpId, _tmpHash, _tmpName, _tmpTitle, _tmpInfo, _tmpValue,
              _tmpSeries, _tmpType, _tmpReportingType, _tmpStatus, _tmpExpired, _tmpUsable,
              _tmpCanceled, _tmpValidFromDate, _tmpValidFromVisible, _tmpValidUntilDate,
              _tmpValidUntilVisible, _tmpUsedOnDate, _tmpUsedOnVisible, _tmpCanceledOnDate,
              _tmpCanceledOnVisible, _tmpCampaignId, _tmpLastUpdated, _tmpNotification,
              _tmpDiscountInfo, _tmpCampaignLink, _tmpIsApplied, _tmpNotificationGeneral,
              _tmpIsAutoApplied, _tmpSavedVoucherText)
        } else {
          // error throws IllegalStateException, so a missing voucher surfaces as an exception
          // rather than a null result. Callers that only need to know whether the voucher exists
          // must catch it.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <ro.calmero.android.data_sdk.order.voucher.local.`data`.VoucherLocalEntity>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllVouchersWithExtraInfo(): List<VoucherLocalEntityWithExtraInfo> {
    val _sql: String = "SELECT * FROM voucher_table"
    // Read-only but inside a transaction, so this voucher query and the extra-info query run by
    // the helper see the same database state.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfHash: Int = getColumnIndexOrThrow(_stmt, "hash")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfInfo: Int = getColumnIndexOrThrow(_stmt, "info")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _columnIndexOfSeries: Int = getColumnIndexOrThrow(_stmt, "series")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfReportingType: Int = getColumnIndexOrThrow(_stmt, "reportingType")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfExpired: Int = getColumnIndexOrThrow(_stmt, "expired")
        val _columnIndexOfUsable: Int = getColumnIndexOrThrow(_stmt, "usable")
        val _columnIndexOfCanceled: Int = getColumnIndexOrThrow(_stmt, "canceled")
        val _columnIndexOfValidFromDate: Int = getColumnIndexOrThrow(_stmt, "validFromDate")
        val _columnIndexOfValidFromVisible: Int = getColumnIndexOrThrow(_stmt, "validFromVisible")
        val _columnIndexOfValidUntilDate: Int = getColumnIndexOrThrow(_stmt, "validUntilDate")
        val _columnIndexOfValidUntilVisible: Int = getColumnIndexOrThrow(_stmt, "validUntilVisible")
        val _columnIndexOfUsedOnDate: Int = getColumnIndexOrThrow(_stmt, "usedOnDate")
        val _columnIndexOfUsedOnVisible: Int = getColumnIndexOrThrow(_stmt, "usedOnVisible")
        val _columnIndexOfCanceledOnDate: Int = getColumnIndexOrThrow(_stmt, "canceledOnDate")
        val _columnIndexOfCanceledOnVisible: Int = getColumnIndexOrThrow(_stmt, "canceledOnVisible")
        val _columnIndexOfCampaignId: Int = getColumnIndexOrThrow(_stmt, "campaignId")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        val _columnIndexOfNotificationIconUrl: Int =
            getColumnIndexOrThrow(_stmt, "notification_campaigniconUrl")
        val _columnIndexOfNotificationInfo: Int =
            getColumnIndexOrThrow(_stmt, "notification_campaigninfo")
        val _columnIndexOfNotificationTitle: Int =
            getColumnIndexOrThrow(_stmt, "notification_campaigntitle")
        val _columnIndexOfNotificationDeeplink: Int =
            getColumnIndexOrThrow(_stmt, "notification_campaigndeeplink")
        val _columnIndexOfNotificationButtonTitle: Int =
            getColumnIndexOrThrow(_stmt, "notification_campaignbuttonTitle")
        val _columnIndexOfDiscountInfo: Int = getColumnIndexOrThrow(_stmt, "discountInfo")
        val _columnIndexOfCampaignLinkDeeplink: Int =
            getColumnIndexOrThrow(_stmt, "campaign_linkdeeplink")
        val _columnIndexOfCampaignLinkDeeplinkLabel: Int =
            getColumnIndexOrThrow(_stmt, "campaign_linkdeeplinkLabel")
        val _columnIndexOfIsApplied: Int = getColumnIndexOrThrow(_stmt, "isApplied")
        val _columnIndexOfNotificationGeneralIcon: Int =
            getColumnIndexOrThrow(_stmt, "notificationicon")
        val _columnIndexOfNotificationGeneralInfo: Int =
            getColumnIndexOrThrow(_stmt, "notificationinfo")
        val _columnIndexOfIsAutoApplied: Int = getColumnIndexOrThrow(_stmt, "isAutoApplied")
        val _columnIndexOfSavedVoucherText: Int = getColumnIndexOrThrow(_stmt, "savedVoucherText")
        // Maps each voucher id to the list that will receive its extra-info rows; LongSparseArray
        // keys it by the raw long id.
        val _collectionVoucher:
            LongSparseArray<MutableList<VoucherExtraInfoLocalEntity>> =
            LongSparseArray()
        // First pass: reads only the id column, so that every voucher is registered before any
        // extra-info query runs.
        while (_stmt.step()) {
          val _key: Long
          _key = _stmt.getLong(_columnIndexOfId)
          // The containsKey check keeps the first list if an id appears twice, so a repeated id
          // shares one list instead of getting a fresh one.
          if (!_collectionVoucher.containsKey(_key)) {
            _collectionVoucher.put(_key, mutableListOf())
          }
        }
        // reset rewinds the statement to before the first row, so the second loop walks the same
        // rows again from the start.
        _stmt.reset()
        // Fills the lists in _collectionVoucher in place. It must run after the first pass has
        // registered the ids and before the second pass reads the lists.
        __fetchRelationshipvoucherExtraInfoTableAsroEmagAndroidDataSdkOrderVoucherLocalDataVoucherExtraInfoLocalEntity(_connection,
            _collectionVoucher)
        val _result: MutableList<VoucherLocalEntityWithExtraInfo>
        _result = mutableListOf()
        // Second pass: decodes each voucher exactly as getAllVouchers does and then attaches its
        // list.
        while (_stmt.step()) {
          val _item: VoucherLocalEntityWithExtraInfo
          val _tmpVoucher: VoucherLocalEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpHash: String
          _tmpHash = _stmt.getText(_columnIndexOfHash)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpInfo: String
          _tmpInfo = _stmt.getText(_columnIndexOfInfo)
          val _tmpValue: Double
          _tmpValue = _stmt.getDouble(_columnIndexOfValue)
          val _tmpSeries: String
          _tmpSeries = _stmt.getText(_columnIndexOfSeries)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpReportingType: Int
          _tmpReportingType = _stmt.getLong(_columnIndexOfReportingType).toInt()
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpExpired: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfExpired).toInt()
          _tmpExpired = _tmp != 0
          val _tmpUsable: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfUsable).toInt()
          _tmpUsable = _tmp_1 != 0
          val _tmpCanceled: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfCanceled).toInt()
          _tmpCanceled = _tmp_2 != 0
          val _tmpValidFromDate: String
          _tmpValidFromDate = _stmt.getText(_columnIndexOfValidFromDate)
          val _tmpValidFromVisible: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfValidFromVisible).toInt()
          _tmpValidFromVisible = _tmp_3 != 0
          val _tmpValidUntilDate: String
          _tmpValidUntilDate = _stmt.getText(_columnIndexOfValidUntilDate)
          val _tmpValidUntilVisible: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfValidUntilVisible).toInt()
          _tmpValidUntilVisible = _tmp_4 != 0
          val _tmpUsedOnDate: String
          _tmpUsedOnDate = _stmt.getText(_columnIndexOfUsedOnDate)
          val _tmpUsedOnVisible: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfUsedOnVisible).toInt()
          _tmpUsedOnVisible = _tmp_5 != 0
          val _tmpCanceledOnDate: String
          _tmpCanceledOnDate = _stmt.getText(_columnIndexOfCanceledOnDate)
          val _tmpCanceledOnVisible: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfCanceledOnVisible).toInt()
          _tmpCanceledOnVisible = _tmp_6 != 0
          val _tmpCampaignId: String
          _tmpCampaignId = _stmt.getText(_columnIndexOfCampaignId)
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          val _tmpNotification: VoucherNotificationCampaignLocalEntity?
          if (_stmt.isNull(_columnIndexOfNotificationIconUrl) && _stmt.isNull(_columnIndexOfNotificationInfo) &&
              _stmt.isNull(_columnIndexOfNotificationTitle) &&
              _stmt.isNull(_columnIndexOfNotificationDeeplink) &&
              _stmt.isNull(_columnIndexOfNotificationButtonTitle)) {
            _tmpNotification = null
          } else {
            val _tmpIconUrl: String
            _tmpIconUrl = _stmt.getText(_columnIndexOfNotificationIconUrl)
            val _tmpInfo_1: String
            _tmpInfo_1 = _stmt.getText(_columnIndexOfNotificationInfo)
            val _tmpTitle_1: String
            _tmpTitle_1 = _stmt.getText(_columnIndexOfNotificationTitle)
            val _tmpDeeplink: String
            _tmpDeeplink = _stmt.getText(_columnIndexOfNotificationDeeplink)
            val _tmpButtonTitle: String
            _tmpButtonTitle = _stmt.getText(_columnIndexOfNotificationButtonTitle)
            _tmpNotification =
                VoucherNotificationCampaignLocalEntity(_tmpIconUrl, _tmpInfo_1, _tmpTitle_1,
                _tmpDeeplink, _tmpButtonTitle)
          }
          val _tmpDiscountInfo: String
          _tmpDiscountInfo = _stmt.getText(_columnIndexOfDiscountInfo)
          val _tmpCampaignLink: VoucherCampaignLinkLocalEntity?
          if (_stmt.isNull(_columnIndexOfCampaignLinkDeeplink) &&
              _stmt.isNull(_columnIndexOfCampaignLinkDeeplinkLabel)) {
            _tmpCampaignLink = null
          } else {
            val _tmpDeeplink_1: String
            _tmpDeeplink_1 = _stmt.getText(_columnIndexOfCampaignLinkDeeplink)
            val _tmpDeeplinkLabel: String
            _tmpDeeplinkLabel = _stmt.getText(_columnIndexOfCampaignLinkDeeplinkLabel)
            _tmpCampaignLink =
                VoucherCampaignLinkLocalEntity(_tmpDeeplink_1, _tmpDeeplinkLabel)
          }
          val _tmpIsApplied: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsApplied).toInt()
          _tmpIsApplied = _tmp_7 != 0
          val _tmpNotificationGeneral: VoucherNotificationLocalEntity?
          if (_stmt.isNull(_columnIndexOfNotificationGeneralIcon) &&
              _stmt.isNull(_columnIndexOfNotificationGeneralInfo)) {
            _tmpNotificationGeneral = null
          } else {
            val _tmpIcon: String
            _tmpIcon = _stmt.getText(_columnIndexOfNotificationGeneralIcon)
            val _tmpInfo_2: String
            _tmpInfo_2 = _stmt.getText(_columnIndexOfNotificationGeneralInfo)
            _tmpNotificationGeneral = VoucherNotificationLocalEntity(_tmpIcon, _tmpInfo_2)
          }
          val _tmpIsAutoApplied: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsAutoApplied).toInt()
          _tmpIsAutoApplied = _tmp_8 != 0
          val _tmpSavedVoucherText: String
          _tmpSavedVoucherText = _stmt.getText(_columnIndexOfSavedVoucherText)
          _tmpVoucher =
              VoucherLocalEntity(_tmpId, _tmpHash, _tmpName, _tmpTitle, _tmpInfo, _tmpValue,
              _tmpSeries, _tmpType, _tmpReportingType, _tmpStatus, _tmpExpired, _tmpUsable,
              _tmpCanceled, _tmpValidFromDate, _tmpValidFromVisible, _tmpValidUntilDate,
              _tmpValidUntilVisible, _tmpUsedOnDate, _tmpUsedOnVisible, _tmpCanceledOnDate,
              _tmpCanceledOnVisible, _tmpCampaignId, _tmpLastUpdated, _tmpNotification,
              _tmpDiscountInfo, _tmpCampaignLink, _tmpIsApplied, _tmpNotificationGeneral,
              _tmpIsAutoApplied, _tmpSavedVoucherText)
          val _tmpExtraInfoCollectionVoucher: MutableList<VoucherExtraInfoLocalEntity>
          val _key_1: Long
          // Reads the id again as a raw long so the key matches the one stored in the first pass;
          // for example, voucher 42 finds the list filled for key 42.
          _key_1 = _stmt.getLong(_columnIndexOfId)
          // The first pass stored a list under every id this statement returns, so the lookup is
          // expected to succeed. If it ever fails, the read stops with an error instead of pairing
          // a voucher with no list.
          _tmpExtraInfoCollectionVoucher =
              _collectionVoucher.get(_key_1) ?:
              error("Required value was null.")
          // A voucher with no extra-info rows still gets its empty list, never null.
          _item = VoucherLocalEntityWithExtraInfo(_tmpVoucher, _tmpExtraInfoCollectionVoucher)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getVoucherWithExtraInfoById(voucherId: Int):
      VoucherLocalEntityWithExtraInfo {
    // Same query as getVoucher, but the result also carries the voucher's extra-info rows.
    val _sql: String = "SELECT * FROM voucher_table WHERE id = ?"
    // Read-only transaction, as in getAllVouchersWithExtraInfo, which keeps the voucher and its
    // extra-info rows consistent with each other.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, voucherId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfHash: Int = getColumnIndexOrThrow(_stmt, "hash")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfInfo: Int = getColumnIndexOrThrow(_stmt, "info")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _columnIndexOfSeries: Int = getColumnIndexOrThrow(_stmt, "series")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfReportingType: Int = getColumnIndexOrThrow(_stmt, "reportingType")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfExpired: Int = getColumnIndexOrThrow(_stmt, "expired")
        val _columnIndexOfUsable: Int = getColumnIndexOrThrow(_stmt, "usable")
        val _columnIndexOfCanceled: Int = getColumnIndexOrThrow(_stmt, "canceled")
        val _columnIndexOfValidFromDate: Int = getColumnIndexOrThrow(_stmt, "validFromDate")
        val _columnIndexOfValidFromVisible: Int = getColumnIndexOrThrow(_stmt, "validFromVisible")
        val _columnIndexOfValidUntilDate: Int = getColumnIndexOrThrow(_stmt, "validUntilDate")
        val _columnIndexOfValidUntilVisible: Int = getColumnIndexOrThrow(_stmt, "validUntilVisible")
        val _columnIndexOfUsedOnDate: Int = getColumnIndexOrThrow(_stmt, "usedOnDate")
        val _columnIndexOfUsedOnVisible: Int = getColumnIndexOrThrow(_stmt, "usedOnVisible")
        val _columnIndexOfCanceledOnDate: Int = getColumnIndexOrThrow(_stmt, "canceledOnDate")
        val _columnIndexOfCanceledOnVisible: Int = getColumnIndexOrThrow(_stmt, "canceledOnVisible")
        val _columnIndexOfCampaignId: Int = getColumnIndexOrThrow(_stmt, "campaignId")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        val _columnIndexOfNotificationIconUrl: Int =
            getColumnIndexOrThrow(_stmt, "notification_campaigniconUrl")
        val _columnIndexOfNotificationInfo: Int =
            getColumnIndexOrThrow(_stmt, "notification_campaigninfo")
        val _columnIndexOfNotificationTitle: Int =
            getColumnIndexOrThrow(_stmt, "notification_campaigntitle")
        val _columnIndexOfNotificationDeeplink: Int =
            getColumnIndexOrThrow(_stmt, "notification_campaigndeeplink")
        val _columnIndexOfNotificationButtonTitle: Int =
            getColumnIndexOrThrow(_stmt, "notification_campaignbuttonTitle")
        val _columnIndexOfDiscountInfo: Int = getColumnIndexOrThrow(_stmt, "discountInfo")
        val _columnIndexOfCampaignLinkDeeplink: Int =
            getColumnIndexOrThrow(_stmt, "campaign_linkdeeplink")
        val _columnIndexOfCampaignLinkDeeplinkLabel: Int =
            getColumnIndexOrThrow(_stmt, "campaign_linkdeeplinkLabel")
        val _columnIndexOfIsApplied: Int = getColumnIndexOrThrow(_stmt, "isApplied")
        val _columnIndexOfNotificationGeneralIcon: Int =
            getColumnIndexOrThrow(_stmt, "notificationicon")
        val _columnIndexOfNotificationGeneralInfo: Int =
            getColumnIndexOrThrow(_stmt, "notificationinfo")
        val _columnIndexOfIsAutoApplied: Int = getColumnIndexOrThrow(_stmt, "isAutoApplied")
        val _columnIndexOfSavedVoucherText: Int = getColumnIndexOrThrow(_stmt, "savedVoucherText")
        val _collectionVoucher:
            LongSparseArray<MutableList<VoucherExtraInfoLocalEntity>> =
            LongSparseArray()
        // Even for a single id, the relation is loaded through the same collect-then-fetch path;
        // the map holds only ids returned by this query.
        while (_stmt.step()) {
          val _key: Long
          _key = _stmt.getLong(_columnIndexOfId)
          if (!_collectionVoucher.containsKey(_key)) {
            _collectionVoucher.put(_key, mutableListOf())
          }
        }
        // Rewinds so that the single-row read below starts again at the first matched row.
        _stmt.reset()
        __fetchRelationshipvoucherExtraInfoTableAsroEmagAndroidDataSdkOrderVoucherLocalDataVoucherExtraInfoLocalEntity(_connection,
            _collectionVoucher)
        val _result: VoucherLocalEntityWithExtraInfo
        // Builds the pair from the first row only, using the list the helper filled for that row's
        // id.
        if (_stmt.step()) {
          val _voucher: VoucherLocalEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpHash: String
          _tmpHash = _stmt.getText(_columnIndexOfHash)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpInfo: String
          _tmpInfo = _stmt.getText(_columnIndexOfInfo)
          val _tmpValue: Double
          _tmpValue = _stmt.getDouble(_columnIndexOfValue)
          val _tmpSeries: String
          _tmpSeries = _stmt.getText(_columnIndexOfSeries)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpReportingType: Int
          _tmpReportingType = _stmt.getLong(_columnIndexOfReportingType).toInt()
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpExpired: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfExpired).toInt()
          _tmpExpired = _tmp != 0
          val _tmpUsable: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfUsable).toInt()
          _tmpUsable = _tmp_1 != 0
          val _tmpCanceled: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfCanceled).toInt()
          _tmpCanceled = _tmp_2 != 0
          val _tmpValidFromDate: String
          _tmpValidFromDate = _stmt.getText(_columnIndexOfValidFromDate)
          val _tmpValidFromVisible: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfValidFromVisible).toInt()
          _tmpValidFromVisible = _tmp_3 != 0
          val _tmpValidUntilDate: String
          _tmpValidUntilDate = _stmt.getText(_columnIndexOfValidUntilDate)
          val _tmpValidUntilVisible: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfValidUntilVisible).toInt()
          _tmpValidUntilVisible = _tmp_4 != 0
          val _tmpUsedOnDate: String
          _tmpUsedOnDate = _stmt.getText(_columnIndexOfUsedOnDate)
          val _tmpUsedOnVisible: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfUsedOnVisible).toInt()
          _tmpUsedOnVisible = _tmp_5 != 0
          val _tmpCanceledOnDate: String
          _tmpCanceledOnDate = _stmt.getText(_columnIndexOfCanceledOnDate)
          val _tmpCanceledOnVisible: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfCanceledOnVisible).toInt()
          _tmpCanceledOnVisible = _tmp_6 != 0
          val _tmpCampaignId: String
          _tmpCampaignId = _stmt.getText(_columnIndexOfCampaignId)
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          val _tmpNotification: VoucherNotificationCampaignLocalEntity?
          if (_stmt.isNull(_columnIndexOfNotificationIconUrl) && _stmt.isNull(_columnIndexOfNotificationInfo) &&
              _stmt.isNull(_columnIndexOfNotificationTitle) &&
              _stmt.isNull(_columnIndexOfNotificationDeeplink) &&
              _stmt.isNull(_columnIndexOfNotificationButtonTitle)) {
            _tmpNotification = null
          } else {
            val _tmpIconUrl: String
            _tmpIconUrl = _stmt.getText(_columnIndexOfNotificationIconUrl)
            val _tmpInfo_1: String
            _tmpInfo_1 = _stmt.getText(_columnIndexOfNotificationInfo)
            val _tmpTitle_1: String
            _tmpTitle_1 = _stmt.getText(_columnIndexOfNotificationTitle)
            val _tmpDeeplink: String
            _tmpDeeplink = _stmt.getText(_columnIndexOfNotificationDeeplink)
            val _tmpButtonTitle: String
            _tmpButtonTitle = _stmt.getText(_columnIndexOfNotificationButtonTitle)
            _tmpNotification =
                VoucherNotificationCampaignLocalEntity(_tmpIconUrl, _tmpInfo_1, _tmpTitle_1,
                _tmpDeeplink, _tmpButtonTitle)
          }
          val _tmpDiscountInfo: String
          _tmpDiscountInfo = _stmt.getText(_columnIndexOfDiscountInfo)
          val _tmpCampaignLink: VoucherCampaignLinkLocalEntity?
          if (_stmt.isNull(_columnIndexOfCampaignLinkDeeplink) &&
              _stmt.isNull(_columnIndexOfCampaignLinkDeeplinkLabel)) {
            _tmpCampaignLink = null
          } else {
            val _tmpDeeplink_1: String
            _tmpDeeplink_1 = _stmt.getText(_columnIndexOfCampaignLinkDeeplink)
            val _tmpDeeplinkLabel: String
            _tmpDeeplinkLabel = _stmt.getText(_columnIndexOfCampaignLinkDeeplinkLabel)
            _tmpCampaignLink =
                VoucherCampaignLinkLocalEntity(_tmpDeeplink_1, _tmpDeeplinkLabel)
          }
          val _tmpIsApplied: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsApplied).toInt()
          _tmpIsApplied = _tmp_7 != 0
          val _tmpNotificationGeneral: VoucherNotificationLocalEntity?
          if (_stmt.isNull(_columnIndexOfNotificationGeneralIcon) &&
              _stmt.isNull(_columnIndexOfNotificationGeneralInfo)) {
            _tmpNotificationGeneral = null
          } else {
            val _tmpIcon: String
            _tmpIcon = _stmt.getText(_columnIndexOfNotificationGeneralIcon)
            val _tmpInfo_2: String
            _tmpInfo_2 = _stmt.getText(_columnIndexOfNotificationGeneralInfo)
            _tmpNotificationGeneral = VoucherNotificationLocalEntity(_tmpIcon, _tmpInfo_2)
          }
          val _tmpIsAutoApplied: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsAutoApplied).toInt()
          _tmpIsAutoApplied = _tmp_8 != 0
          val _tmpSavedVoucherText: String
          _tmpSavedVoucherText = _stmt.getText(_columnIndexOfSavedVoucherText)
          _voucher =
              VoucherLocalEntity(_tmpId, _tmpHash, _tmpName, _tmpTitle, _tmpInfo, _tmpValue,
              _tmpSeries, _tmpType, _tmpReportingType, _tmpStatus, _tmpExpired, _tmpUsable,
              _tmpCanceled, _tmpValidFromDate, _tmpValidFromVisible, _tmpValidUntilDate,
              _tmpValidUntilVisible, _tmpUsedOnDate, _tmpUsedOnVisible, _tmpCanceledOnDate,
              _tmpCanceledOnVisible, _tmpCampaignId, _tmpLastUpdated, _tmpNotification,
              _tmpDiscountInfo, _tmpCampaignLink, _tmpIsApplied, _tmpNotificationGeneral,
              _tmpIsAutoApplied, _tmpSavedVoucherText)
          val _extraInfoCollectionVoucher: MutableList<VoucherExtraInfoLocalEntity>
          val _key_1: Long
          _key_1 = _stmt.getLong(_columnIndexOfId)
          _extraInfoCollectionVoucher =
              _collectionVoucher.get(_key_1) ?:
              error("Required value was null.")
          _result = VoucherLocalEntityWithExtraInfo(_voucher, _extraInfoCollectionVoucher)
        } else {
          // A missing id throws here. By then the extra-info fetch has already run with an empty
          // map and returned at once without querying.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <ro.calmero.android.data_sdk.order.voucher.local.`data`.VoucherLocalEntityWithExtraInfo>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getExtraInfoForVoucher(voucherId: Int):
      List<VoucherExtraInfoLocalEntity> {
    // Queries one voucher's extra rows directly, without loading the voucher. No match gives an
    // empty list, not an error.
    val _sql: String = "SELECT * FROM voucher_extra_info_table WHERE voucherId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, voucherId.toLong())
        // Column indexes are resolved by name here, as in the voucher reads. The relation helper
        // below uses fixed positions instead because its SELECT names the columns.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfVoucherId: Int = getColumnIndexOrThrow(_stmt, "voucherId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _result: MutableList<VoucherExtraInfoLocalEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: VoucherExtraInfoLocalEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpVoucherId: Int
          _tmpVoucherId = _stmt.getLong(_columnIndexOfVoucherId).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          // Positional constructor: id, voucherId, title, description.
          _item = VoucherExtraInfoLocalEntity(_tmpId, _tmpVoucherId, _tmpTitle, _tmpDescription)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAllVouchers(): Unit {
    // Removes every row of voucher_table. This statement names no other table; deleteAllExtraInfo
    // issues the matching statement for voucher_extra_info_table.
    val _sql: String = "DELETE FROM voucher_table"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE returns no rows, so a single step executes it completely, and the boolean that
        // step returns is not needed.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAllExtraInfo(): Unit {
    // Clears every extra-info row in one write transaction.
    val _sql: String = "DELETE FROM voucher_extra_info_table"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteExtraInfoForVoucher(voucherId: Int): Unit {
    // Removes only the extra-info rows of one voucher; an id with no rows deletes nothing.
    val _sql: String = "DELETE FROM voucher_extra_info_table WHERE voucherId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The voucher id is bound to the single placeholder, and step then runs the delete once.
        _stmt.bindLong(_argIndex, voucherId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private
      /**
       * Fills each list in _map with the extra-info rows whose voucherId equals that list's key.
       * The code here only appends to lists already in the map, so keys with no matching rows keep
       * their empty list and no keys are added.
       */
      fun __fetchRelationshipvoucherExtraInfoTableAsroEmagAndroidDataSdkOrderVoucherLocalDataVoucherExtraInfoLocalEntity(_connection:
      SQLiteConnection, _map: LongSparseArray<MutableList<VoucherExtraInfoLocalEntity>>): Unit {
    // Nothing to look up; returning here also avoids building an IN clause with no placeholders.
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay within SQLite's bound-argument limit.
    if (_map.size() > 999) {
      // Each chunk map is passed back into this same method, which takes the single-query path
      // once a chunk is small enough; true marks the map values as collections.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipvoucherExtraInfoTableAsroEmagAndroidDataSdkOrderVoucherLocalDataVoucherExtraInfoLocalEntity(_connection,
            _tmpMap)
        Unit
      }
      // The chunked calls have already filled the lists, so the outer call must not also run the
      // unchunked query below.
      return
    }
    // Builds the IN list with one placeholder per key; for example, three keys give WHERE
    // `voucherId` IN (?,?,?).
    val _sql: String =
        buildString {
            append("SELECT `id`,`voucherId`,`title`,`description` FROM `voucher_extra_info_table` WHERE `voucherId` IN (")
            appendPlaceholders(this, _map.size())
            append(")")
        }
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // Binds keys in the map's index order, starting at placeholder 1. Order does not matter for
    // IN, but the number of binds must equal the number of placeholders.
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      // keyAt walks the map by position, so every key is bound exactly once.
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // Looks up the join column by name and returns without adding anything if the result lacks
      // it; that return inside try still runs finally, which closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "voucherId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed positions are valid because the SELECT lists the four columns explicitly and in this
      // order.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfVoucherId: Int = 1
      val _columnIndexOfTitle: Int = 2
      val _columnIndexOfDescription: Int = 3
      // Rows arrive in any order, and each is routed to the list of its voucherId. For example,
      // keys {7, 9} and rows with voucherId 7, 9, 7 give list 7 two entries and list 9 one entry.
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // A row whose voucherId has no list in the map is skipped rather than creating a new
        // entry.
        val _tmpRelation: MutableList<VoucherExtraInfoLocalEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: VoucherExtraInfoLocalEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpVoucherId: Int
          _tmpVoucherId = _stmt.getLong(_columnIndexOfVoucherId).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          // Built positionally, like the entity in getExtraInfoForVoucher, and appended to the
          // list of its voucher.
          _item_1 = VoucherExtraInfoLocalEntity(_tmpId, _tmpVoucherId, _tmpTitle, _tmpDescription)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // Closed whether the loop completes, returns early or throws.
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Reports no type converter classes; every field here maps through the built-in long, double
     * and text binds.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
