/*
 * Room database for Document rows only, at schema version 2, exposing its DAO.
 */
package net.velsadex.i7app.ui.framework.datasources.documents

import androidx.room.Database
import androidx.room.RoomDatabase

import net.velsadex.i7app.ui.domain.model.Document

@Database(entities = [Document::class], version = 2, exportSchema = false)
abstract class DocumentDatabase : RoomDatabase() {
    abstract fun documentDao(): DocumentDao
}
