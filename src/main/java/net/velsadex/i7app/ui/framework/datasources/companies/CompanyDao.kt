/*
 * Room queries on the company table: insert that replaces on conflict, full clear, and delete or
 * read of rows with sponsor = 1.
 */
package net.velsadex.i7app.ui.framework.datasources.companies

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import net.velsadex.i7app.ui.domain.model.Company

@Dao
interface CompanyDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCompany(company: Company)

    @Query("DELETE FROM company")
    fun clearCompanies()

    @Query("DELETE FROM company WHERE sponsor = 1")
    fun deleteSponsor()

    /**
     * Null when no row is flagged; LIMIT 1 returns one of several.
     */
    @Query("SELECT * FROM company WHERE sponsor = 1 LIMIT 1")
    fun getSponsor(): Company?
}
