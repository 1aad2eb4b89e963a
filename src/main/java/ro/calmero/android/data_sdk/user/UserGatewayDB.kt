/*
 * Declares the Room database that owns the address, company and form-field DAOs, together with a
 * constant name for it.
 */
package ro.calmero.android.data_sdk.user

import androidx.room.RoomDatabase
import ro.calmero.android.data_sdk.user.address.local.AddressDao
import ro.calmero.android.data_sdk.user.company.local.CompanyDao
import ro.calmero.android.data_sdk.user.formfield.local.FormFieldDao

const val USER_GATEWAY_DB_NAME = "DATA_SDK_USER_GATEWAY_DB"

internal abstract class UserGatewayDB : RoomDatabase() {
    abstract fun addressDao(): AddressDao
    abstract fun companyDao(): CompanyDao
    abstract fun formfieldDao(): FormFieldDao
}
