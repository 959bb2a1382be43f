/*
 * Builds the singleton Room database for works and supplies its WorkDao to injection sites. Each
 * DAO request goes back to that shared database instance.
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

import net.velsadex.i7app.ui.framework.datasources.environment.works.WorkDao
import net.velsadex.i7app.ui.framework.datasources.environment.works.WorksDatabase

@Module
@InstallIn(SingletonComponent::class)
object DBWorksModule {
    @Provides
    fun provideWorkDao(database: WorksDatabase): WorkDao = database.workDao()

    /**
     * A schema change without a migration drops the stored works and starts with empty tables.
     */
    @Provides
    @Singleton
    fun provideWorksDatabase(
        @ApplicationContext appContext: Context
    ): WorksDatabase = Room.databaseBuilder(
        appContext,
        WorksDatabase::class.java,
        "Works.db"
    ).fallbackToDestructiveMigration().build()
}
