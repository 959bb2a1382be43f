/*
 * Declares the Room database holding only Company rows, at schema version 1, and exposes its DAO.
 */
package net.velsadex.i7app.ui.framework.datasources.companies

import androidx.room.Database
import androidx.room.RoomDatabase

import net.velsadex.i7app.ui.domain.model.Company

@Database(entities = [Company::class], version = 1, exportSchema = false)
abstract class CompaniesDatabase : RoomDatabase(){
    abstract fun companyDao() : CompanyDao
}
