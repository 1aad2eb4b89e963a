/*
 * Stores one entity as a single flat table row and reads the first row back. The row holds 26
 * top-level columns plus embedded groups: ten credit floats, a notification, two budget layouts,
 * and a wallet widget that nests a layout and a dialog. The init block builds two statement
 * adapters once: an INSERT OR REPLACE that flattens every nested object into prefixed columns, and
 * a DELETE keyed on id. insert, update and delete each run one of these adapters inside a blocking
 * write transaction on the shared database; deleteAll runs a bare DELETE the same way. selectFirst
 * rebuilds the object graph through an Rx Single, treating a nested group as null only when all
 * its columns are NULL. Booleans travel as 0/1 integers, floats as doubles and the benefit list as
 * converter text, so the bind and read code must agree on column names, order and these encodings.
 */
package ro.calmero.android.cleancode.user_v2.data.source.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RxRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import io.reactivex.Single

import kotlin.reflect.KClass

import ro.calmero.android.cleancode.kyc.data.KycBenefitConverter
import ro.calmero.android.holders.BudgetLayout
import ro.calmero.android.holders.EmagPay
import ro.calmero.android.holders.EmagPayCredit
import ro.calmero.android.holders.EmagPayNotification
import ro.calmero.android.holders.KycDialog
import ro.calmero.android.holders.KycDialogBenefit
import ro.calmero.android.holders.KycLayout
import ro.calmero.android.holders.WalletKycWidget

/**
 * Implements the DAO interface over the database it receives. The two write adapters are created
 * once and reused by every call, so any new entity field has to be added to the insert query, to
 * bind and to the read code together.
 */
class EmagPayDao_Impl(
  __db: RoomDatabase,
) : EmagPayDao {
  /**
   * Database handle that every operation hands to performBlocking or RxRoom; it supplies the
   * connections and transactions the statements run on.
   */
  private val __db: RoomDatabase

  /**
   * A single converter instance serves both bind and selectFirst, so stored benefit text is always
   * decoded by the same fromList/toList pair that encoded it.
   */
  private val __kycBenefitConverter: KycBenefitConverter = KycBenefitConverter()

  /**
   * Reused for insert and update; its OR REPLACE query is what makes both calls behave as an
   * upsert.
   */
  private val __insertAdapterOfEmagPay: EntityInsertAdapter<EmagPay>

  /**
   * Used only by delete; it matches on id and nothing else.
   */
  private val __deleteAdapterOfEmagPay: EntityDeleteOrUpdateAdapter<EmagPay>
  init {
    this.__db = __db
    this.__insertAdapterOfEmagPay = object : EntityInsertAdapter<EmagPay>() {
      // Sixty columns and sixty placeholders, listed in the same order bind fills them. Positions
      // 1-26 are top-level fields, 27-36 credit_, 37-38 notification_, 39-44 layout_, 45-50
      // widget_, 51-55 kyc_layout_ and 56-60 kyc_dialog_. Adding a column means adding a
      // placeholder here and shifting every later bind index. OR REPLACE means a row that clashes
      // with a stored one on a unique or primary key replaces it rather than failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `emag_pay_table` (`id`,`view`,`name`,`show`,`isBnpl2Eligible`,`isSliceEligible`,`isSlice12Eligible`,`isSlice24Eligible`,`isSlice36Eligible`,`isSlice6Eligible`,`isRevolvingBnplEligible`,`isRevolvingSlice4Eligible`,`isRevolvingSlice6Eligible`,`isRevolvingSlice12Eligible`,`isBnplEligibleWithoutCard`,`isSliceEligibleWithoutCard`,`isSlice12EligibleWithoutCard`,`isSlice24EligibleWithoutCard`,`isSlice36EligibleWithoutCard`,`isSlice6EligibleWithoutCard`,`isRevolvingBnplEligibleWithoutCard`,`isRevolvingSlice4EligibleWithoutCard`,`isRevolvingSlice6EligibleWithoutCard`,`isRevolvingSlice12EligibleWithoutCard`,`loadWalletOnPd`,`hasSavedCard`,`credit_bnpl2Available`,`credit_sliceItAvailable`,`credit_sliceIt12Available`,`credit_sliceIt24Available`,`credit_sliceIt36Available`,`credit_sliceIt6Available`,`credit_revolvingBnplAvailable`,`credit_revolvingSliceIt4Available`,`credit_revolvingSliceIt6Available`,`credit_revolvingSliceIt12Available`,`notification_status`,`notification_text`,`layout_icon`,`layout_budgetDescription`,`layout_deeplink`,`layout_url`,`layout_buttonText`,`layout_buttonType`,`widget_icon`,`widget_budgetDescription`,`widget_deeplink`,`widget_url`,`widget_buttonText`,`widget_buttonType`,`kyc_layout_title`,`kyc_layout_description`,`kyc_layout_buttonText`,`kyc_layout_icon`,`kyc_layout_isBoldTheme`,`kyc_dialog_title`,`kyc_dialog_description`,`kyc_dialog_buttonText`,`kyc_dialog_url`,`kyc_dialog_benefit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Each of the 60 indexes gets bound on every path, either to a value or to NULL, so the
      // parameters always line up with the query. An absent nested object binds NULL across its
      // whole column range instead of skipping it.
      protected override fun bind(statement: SQLiteStatement, entity: EmagPay) {
        // A null id is bound as NULL rather than rejected; whatever the table does with it is left
        // to its schema.
        val _tmpId: Long? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId)
        }
        val _tmpView: String? = entity.view
        if (_tmpView == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpView)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpName)
        }
        // Booleans are stored as 1 or 0, and selectFirst maps any nonzero value back to true. For
        // example, show = true is written as 1 and read back as 1 != 0, which is true.
        val _tmp: Int = if (entity.show) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.isBnpl2Eligible) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isSliceEligible) 1 else 0
        statement.bindLong(6, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isSlice12Eligible) 1 else 0
        statement.bindLong(7, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.isSlice24Eligible) 1 else 0
        statement.bindLong(8, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.isSlice36Eligible) 1 else 0
        statement.bindLong(9, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.isSlice6Eligible) 1 else 0
        statement.bindLong(10, _tmp_6.toLong())
        val _tmp_7: Int = if (entity.isRevolvingBnplEligible) 1 else 0
        statement.bindLong(11, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.isRevolvingSlice4Eligible) 1 else 0
        statement.bindLong(12, _tmp_8.toLong())
        val _tmp_9: Int = if (entity.isRevolvingSlice6Eligible) 1 else 0
        statement.bindLong(13, _tmp_9.toLong())
        val _tmp_10: Int = if (entity.isRevolvingSlice12Eligible) 1 else 0
        statement.bindLong(14, _tmp_10.toLong())
        val _tmp_11: Int = if (entity.isBnplEligibleWithoutCard) 1 else 0
        statement.bindLong(15, _tmp_11.toLong())
        val _tmp_12: Int = if (entity.isSliceEligibleWithoutCard) 1 else 0
        statement.bindLong(16, _tmp_12.toLong())
        val _tmp_13: Int = if (entity.isSlice12EligibleWithoutCard) 1 else 0
        statement.bindLong(17, _tmp_13.toLong())
        val _tmp_14: Int = if (entity.isSlice24EligibleWithoutCard) 1 else 0
        statement.bindLong(18, _tmp_14.toLong())
        val _tmp_15: Int = if (entity.isSlice36EligibleWithoutCard) 1 else 0
        statement.bindLong(19, _tmp_15.toLong())
        val _tmp_16: Int = if (entity.isSlice6EligibleWithoutCard) 1 else 0
        statement.bindLong(20, _tmp_16.toLong())
        val _tmp_17: Int = if (entity.isRevolvingBnplEligibleWithoutCard) 1 else 0
        statement.bindLong(21, _tmp_17.toLong())
        val _tmp_18: Int = if (entity.isRevolvingSlice4EligibleWithoutCard) 1 else 0
        statement.bindLong(22, _tmp_18.toLong())
        val _tmp_19: Int = if (entity.isRevolvingSlice6EligibleWithoutCard) 1 else 0
        statement.bindLong(23, _tmp_19.toLong())
        val _tmp_20: Int = if (entity.isRevolvingSlice12EligibleWithoutCard) 1 else 0
        statement.bindLong(24, _tmp_20.toLong())
        val _tmp_21: Int = if (entity.loadWalletOnPd) 1 else 0
        statement.bindLong(25, _tmp_21.toLong())
        val _tmp_22: Int = if (entity.hasSavedCard) 1 else 0
        statement.bindLong(26, _tmp_22.toLong())
        // Credit group, columns 27-36. A present object binds its ten nullable floats one by one,
        // and an absent one binds NULL to all ten. A null object and an object whose ten fields
        // are all null both produce ten NULL columns, and selectFirst reads either back as a null
        // credit object.
        val _tmpEmagPayCredit: EmagPayCredit? = entity.emagPayCredit
        if (_tmpEmagPayCredit != null) {
          val _tmpBnpl2Available: Float? = _tmpEmagPayCredit.bnpl2Available
          if (_tmpBnpl2Available == null) {
            statement.bindNull(27)
          } else {
            // Widening a Float to Double is exact, so the getDouble().toFloat() on read restores
            // the same float. For example, 12.5f is stored as 12.5 and read back as 12.5f.
            statement.bindDouble(27, (_tmpBnpl2Available).toDouble())
          }
          val _tmpSliceItAvailable: Float? = _tmpEmagPayCredit.sliceItAvailable
          if (_tmpSliceItAvailable == null) {
            statement.bindNull(28)
          } else {
            statement.bindDouble(28, (_tmpSliceItAvailable).toDouble())
          }
          val _tmpSliceIt12Available: Float? = _tmpEmagPayCredit.sliceIt12Available
          if (_tmpSliceIt12Available == null) {
            statement.bindNull(29)
          } else {
            statement.bindDouble(29, (_tmpSliceIt12Available).toDouble())
          }
          val _tmpSliceIt24Available: Float? = _tmpEmagPayCredit.sliceIt24Available
          if (_tmpSliceIt24Available == null) {
            statement.bindNull(30)
          } else {
            statement.bindDouble(30, (_tmpSliceIt24Available).toDouble())
          }
          val _tmpSliceIt36Available: Float? = _tmpEmagPayCredit.sliceIt36Available
          if (_tmpSliceIt36Available == null) {
            statement.bindNull(31)
          } else {
            statement.bindDouble(31, (_tmpSliceIt36Available).toDouble())
          }
          val _tmpSliceIt6Available: Float? = _tmpEmagPayCredit.sliceIt6Available
          if (_tmpSliceIt6Available == null) {
            statement.bindNull(32)
          } else {
            statement.bindDouble(32, (_tmpSliceIt6Available).toDouble())
          }
          val _tmpRevolvingBnplAvailable: Float? = _tmpEmagPayCredit.revolvingBnplAvailable
          if (_tmpRevolvingBnplAvailable == null) {
            statement.bindNull(33)
          } else {
            statement.bindDouble(33, (_tmpRevolvingBnplAvailable).toDouble())
          }
          val _tmpRevolvingSliceIt4Available: Float? =
              _tmpEmagPayCredit.revolvingSliceIt4Available
          if (_tmpRevolvingSliceIt4Available == null) {
            statement.bindNull(34)
          } else {
            statement.bindDouble(34, (_tmpRevolvingSliceIt4Available).toDouble())
          }
          val _tmpRevolvingSliceIt6Available: Float? =
              _tmpEmagPayCredit.revolvingSliceIt6Available
          if (_tmpRevolvingSliceIt6Available == null) {
            statement.bindNull(35)
          } else {
            statement.bindDouble(35, (_tmpRevolvingSliceIt6Available).toDouble())
          }
          val _tmpRevolvingSliceIt12Available: Float? =
              _tmpEmagPayCredit.revolvingSliceIt12Available
          if (_tmpRevolvingSliceIt12Available == null) {
            statement.bindNull(36)
          } else {
            statement.bindDouble(36, (_tmpRevolvingSliceIt12Available).toDouble())
          }
        } else {
          statement.bindNull(27)
          statement.bindNull(28)
          statement.bindNull(29)
          statement.bindNull(30)
          statement.bindNull(31)
          statement.bindNull(32)
          statement.bindNull(33)
          statement.bindNull(34)
          statement.bindNull(35)
          statement.bindNull(36)
        }
        // status is a non-null Boolean, so a present notification always writes 0 or 1 at column
        // 37. That keeps column 37 non-NULL, and selectFirst rebuilds the notification even when
        // its text is null.
        val _tmpNotification: EmagPayNotification? = entity.notification
        if (_tmpNotification != null) {
          val _tmpStatus: Int = if (_tmpNotification.status) 1 else 0
          statement.bindLong(37, _tmpStatus.toLong())
          val _tmpText: String? = _tmpNotification.text
          if (_tmpText == null) {
            statement.bindNull(38)
          } else {
            statement.bindText(38, _tmpText)
          }
        } else {
          // With no notification both columns are NULL, which is exactly the case selectFirst maps
          // back to a null notification.
          statement.bindNull(37)
          statement.bindNull(38)
        }
        // budgetLayout and walletBudgetWidget share the same type but occupy different column
        // groups, layout_ at 39-44 and widget_ at 45-50. Swapping these indexes would silently
        // swap the two objects in storage.
        val _tmpLayout: BudgetLayout? = entity.budgetLayout
        if (_tmpLayout != null) {
          val _tmpIcon: String? = _tmpLayout.icon
          if (_tmpIcon == null) {
            statement.bindNull(39)
          } else {
            statement.bindText(39, _tmpIcon)
          }
          val _tmpBudgetDescription: String? = _tmpLayout.budgetDescription
          if (_tmpBudgetDescription == null) {
            statement.bindNull(40)
          } else {
            statement.bindText(40, _tmpBudgetDescription)
          }
          val _tmpDeeplink: String? = _tmpLayout.deeplink
          if (_tmpDeeplink == null) {
            statement.bindNull(41)
          } else {
            statement.bindText(41, _tmpDeeplink)
          }
          val _tmpUrl: String? = _tmpLayout.url
          if (_tmpUrl == null) {
            statement.bindNull(42)
          } else {
            statement.bindText(42, _tmpUrl)
          }
          val _tmpButtonText: String? = _tmpLayout.buttonText
          if (_tmpButtonText == null) {
            statement.bindNull(43)
          } else {
            statement.bindText(43, _tmpButtonText)
          }
          val _tmpButtonType: String? = _tmpLayout.buttonType
          if (_tmpButtonType == null) {
            statement.bindNull(44)
          } else {
            statement.bindText(44, _tmpButtonType)
          }
        } else {
          statement.bindNull(39)
          statement.bindNull(40)
          statement.bindNull(41)
          statement.bindNull(42)
          statement.bindNull(43)
          statement.bindNull(44)
        }
        // Same six-field layout as the block above, shifted by six columns into the widget_ group.
        val _tmpWalletBudgetWidget: BudgetLayout? = entity.walletBudgetWidget
        if (_tmpWalletBudgetWidget != null) {
          val _tmpIcon_1: String? = _tmpWalletBudgetWidget.icon
          if (_tmpIcon_1 == null) {
            statement.bindNull(45)
          } else {
            statement.bindText(45, _tmpIcon_1)
          }
          val _tmpBudgetDescription_1: String? = _tmpWalletBudgetWidget.budgetDescription
          if (_tmpBudgetDescription_1 == null) {
            statement.bindNull(46)
          } else {
            statement.bindText(46, _tmpBudgetDescription_1)
          }
          val _tmpDeeplink_1: String? = _tmpWalletBudgetWidget.deeplink
          if (_tmpDeeplink_1 == null) {
            statement.bindNull(47)
          } else {
            statement.bindText(47, _tmpDeeplink_1)
          }
          val _tmpUrl_1: String? = _tmpWalletBudgetWidget.url
          if (_tmpUrl_1 == null) {
            statement.bindNull(48)
          } else {
            statement.bindText(48, _tmpUrl_1)
          }
          val _tmpButtonText_1: String? = _tmpWalletBudgetWidget.buttonText
          if (_tmpButtonText_1 == null) {
            statement.bindNull(49)
          } else {
            statement.bindText(49, _tmpButtonText_1)
          }
          val _tmpButtonType_1: String? = _tmpWalletBudgetWidget.buttonType
          if (_tmpButtonType_1 == null) {
            statement.bindNull(50)
          } else {
            statement.bindText(50, _tmpButtonType_1)
          }
        } else {
          statement.bindNull(45)
          statement.bindNull(46)
          statement.bindNull(47)
          statement.bindNull(48)
          statement.bindNull(49)
          statement.bindNull(50)
        }
        // Two-level embedding. The outer widget owns columns 51-60: its layout fills 51-55 and its
        // dialog fills 56-60. A missing outer object nulls all ten columns, and a missing inner
        // object nulls only its own five.
        val _tmpWalletKycWidget: WalletKycWidget? = entity.walletKycWidget
        if (_tmpWalletKycWidget != null) {
          val _tmpKycWidget: KycLayout? = _tmpWalletKycWidget.kycWidget
          if (_tmpKycWidget != null) {
            val _tmpTitle: String? = _tmpKycWidget.title
            if (_tmpTitle == null) {
              statement.bindNull(51)
            } else {
              statement.bindText(51, _tmpTitle)
            }
            val _tmpDescription: String? = _tmpKycWidget.description
            if (_tmpDescription == null) {
              statement.bindNull(52)
            } else {
              statement.bindText(52, _tmpDescription)
            }
            val _tmpButtonText_2: String? = _tmpKycWidget.buttonText
            if (_tmpButtonText_2 == null) {
              statement.bindNull(53)
            } else {
              statement.bindText(53, _tmpButtonText_2)
            }
            val _tmpIcon_2: String? = _tmpKycWidget.icon
            if (_tmpIcon_2 == null) {
              statement.bindNull(54)
            } else {
              statement.bindText(54, _tmpIcon_2)
            }
            // isBoldTheme is non-null, so a present layout always leaves column 55 non-NULL.
            // selectFirst therefore rebuilds the layout even when its four text fields are null.
            val _tmp_23: Int = if (_tmpKycWidget.isBoldTheme) 1 else 0
            statement.bindLong(55, _tmp_23.toLong())
          } else {
            statement.bindNull(51)
            statement.bindNull(52)
            statement.bindNull(53)
            statement.bindNull(54)
            statement.bindNull(55)
          }
          val _tmpKycDialog: KycDialog? = _tmpWalletKycWidget.kycDialog
          if (_tmpKycDialog != null) {
            val _tmpTitle_1: String? = _tmpKycDialog.title
            if (_tmpTitle_1 == null) {
              statement.bindNull(56)
            } else {
              statement.bindText(56, _tmpTitle_1)
            }
            val _tmpDescription_1: String? = _tmpKycDialog.description
            if (_tmpDescription_1 == null) {
              statement.bindNull(57)
            } else {
              statement.bindText(57, _tmpDescription_1)
            }
            val _tmpButtonText_3: String? = _tmpKycDialog.buttonText
            if (_tmpButtonText_3 == null) {
              statement.bindNull(58)
            } else {
              statement.bindText(58, _tmpButtonText_3)
            }
            val _tmpUrl_2: String? = _tmpKycDialog.url
            if (_tmpUrl_2 == null) {
              statement.bindNull(59)
            } else {
              statement.bindText(59, _tmpUrl_2)
            }
            val _tmpBenefit: List<KycDialogBenefit>? = _tmpKycDialog.benefit
            // The whole benefit list goes into one text column as whatever the converter returns.
            // A null return is stored as NULL, and the read side then hands null to toList.
            val _tmp_24: String? = __kycBenefitConverter.fromList(_tmpBenefit)
            if (_tmp_24 == null) {
              statement.bindNull(60)
            } else {
              statement.bindText(60, _tmp_24)
            }
          } else {
            statement.bindNull(56)
            statement.bindNull(57)
            statement.bindNull(58)
            statement.bindNull(59)
            statement.bindNull(60)
          }
        } else {
          statement.bindNull(51)
          statement.bindNull(52)
          statement.bindNull(53)
          statement.bindNull(54)
          statement.bindNull(55)
          statement.bindNull(56)
          statement.bindNull(57)
          statement.bindNull(58)
          statement.bindNull(59)
          statement.bindNull(60)
        }
      }
    }
    this.__deleteAdapterOfEmagPay = object : EntityDeleteOrUpdateAdapter<EmagPay>() {
      // Only id decides which row goes; every other field of the passed entity is ignored.
      protected override fun createQuery(): String = "DELETE FROM `emag_pay_table` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: EmagPay) {
        val _tmpId: Long? = entity.id
        // A null id binds NULL, and id = NULL is never true in SQL, so deleting an entity that has
        // no id removes nothing.
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId)
        }
      }
    }
  }

  /**
   * Runs the upsert in a write transaction (the flags mean not read-only, in a transaction) and
   * returns once the statement has run. A second insert with the same key overwrites the stored
   * row instead of throwing.
   */
  public override fun insert(emagPay: EmagPay) {
    performBlocking(__db, false, true) { _connection ->
          __insertAdapterOfEmagPay.insert(_connection, emagPay)
        }
  }

  /**
   * Uses the same INSERT OR REPLACE as insert, not an SQL UPDATE. Updating a missing row inserts
   * it, and updating an existing row rewrites all 60 columns, so fields that are null in the
   * passed object overwrite stored values with NULL.
   */
  public override fun update(emagPay: EmagPay) {
    performBlocking(__db, false, true) { _connection ->
          __insertAdapterOfEmagPay.insert(_connection, emagPay)
        }
  }

  /**
   * handle's affected-row count is dropped, so the caller cannot tell whether a row was actually
   * removed.
   */
  public override fun delete(emagPay: EmagPay) {
    performBlocking(__db, false, true) { _connection ->
          __deleteAdapterOfEmagPay.handle(_connection, emagPay)
        }
  }

  /**
   * Opens a read-only connection without a transaction, and the query runs when the Single is
   * subscribed. When the block returns null because the table is empty, Room's Single signals an
   * EmptyResultSetException error instead of emitting a value.
   */
  public override fun selectFirst(): Single<EmagPay> {
    // LIMIT 1 with no ORDER BY means that if the table holds several rows, SQL does not fix which
    // one comes back.
    val _sql: String = "SELECT * FROM emag_pay_table LIMIT 1"
    return RxRoom.createSingle(__db, true, false) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(_sql)
          try {
            // Column positions are looked up by name because SELECT * returns columns in
            // table-definition order. The OrThrow variant fails the read when a column is missing,
            // rather than reading the wrong one.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfView: Int = getColumnIndexOrThrow(_stmt, "view")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfShow: Int = getColumnIndexOrThrow(_stmt, "show")
            val _columnIndexOfIsBnpl2Eligible: Int = getColumnIndexOrThrow(_stmt,
                "isBnpl2Eligible")
            val _columnIndexOfIsSliceEligible: Int = getColumnIndexOrThrow(_stmt,
                "isSliceEligible")
            val _columnIndexOfIsSlice12Eligible: Int = getColumnIndexOrThrow(_stmt,
                "isSlice12Eligible")
            val _columnIndexOfIsSlice24Eligible: Int = getColumnIndexOrThrow(_stmt,
                "isSlice24Eligible")
            val _columnIndexOfIsSlice36Eligible: Int = getColumnIndexOrThrow(_stmt,
                "isSlice36Eligible")
            val _columnIndexOfIsSlice6Eligible: Int = getColumnIndexOrThrow(_stmt,
                "isSlice6Eligible")
            val _columnIndexOfIsRevolvingBnplEligible: Int = getColumnIndexOrThrow(_stmt,
                "isRevolvingBnplEligible")
            val _columnIndexOfIsRevolvingSlice4Eligible: Int = getColumnIndexOrThrow(_stmt,
                "isRevolvingSlice4Eligible")
            val _columnIndexOfIsRevolvingSlice6Eligible: Int = getColumnIndexOrThrow(_stmt,
                "isRevolvingSlice6Eligible")
            val _columnIndexOfIsRevolvingSlice12Eligible: Int = getColumnIndexOrThrow(_stmt,
                "isRevolvingSlice12Eligible")
            val _columnIndexOfIsBnplEligibleWithoutCard: Int = getColumnIndexOrThrow(_stmt,
                "isBnplEligibleWithoutCard")
            val _columnIndexOfIsSliceEligibleWithoutCard: Int = getColumnIndexOrThrow(_stmt,
                "isSliceEligibleWithoutCard")
            val _columnIndexOfIsSlice12EligibleWithoutCard: Int = getColumnIndexOrThrow(_stmt,
                "isSlice12EligibleWithoutCard")
            val _columnIndexOfIsSlice24EligibleWithoutCard: Int = getColumnIndexOrThrow(_stmt,
                "isSlice24EligibleWithoutCard")
            val _columnIndexOfIsSlice36EligibleWithoutCard: Int = getColumnIndexOrThrow(_stmt,
                "isSlice36EligibleWithoutCard")
            val _columnIndexOfIsSlice6EligibleWithoutCard: Int = getColumnIndexOrThrow(_stmt,
                "isSlice6EligibleWithoutCard")
            val _columnIndexOfIsRevolvingBnplEligibleWithoutCard: Int = getColumnIndexOrThrow(_stmt,
                "isRevolvingBnplEligibleWithoutCard")
            val _columnIndexOfIsRevolvingSlice4EligibleWithoutCard: Int = getColumnIndexOrThrow(_stmt,
                "isRevolvingSlice4EligibleWithoutCard")
            val _columnIndexOfIsRevolvingSlice6EligibleWithoutCard: Int = getColumnIndexOrThrow(_stmt,
                "isRevolvingSlice6EligibleWithoutCard")
            val _columnIndexOfIsRevolvingSlice12EligibleWithoutCard: Int = getColumnIndexOrThrow(_stmt,
                "isRevolvingSlice12EligibleWithoutCard")
            val _columnIndexOfLoadWalletOnPd: Int = getColumnIndexOrThrow(_stmt, "loadWalletOnPd")
            val _columnIndexOfHasSavedCard: Int = getColumnIndexOrThrow(_stmt, "hasSavedCard")
            // Index variable names drop the group prefix. For example,
            // _columnIndexOfBnpl2Available points at the credit_bnpl2Available column.
            val _columnIndexOfBnpl2Available: Int = getColumnIndexOrThrow(_stmt,
                "credit_bnpl2Available")
            val _columnIndexOfSliceItAvailable: Int = getColumnIndexOrThrow(_stmt,
                "credit_sliceItAvailable")
            val _columnIndexOfSliceIt12Available: Int = getColumnIndexOrThrow(_stmt,
                "credit_sliceIt12Available")
            val _columnIndexOfSliceIt24Available: Int = getColumnIndexOrThrow(_stmt,
                "credit_sliceIt24Available")
            val _columnIndexOfSliceIt36Available: Int = getColumnIndexOrThrow(_stmt,
                "credit_sliceIt36Available")
            val _columnIndexOfSliceIt6Available: Int = getColumnIndexOrThrow(_stmt,
                "credit_sliceIt6Available")
            val _columnIndexOfRevolvingBnplAvailable: Int = getColumnIndexOrThrow(_stmt,
                "credit_revolvingBnplAvailable")
            val _columnIndexOfRevolvingSliceIt4Available: Int = getColumnIndexOrThrow(_stmt,
                "credit_revolvingSliceIt4Available")
            val _columnIndexOfRevolvingSliceIt6Available: Int = getColumnIndexOrThrow(_stmt,
                "credit_revolvingSliceIt6Available")
            val _columnIndexOfRevolvingSliceIt12Available: Int = getColumnIndexOrThrow(_stmt,
                "credit_revolvingSliceIt12Available")
            val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt,
                "notification_status")
            val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "notification_text")
            // Numeric suffixes separate same-named columns from different groups: Icon is
            // layout_icon, Icon_1 is widget_icon and Icon_2 is kyc_layout_icon. The same pattern
            // holds for ButtonText through _3 and Title_1 for the dialog.
            val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "layout_icon")
            val _columnIndexOfBudgetDescription: Int = getColumnIndexOrThrow(_stmt,
                "layout_budgetDescription")
            val _columnIndexOfDeeplink: Int = getColumnIndexOrThrow(_stmt, "layout_deeplink")
            val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "layout_url")
            val _columnIndexOfButtonText: Int = getColumnIndexOrThrow(_stmt, "layout_buttonText")
            val _columnIndexOfButtonType: Int = getColumnIndexOrThrow(_stmt, "layout_buttonType")
            val _columnIndexOfIcon_1: Int = getColumnIndexOrThrow(_stmt, "widget_icon")
            val _columnIndexOfBudgetDescription_1: Int = getColumnIndexOrThrow(_stmt,
                "widget_budgetDescription")
            val _columnIndexOfDeeplink_1: Int = getColumnIndexOrThrow(_stmt, "widget_deeplink")
            val _columnIndexOfUrl_1: Int = getColumnIndexOrThrow(_stmt, "widget_url")
            val _columnIndexOfButtonText_1: Int = getColumnIndexOrThrow(_stmt, "widget_buttonText")
            val _columnIndexOfButtonType_1: Int = getColumnIndexOrThrow(_stmt, "widget_buttonType")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "kyc_layout_title")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt,
                "kyc_layout_description")
            val _columnIndexOfButtonText_2: Int = getColumnIndexOrThrow(_stmt,
                "kyc_layout_buttonText")
            val _columnIndexOfIcon_2: Int = getColumnIndexOrThrow(_stmt, "kyc_layout_icon")
            val _columnIndexOfIsBoldTheme: Int = getColumnIndexOrThrow(_stmt,
                "kyc_layout_isBoldTheme")
            val _columnIndexOfTitle_1: Int = getColumnIndexOrThrow(_stmt, "kyc_dialog_title")
            val _columnIndexOfDescription_1: Int = getColumnIndexOrThrow(_stmt,
                "kyc_dialog_description")
            val _columnIndexOfButtonText_3: Int = getColumnIndexOrThrow(_stmt,
                "kyc_dialog_buttonText")
            val _columnIndexOfUrl_2: Int = getColumnIndexOrThrow(_stmt, "kyc_dialog_url")
            val _columnIndexOfBenefit: Int = getColumnIndexOrThrow(_stmt, "kyc_dialog_benefit")
            // Assigned in exactly one branch: a fully built entity when step() yields a row, or
            // null when it does not. Only that first row is read.
            val _result: EmagPay?
            if (_stmt.step()) {
              val _tmpId: Long?
              if (_stmt.isNull(_columnIndexOfId)) {
                _tmpId = null
              } else {
                _tmpId = _stmt.getLong(_columnIndexOfId)
              }
              val _tmpView: String?
              if (_stmt.isNull(_columnIndexOfView)) {
                _tmpView = null
              } else {
                _tmpView = _stmt.getText(_columnIndexOfView)
              }
              val _tmpName: String?
              if (_stmt.isNull(_columnIndexOfName)) {
                _tmpName = null
              } else {
                _tmpName = _stmt.getText(_columnIndexOfName)
              }
              val _tmpShow: Boolean
              // The column only ever receives 0 or 1 from bind, so narrowing the Long to Int is
              // exact before the nonzero test.
              val _tmp: Int = _stmt.getLong(_columnIndexOfShow).toInt()
              _tmpShow = _tmp != 0
              val _tmpIsBnpl2Eligible: Boolean
              val _tmp_1: Int = _stmt.getLong(_columnIndexOfIsBnpl2Eligible).toInt()
              _tmpIsBnpl2Eligible = _tmp_1 != 0
              val _tmpIsSliceEligible: Boolean
              val _tmp_2: Int = _stmt.getLong(_columnIndexOfIsSliceEligible).toInt()
              _tmpIsSliceEligible = _tmp_2 != 0
              val _tmpIsSlice12Eligible: Boolean
              val _tmp_3: Int = _stmt.getLong(_columnIndexOfIsSlice12Eligible).toInt()
              _tmpIsSlice12Eligible = _tmp_3 != 0
              val _tmpIsSlice24Eligible: Boolean
              val _tmp_4: Int = _stmt.getLong(_columnIndexOfIsSlice24Eligible).toInt()
              _tmpIsSlice24Eligible = _tmp_4 != 0
              val _tmpIsSlice36Eligible: Boolean
              val _tmp_5: Int = _stmt.getLong(_columnIndexOfIsSlice36Eligible).toInt()
              _tmpIsSlice36Eligible = _tmp_5 != 0
              val _tmpIsSlice6Eligible: Boolean
              val _tmp_6: Int = _stmt.getLong(_columnIndexOfIsSlice6Eligible).toInt()
              _tmpIsSlice6Eligible = _tmp_6 != 0
              val _tmpIsRevolvingBnplEligible: Boolean
              val _tmp_7: Int = _stmt.getLong(_columnIndexOfIsRevolvingBnplEligible).toInt()
              _tmpIsRevolvingBnplEligible = _tmp_7 != 0
              val _tmpIsRevolvingSlice4Eligible: Boolean
              val _tmp_8: Int = _stmt.getLong(_columnIndexOfIsRevolvingSlice4Eligible).toInt()
              _tmpIsRevolvingSlice4Eligible = _tmp_8 != 0
              val _tmpIsRevolvingSlice6Eligible: Boolean
              val _tmp_9: Int = _stmt.getLong(_columnIndexOfIsRevolvingSlice6Eligible).toInt()
              _tmpIsRevolvingSlice6Eligible = _tmp_9 != 0
              val _tmpIsRevolvingSlice12Eligible: Boolean
              val _tmp_10: Int = _stmt.getLong(_columnIndexOfIsRevolvingSlice12Eligible).toInt()
              _tmpIsRevolvingSlice12Eligible = _tmp_10 != 0
              val _tmpIsBnplEligibleWithoutCard: Boolean
              val _tmp_11: Int = _stmt.getLong(_columnIndexOfIsBnplEligibleWithoutCard).toInt()
              _tmpIsBnplEligibleWithoutCard = _tmp_11 != 0
              val _tmpIsSliceEligibleWithoutCard: Boolean
              val _tmp_12: Int = _stmt.getLong(_columnIndexOfIsSliceEligibleWithoutCard).toInt()
              _tmpIsSliceEligibleWithoutCard = _tmp_12 != 0
              val _tmpIsSlice12EligibleWithoutCard: Boolean
              val _tmp_13: Int = _stmt.getLong(_columnIndexOfIsSlice12EligibleWithoutCard).toInt()
              _tmpIsSlice12EligibleWithoutCard = _tmp_13 != 0
              val _tmpIsSlice24EligibleWithoutCard: Boolean
              val _tmp_14: Int = _stmt.getLong(_columnIndexOfIsSlice24EligibleWithoutCard).toInt()
              _tmpIsSlice24EligibleWithoutCard = _tmp_14 != 0
              val _tmpIsSlice36EligibleWithoutCard: Boolean
              val _tmp_15: Int = _stmt.getLong(_columnIndexOfIsSlice36EligibleWithoutCard).toInt()
              _tmpIsSlice36EligibleWithoutCard = _tmp_15 != 0
              val _tmpIsSlice6EligibleWithoutCard: Boolean
              val _tmp_16: Int = _stmt.getLong(_columnIndexOfIsSlice6EligibleWithoutCard).toInt()
              _tmpIsSlice6EligibleWithoutCard = _tmp_16 != 0
              val _tmpIsRevolvingBnplEligibleWithoutCard: Boolean
              val _tmp_17: Int = _stmt.getLong(_columnIndexOfIsRevolvingBnplEligibleWithoutCard).toInt()
              _tmpIsRevolvingBnplEligibleWithoutCard = _tmp_17 != 0
              val _tmpIsRevolvingSlice4EligibleWithoutCard: Boolean
              val _tmp_18: Int = _stmt.getLong(_columnIndexOfIsRevolvingSlice4EligibleWithoutCard).toInt()
              _tmpIsRevolvingSlice4EligibleWithoutCard = _tmp_18 != 0
              val _tmpIsRevolvingSlice6EligibleWithoutCard: Boolean
              val _tmp_19: Int = _stmt.getLong(_columnIndexOfIsRevolvingSlice6EligibleWithoutCard).toInt()
              _tmpIsRevolvingSlice6EligibleWithoutCard = _tmp_19 != 0
              val _tmpIsRevolvingSlice12EligibleWithoutCard: Boolean
              val _tmp_20: Int = _stmt.getLong(_columnIndexOfIsRevolvingSlice12EligibleWithoutCard).toInt()
              _tmpIsRevolvingSlice12EligibleWithoutCard = _tmp_20 != 0
              val _tmpLoadWalletOnPd: Boolean
              val _tmp_21: Int = _stmt.getLong(_columnIndexOfLoadWalletOnPd).toInt()
              _tmpLoadWalletOnPd = _tmp_21 != 0
              val _tmpHasSavedCard: Boolean
              val _tmp_22: Int = _stmt.getLong(_columnIndexOfHasSavedCard).toInt()
              _tmpHasSavedCard = _tmp_22 != 0
              // The credit object is null only when all ten credit_ columns are NULL. If any one
              // holds a number, a credit object is built with the rest set to null. For example,
              // column 29 = 300.0 alone gives sliceIt12Available = 300f and nine nulls.
              val _tmpEmagPayCredit: EmagPayCredit?
              if (_stmt.isNull(_columnIndexOfBnpl2Available) && _stmt.isNull(_columnIndexOfSliceItAvailable) && _stmt.isNull(_columnIndexOfSliceIt12Available) && _stmt.isNull(_columnIndexOfSliceIt24Available) && _stmt.isNull(_columnIndexOfSliceIt36Available) && _stmt.isNull(_columnIndexOfSliceIt6Available) && _stmt.isNull(_columnIndexOfRevolvingBnplAvailable) && _stmt.isNull(_columnIndexOfRevolvingSliceIt4Available) && _stmt.isNull(_columnIndexOfRevolvingSliceIt6Available) && _stmt.isNull(_columnIndexOfRevolvingSliceIt12Available)) {
                _tmpEmagPayCredit = null
              } else {
                val _tmpBnpl2Available: Float?
                if (_stmt.isNull(_columnIndexOfBnpl2Available)) {
                  _tmpBnpl2Available = null
                } else {
                  _tmpBnpl2Available = _stmt.getDouble(_columnIndexOfBnpl2Available).toFloat()
                }
                val _tmpSliceItAvailable: Float?
                if (_stmt.isNull(_columnIndexOfSliceItAvailable)) {
                  _tmpSliceItAvailable = null
                } else {
                  _tmpSliceItAvailable = _stmt.getDouble(_columnIndexOfSliceItAvailable).toFloat()
                }
                val _tmpSliceIt12Available: Float?
                if (_stmt.isNull(_columnIndexOfSliceIt12Available)) {
                  _tmpSliceIt12Available = null
                } else {
                  _tmpSliceIt12Available =
                      _stmt.getDouble(_columnIndexOfSliceIt12Available).toFloat()
                }
                val _tmpSliceIt24Available: Float?
                if (_stmt.isNull(_columnIndexOfSliceIt24Available)) {
                  _tmpSliceIt24Available = null
                } else {
                  _tmpSliceIt24Available =
                      _stmt.getDouble(_columnIndexOfSliceIt24Available).toFloat()
                }
                val _tmpSliceIt36Available: Float?
                if (_stmt.isNull(_columnIndexOfSliceIt36Available)) {
                  _tmpSliceIt36Available = null
                } else {
                  _tmpSliceIt36Available =
                      _stmt.getDouble(_columnIndexOfSliceIt36Available).toFloat()
                }
                val _tmpSliceIt6Available: Float?
                if (_stmt.isNull(_columnIndexOfSliceIt6Available)) {
                  _tmpSliceIt6Available = null
                } else {
                  _tmpSliceIt6Available =
                      _stmt.getDouble(_columnIndexOfSliceIt6Available).toFloat()
                }
                val _tmpRevolvingBnplAvailable: Float?
                if (_stmt.isNull(_columnIndexOfRevolvingBnplAvailable)) {
                  _tmpRevolvingBnplAvailable = null
                } else {
                  _tmpRevolvingBnplAvailable =
                      _stmt.getDouble(_columnIndexOfRevolvingBnplAvailable).toFloat()
                }
                val _tmpRevolvingSliceIt4Available: Float?
                if (_stmt.isNull(_columnIndexOfRevolvingSliceIt4Available)) {
                  _tmpRevolvingSliceIt4Available = null
                } else {
                  _tmpRevolvingSliceIt4Available =
                      _stmt.getDouble(_columnIndexOfRevolvingSliceIt4Available).toFloat()
                }
                val _tmpRevolvingSliceIt6Available: Float?
                if (_stmt.isNull(_columnIndexOfRevolvingSliceIt6Available)) {
                  _tmpRevolvingSliceIt6Available = null
                } else {
                  _tmpRevolvingSliceIt6Available =
                      _stmt.getDouble(_columnIndexOfRevolvingSliceIt6Available).toFloat()
                }
                val _tmpRevolvingSliceIt12Available: Float?
                if (_stmt.isNull(_columnIndexOfRevolvingSliceIt12Available)) {
                  _tmpRevolvingSliceIt12Available = null
                } else {
                  _tmpRevolvingSliceIt12Available =
                      _stmt.getDouble(_columnIndexOfRevolvingSliceIt12Available).toFloat()
                }
                // Arguments are positional and must follow the credit constructor's parameter
                // order, which here matches column order 27-36.
                _tmpEmagPayCredit = EmagPayCredit(_tmpBnpl2Available, _tmpSliceItAvailable,
                    _tmpSliceIt12Available, _tmpSliceIt24Available, _tmpSliceIt36Available,
                    _tmpSliceIt6Available, _tmpRevolvingBnplAvailable,
                    _tmpRevolvingSliceIt4Available, _tmpRevolvingSliceIt6Available,
                    _tmpRevolvingSliceIt12Available)
              }
              val _tmpNotification: EmagPayNotification?
              if (_stmt.isNull(_columnIndexOfStatus) && _stmt.isNull(_columnIndexOfText)) {
                _tmpNotification = null
              } else {
                val _tmpStatus: Boolean
                // status is read without its own isNull check; bind writes it as 0 or 1 whenever
                // it writes a notification.
                val _tmp_23: Int = _stmt.getLong(_columnIndexOfStatus).toInt()
                _tmpStatus = _tmp_23 != 0
                val _tmpText: String?
                if (_stmt.isNull(_columnIndexOfText)) {
                  _tmpText = null
                } else {
                  _tmpText = _stmt.getText(_columnIndexOfText)
                }
                _tmpNotification = EmagPayNotification(_tmpStatus, _tmpText)
              }
              val _tmpBudgetLayout: BudgetLayout?
              if (_stmt.isNull(_columnIndexOfIcon) && _stmt.isNull(_columnIndexOfBudgetDescription) && _stmt.isNull(_columnIndexOfDeeplink) && _stmt.isNull(_columnIndexOfUrl) && _stmt.isNull(_columnIndexOfButtonText) && _stmt.isNull(_columnIndexOfButtonType)) {
                _tmpBudgetLayout = null
              } else {
                val _tmpIcon_3: String?
                if (_stmt.isNull(_columnIndexOfIcon)) {
                  _tmpIcon_3 = null
                } else {
                  _tmpIcon_3 = _stmt.getText(_columnIndexOfIcon)
                }
                val _tmpBudgetDescription_2: String?
                if (_stmt.isNull(_columnIndexOfBudgetDescription)) {
                  _tmpBudgetDescription_2 = null
                } else {
                  _tmpBudgetDescription_2 = _stmt.getText(_columnIndexOfBudgetDescription)
                }
                val _tmpDeeplink_2: String?
                if (_stmt.isNull(_columnIndexOfDeeplink)) {
                  _tmpDeeplink_2 = null
                } else {
                  _tmpDeeplink_2 = _stmt.getText(_columnIndexOfDeeplink)
                }
                val _tmpUrl_3: String?
                if (_stmt.isNull(_columnIndexOfUrl)) {
                  _tmpUrl_3 = null
                } else {
                  _tmpUrl_3 = _stmt.getText(_columnIndexOfUrl)
                }
                val _tmpButtonText_4: String?
                if (_stmt.isNull(_columnIndexOfButtonText)) {
                  _tmpButtonText_4 = null
                } else {
                  _tmpButtonText_4 = _stmt.getText(_columnIndexOfButtonText)
                }
                val _tmpButtonType_2: String?
                if (_stmt.isNull(_columnIndexOfButtonType)) {
                  _tmpButtonType_2 = null
                } else {
                  _tmpButtonType_2 = _stmt.getText(_columnIndexOfButtonType)
                }
                _tmpBudgetLayout = BudgetLayout(_tmpIcon_3, _tmpBudgetDescription_2, _tmpDeeplink_2,
                    _tmpUrl_3, _tmpButtonText_4, _tmpButtonType_2)
              }
              val _tmpWalletBudgetWidget: BudgetLayout?
              if (_stmt.isNull(_columnIndexOfIcon_1) && _stmt.isNull(_columnIndexOfBudgetDescription_1) && _stmt.isNull(_columnIndexOfDeeplink_1) && _stmt.isNull(_columnIndexOfUrl_1) && _stmt.isNull(_columnIndexOfButtonText_1) && _stmt.isNull(_columnIndexOfButtonType_1)) {
                _tmpWalletBudgetWidget = null
              } else {
                val _tmpIcon_4: String?
                if (_stmt.isNull(_columnIndexOfIcon_1)) {
                  _tmpIcon_4 = null
                } else {
                  _tmpIcon_4 = _stmt.getText(_columnIndexOfIcon_1)
                }
                val _tmpBudgetDescription_3: String?
                if (_stmt.isNull(_columnIndexOfBudgetDescription_1)) {
                  _tmpBudgetDescription_3 = null
                } else {
                  _tmpBudgetDescription_3 = _stmt.getText(_columnIndexOfBudgetDescription_1)
                }
                val _tmpDeeplink_3: String?
                if (_stmt.isNull(_columnIndexOfDeeplink_1)) {
                  _tmpDeeplink_3 = null
                } else {
                  _tmpDeeplink_3 = _stmt.getText(_columnIndexOfDeeplink_1)
                }
                val _tmpUrl_4: String?
                if (_stmt.isNull(_columnIndexOfUrl_1)) {
                  _tmpUrl_4 = null
                } else {
                  _tmpUrl_4 = _stmt.getText(_columnIndexOfUrl_1)
                }
                val _tmpButtonText_5: String?
                if (_stmt.isNull(_columnIndexOfButtonText_1)) {
                  _tmpButtonText_5 = null
                } else {
                  _tmpButtonText_5 = _stmt.getText(_columnIndexOfButtonText_1)
                }
                val _tmpButtonType_3: String?
                if (_stmt.isNull(_columnIndexOfButtonType_1)) {
                  _tmpButtonType_3 = null
                } else {
                  _tmpButtonType_3 = _stmt.getText(_columnIndexOfButtonType_1)
                }
                _tmpWalletBudgetWidget = BudgetLayout(_tmpIcon_4, _tmpBudgetDescription_3,
                    _tmpDeeplink_3, _tmpUrl_4, _tmpButtonText_5, _tmpButtonType_3)
              }
              val _tmpWalletKycWidget: WalletKycWidget?
              if (_stmt.isNull(_columnIndexOfTitle) && _stmt.isNull(_columnIndexOfDescription) && _stmt.isNull(_columnIndexOfButtonText_2) && _stmt.isNull(_columnIndexOfIcon_2) && _stmt.isNull(_columnIndexOfIsBoldTheme) && _stmt.isNull(_columnIndexOfTitle_1) && _stmt.isNull(_columnIndexOfDescription_1) && _stmt.isNull(_columnIndexOfButtonText_3) && _stmt.isNull(_columnIndexOfUrl_2) && _stmt.isNull(_columnIndexOfBenefit)) {
                _tmpWalletKycWidget = null
              } else {
                val _tmpKycWidget: KycLayout?
                if (_stmt.isNull(_columnIndexOfTitle) && _stmt.isNull(_columnIndexOfDescription) && _stmt.isNull(_columnIndexOfButtonText_2) && _stmt.isNull(_columnIndexOfIcon_2) && _stmt.isNull(_columnIndexOfIsBoldTheme)) {
                  _tmpKycWidget = null
                } else {
                  val _tmpTitle_2: String?
                  if (_stmt.isNull(_columnIndexOfTitle)) {
                    _tmpTitle_2 = null
                  } else {
                    _tmpTitle_2 = _stmt.getText(_columnIndexOfTitle)
                  }
                  val _tmpDescription_2: String?
                  if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription_2 = null
                  } else {
                    _tmpDescription_2 = _stmt.getText(_columnIndexOfDescription)
                  }
                  val _tmpButtonText_6: String?
                  if (_stmt.isNull(_columnIndexOfButtonText_2)) {
                    _tmpButtonText_6 = null
                  } else {
                    _tmpButtonText_6 = _stmt.getText(_columnIndexOfButtonText_2)
                  }
                  val _tmpIcon_5: String?
                  if (_stmt.isNull(_columnIndexOfIcon_2)) {
                    _tmpIcon_5 = null
                  } else {
                    _tmpIcon_5 = _stmt.getText(_columnIndexOfIcon_2)
                  }
                  val _tmpIsBoldTheme: Boolean
                  // Read without an isNull check; this branch is reached only when at least one of
                  // columns 51-55 is non-NULL, and bind writes 55 whenever it writes the layout.
                  val _tmp_24: Int = _stmt.getLong(_columnIndexOfIsBoldTheme).toInt()
                  _tmpIsBoldTheme = _tmp_24 != 0
                  _tmpKycWidget = KycLayout(_tmpTitle_2, _tmpDescription_2, _tmpButtonText_6,
                      _tmpIcon_5, _tmpIsBoldTheme)
                }
                val _tmpKycDialog: KycDialog?
                if (_stmt.isNull(_columnIndexOfTitle_1) && _stmt.isNull(_columnIndexOfDescription_1) && _stmt.isNull(_columnIndexOfButtonText_3) && _stmt.isNull(_columnIndexOfUrl_2) && _stmt.isNull(_columnIndexOfBenefit)) {
                  _tmpKycDialog = null
                } else {
                  val _tmpTitle_1_1: String?
                  if (_stmt.isNull(_columnIndexOfTitle_1)) {
                    _tmpTitle_1_1 = null
                  } else {
                    _tmpTitle_1_1 = _stmt.getText(_columnIndexOfTitle_1)
                  }
                  val _tmpDescription_1_1: String?
                  if (_stmt.isNull(_columnIndexOfDescription_1)) {
                    _tmpDescription_1_1 = null
                  } else {
                    _tmpDescription_1_1 = _stmt.getText(_columnIndexOfDescription_1)
                  }
                  val _tmpButtonText_7: String?
                  if (_stmt.isNull(_columnIndexOfButtonText_3)) {
                    _tmpButtonText_7 = null
                  } else {
                    _tmpButtonText_7 = _stmt.getText(_columnIndexOfButtonText_3)
                  }
                  val _tmpUrl_5: String?
                  if (_stmt.isNull(_columnIndexOfUrl_2)) {
                    _tmpUrl_5 = null
                  } else {
                    _tmpUrl_5 = _stmt.getText(_columnIndexOfUrl_2)
                  }
                  val _tmp_25: String?
                  if (_stmt.isNull(_columnIndexOfBenefit)) {
                    _tmp_25 = null
                  } else {
                    _tmp_25 = _stmt.getText(_columnIndexOfBenefit)
                  }
                  // toList gets null when the column is NULL, and its result goes straight into
                  // the dialog without further checks.
                  val _tmpBenefit: List<KycDialogBenefit>? = __kycBenefitConverter.toList(_tmp_25)
                  _tmpKycDialog = KycDialog(_tmpTitle_1_1, _tmpDescription_1_1, _tmpButtonText_7,
                      _tmpUrl_5, _tmpBenefit)
                }
                _tmpWalletKycWidget = WalletKycWidget(_tmpKycWidget, _tmpKycDialog)
              }
              // The constructor order differs from column order: the five nested objects come
              // before loadWalletOnPd and hasSavedCard, although those two columns sit at 25-26.
              // Any change to the constructor must keep these positional arguments aligned.
              _result = EmagPay(_tmpId, _tmpView, _tmpName, _tmpShow, _tmpIsBnpl2Eligible,
                  _tmpIsSliceEligible, _tmpIsSlice12Eligible, _tmpIsSlice24Eligible,
                  _tmpIsSlice36Eligible, _tmpIsSlice6Eligible, _tmpIsRevolvingBnplEligible,
                  _tmpIsRevolvingSlice4Eligible, _tmpIsRevolvingSlice6Eligible,
                  _tmpIsRevolvingSlice12Eligible, _tmpIsBnplEligibleWithoutCard,
                  _tmpIsSliceEligibleWithoutCard, _tmpIsSlice12EligibleWithoutCard,
                  _tmpIsSlice24EligibleWithoutCard, _tmpIsSlice36EligibleWithoutCard,
                  _tmpIsSlice6EligibleWithoutCard, _tmpIsRevolvingBnplEligibleWithoutCard,
                  _tmpIsRevolvingSlice4EligibleWithoutCard, _tmpIsRevolvingSlice6EligibleWithoutCard,
                  _tmpIsRevolvingSlice12EligibleWithoutCard, _tmpEmagPayCredit,
                  _tmpNotification, _tmpBudgetLayout, _tmpWalletBudgetWidget, _tmpWalletKycWidget,
                  _tmpLoadWalletOnPd, _tmpHasSavedCard)
            } else {
              // An empty table reaches this branch; the null result is what makes the Single fail
              // instead of emitting.
              _result = null
            }
            // This last expression of the try block is the block's value, which is what RxRoom
            // emits or turns into an error.
            _result
          } finally {
            // Closing in finally releases the statement even when a column lookup or read throws
            // partway through.
            _stmt.close()
          }
        }
  }

  /**
   * Clears every row with one statement inside a write transaction; on an empty table it completes
   * without error and changes nothing.
   */
  public override fun deleteAll() {
    performBlocking(__db, false, true) { _connection ->
          val _sql: String = "DELETE FROM emag_pay_table"
          val _stmt: SQLiteStatement = _connection.prepare(_sql)
          try {
            // A DELETE returns no rows, so a single step executes it completely.
            _stmt.step()
          } finally {
            _stmt.close()
          }
        }
  }

  public companion object {
    /**
     * The only converter used is created directly in a field of this class, so the database
     * builder has none to supply and the list is empty.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
