/*
 * Room queries for the documentType table: bulk insert replacing conflicting rows, full clear, and
 * a read of all rows sorted by name.
 */
package net.velsadex.i7app.ui.framework.datasources.environment.doc_type

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import net.velsadex.i7app.ui.domain.model.DocumentType

@Dao
interface DocumentTypeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDocumentTypes(docTypes: List<DocumentType>)

    @Query("DELETE FROM documentType")
    fun clearDocumentTypes()

    /**
     * An empty table gives an empty list.
     */
    @Query("SELECT * FROM documentType ORDER BY name ASC")
    fun getAllDocumentTypes(): List<DocumentType>
}
