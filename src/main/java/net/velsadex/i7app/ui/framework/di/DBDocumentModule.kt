/*
 * Hilt module that creates a single Room database stored as Documents.db and exposes its
 * DocumentDao. Only the database is scoped to the singleton component, so every DAO injection is
 * read from the same instance.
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

import net.velsadex.i7app.ui.framework.datasources.documents.DocumentDao
import net.velsadex.i7app.ui.framework.datasources.documents.DocumentDatabase

@Module
@InstallIn(SingletonComponent::class)
object DBDocumentModule {
    @Provides
    fun provideDocumentDao(database: DocumentDatabase): DocumentDao = database.documentDao()

    /**
     * Without a migration, a version change wipes every stored document rather than failing.
     */
    @Provides
    @Singleton
    fun provideDocumentDatabase(
        @ApplicationContext appContext: Context
    ): DocumentDatabase = Room.databaseBuilder(
        appContext,
        DocumentDatabase::class.java,
        "Documents.db"
    ).fallbackToDestructiveMigration().build()
}
