package ro.calmero.android.data_sdk.user.company.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

import ro.calmero.android.data_sdk.user.company.local.data.CompanyLocalEntity

@Dao
interface CompanyDao {
    /**
     * Room re-emits the full table on every change to it, including after deleteAllCompanies.
     */
    @Query("SELECT * FROM `$COMPANY_TABLE_NAME`")
    fun getCompaniesFlow(): Flow<List<CompanyLocalEntity>>

    @Query("DELETE FROM `$COMPANY_TABLE_NAME`")
    suspend fun deleteAllCompanies()

    /**
     * Removes by key alone, so the caller needs only the id, not a full entity.
     */
    @Query("DELETE FROM `$COMPANY_TABLE_NAME` WHERE company_id = :companyId")
    suspend fun deleteCompanyById(companyId: Int)

    /**
     * Deletes then inserts in one transaction, so a failure after the delete rolls back and the
     * table keeps its rows; a collector of getCompaniesFlow sees only the final list.
     */
    @Transaction
    suspend fun setAllCompanies(companies: List<CompanyLocalEntity>) {
        deleteAllCompanies()
        insertAllCompanies(companies)
    }

    @Query("SELECT * FROM `$COMPANY_TABLE_NAME`")
    suspend fun getAllCompanies(): List<CompanyLocalEntity>

    @Delete
    suspend fun deleteCompany(company: CompanyLocalEntity)

    @Insert
    suspend fun insertCompany(company: CompanyLocalEntity)

    @Insert
    suspend fun insertAllCompanies(companies: List<CompanyLocalEntity>)

    @Update
    suspend fun updateCompany(company: CompanyLocalEntity)
}
