/*
 * Refreshes the cached document types by wiping the table and storing the new list, and reads them
 * back sorted by name.
 */
package net.velsadex.i7app.ui.framework.datasources.environment.doc_type

import javax.inject.Inject

import net.velsadex.i7app.ui.data.datasources.DocumentTypesCacheDatasource
import net.velsadex.i7app.ui.domain.model.DocumentType

class DocumentTypesCacheDatasourceImpl @Inject constructor(
    private val dao: DocumentTypeDao
) : DocumentTypesCacheDatasource {

    override fun onNewDocumentTypes(docTypes: List<DocumentType>?) {
        // The table is cleared first, so a null list leaves the cache empty.
        dao.clearDocumentTypes()
        if(docTypes != null){
            dao.insertDocumentTypes(docTypes)
        }
    }

    override fun getAllDocTypes(): List<DocumentType> = dao.getAllDocumentTypes()
}
