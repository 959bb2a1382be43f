/*
 * Contract for Document storage: the full list as a Flow, insert, delete, and marking a document
 * sent by file path.
 */
package net.velsadex.i7app.ui.data.datasources

import kotlinx.coroutines.flow.Flow

import net.velsadex.i7app.ui.domain.model.Document

interface DocumentDatasource {
    fun getAllDocuments() : Flow<List<Document>>
    fun insertDocument(document: Document)
    fun deleteDocument(document: Document)
    fun documentSent(filePath: String)
}
