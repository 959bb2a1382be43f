/*
 * Hilt bindings that build the app-wide Room database for companies and hand out its DAO. The
 * database provider is a singleton, while the DAO provider is unscoped, so every injection asks
 * that one database for its DAO.
 */
package net.velsadex.i7app.ui.framework.di

import android.content.Context

import androidx.room.Room

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import net.velsadex.i7app.ui.framework.datasources.companies.CompaniesDatabase
import net.velsadex.i7app.ui.framework.datasources.companies.CompanyDao

@Module
@InstallIn(SingletonComponent::class)
object DBCompaniesModule {
    @Provides
    fun provideCompanyDao(database: CompaniesDatabase): CompanyDao = database.companyDao()

    /**
     * Destructive fallback drops and recreates tables on an unmigrated schema change, losing
     * cached companies.
     */
    @Provides
    @Singleton
    fun provideCompaniesDatabase(
        @ApplicationContext appContext: Context
    ): CompaniesDatabase = Room.databaseBuilder(
        appContext,
        CompaniesDatabase::class.java,
        "Companies.db"
    ).fallbackToDestructiveMigration().build()
}
