/*
 * Provides one process-wide Room database that holds the address, buy-back, form-field and wallet
 * DAOs. getDatabase builds it lazily with double-checked locking: the @Volatile field makes a
 * published instance visible to all threads, and the second null check inside synchronized stops
 * two racing callers from building two databases.
 */
package ro.calmero.android.cleancode.user_v2.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.source.local.BuyBackDao
import ro.calmero.android.cleancode.user_v2._address.data.source.local.FormFieldDao
import ro.calmero.android.cleancode.user_v2._address.data.source.local.UserAddressDao
import ro.calmero.android.cleancode.user_v2.data.source.local.EmagPayDao

abstract class UserRoom : RoomDatabase() {

    abstract fun addressDao(): UserAddressDao

    abstract fun buyBackDao(): BuyBackDao

    abstract fun formFieldsDao(): FormFieldDao

    abstract fun emagPayDao(): EmagPayDao

    companion object {
        private const val databaseName = "user_database"

        @Volatile
        private var instance: UserRoom? = null

        fun getDatabase(ctx: Context): UserRoom = instance ?: synchronized(this) {
            // Using applicationContext keeps the singleton from holding on to an Activity. If the
            // schema version changes without a migration, Room drops and recreates the tables, and
            // stored data is lost.
            instance ?: Room.databaseBuilder(
                ctx.applicationContext,
                UserRoom::class.java,
                databaseName
            )
                .fallbackToDestructiveMigration()
                .build().also { instance = it }
        }
    }
}
