/*
 * Room database for DocumentType rows only, at schema version 1, exposing the DAO used by the
 * document-type cache.
 */
package net.velsadex.i7app.ui.framework.datasources.environment.doc_type

import androidx.room.Database
import androidx.room.RoomDatabase

import net.velsadex.i7app.ui.domain.model.DocumentType

@Database(entities = [DocumentType::class], version = 1, exportSchema = false)
abstract class DocumentTypesDatabase : RoomDatabase(){
    abstract fun docTypeDao() : DocumentTypeDao
}
