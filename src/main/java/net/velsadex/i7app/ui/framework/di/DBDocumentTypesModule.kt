/*
 * Provides the document type DAO and the one Room database behind it for the whole application.
 * The DAO comes from docTypeDao on the injected database. Because that database is @Singleton,
 * every consumer reads and writes the same DocumentTypes.db file.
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

import net.velsadex.i7app.ui.framework.datasources.environment.doc_type.DocumentTypeDao
import net.velsadex.i7app.ui.framework.datasources.environment.doc_type.DocumentTypesDatabase

@Module
@InstallIn(SingletonComponent::class)
object DBDocumentTypesModule {
    @Provides
    fun provideDocumentTypesDao(database: DocumentTypesDatabase): DocumentTypeDao = database.docTypeDao()

    /**
     * A schema change without a migration clears all stored document types.
     */
    @Provides
    @Singleton
    fun provideDocumentTypesDatabase(
        @ApplicationContext appContext: Context
    ): DocumentTypesDatabase = Room.databaseBuilder(
        appContext,
        DocumentTypesDatabase::class.java,
        "DocumentTypes.db"
    ).fallbackToDestructiveMigration().build()
}
