/*
 * Room queries on the document table, where the smallest id marks the oldest row and only rows not
 * yet sent are listed.
 */
package net.velsadex.i7app.ui.framework.datasources.documents

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import kotlinx.coroutines.flow.Flow

import net.velsadex.i7app.ui.domain.model.Document

@Dao
interface DocumentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDocument(document: Document)

    @Query("DELETE FROM document WHERE id = (SELECT MIN(id) FROM document)")
    fun deleteOlderDocument()

    /**
     * Flags every row with this path; no match changes nothing.
     */
    @Query("UPDATE document SET sent = 1 WHERE filePath = :path ")
    fun documentSent(path: String)

    /**
     * The Flow emits again as the table changes, in ascending id order.
     */
    @Query("SELECT * FROM document WHERE sent = 0 ORDER BY id ASC")
    fun getAllDocuments(): Flow<List<Document>>

    @Delete
    fun deleteDocument(document: Document)

    @Query("SELECT COUNT(*) FROM document")
    fun getDocumentsCount(): Int

    @Query("SELECT * FROM document WHERE id = (SELECT MIN(id) FROM document)")
    fun getOlderDocument(): Document
}
