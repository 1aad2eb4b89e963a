package ro.calmero.android.data_sdk.delivery.location.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import ro.calmero.android.data_sdk.delivery.location.local.data.PostalCodeLocalEntity

/**
 * Insert adapter for postal codes; a row with an existing id is replaced.
 */
internal class PostalCodeDao_Impl1 : EntityInsertAdapter<PostalCodeLocalEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `postal_code_table` (`id`,`subName`,`pickupPointsCount`,`postalCodeValue`,`isFavorite`) VALUES (?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: PostalCodeLocalEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.subName)
        statement.bindLong(3, entity.pickupPointsCount.toLong())
        statement.bindText(4, entity.postalCodeValue)
        // The favorite flag is stored as 1 or 0.
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(5, _tmp.toLong())
    }
}
