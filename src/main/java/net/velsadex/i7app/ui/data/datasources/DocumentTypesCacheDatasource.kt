package net.velsadex.i7app.ui.data.datasources

import net.velsadex.i7app.ui.domain.model.DocumentType

interface DocumentTypesCacheDatasource {
    /**
     * Stores and returns whole lists of document types; a null list empties the cache, the returned
     * list is non-null.
     */
    fun onNewDocumentTypes(docTypes: List<DocumentType>?)
    fun getAllDocTypes() : List<DocumentType>
}
