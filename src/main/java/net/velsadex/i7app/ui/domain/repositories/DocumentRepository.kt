/*
 * Declares document storage: a stream of all documents, a put call that needs a token, a PDF path
 * and coordinates, and deletion.
 */
package net.velsadex.i7app.ui.domain.repositories

import kotlinx.coroutines.flow.Flow
import net.velsadex.i7app.ui.domain.model.Document
import net.velsadex.i7app.ui.domain.model.DocumentType

interface DocumentRepository {
    fun getAllDocuments(): Flow<List<Document>>
    /**
     * Company and work fields default to empty strings and isNewDocument to true, so callers may
     * omit them.
     */
    suspend fun putDocument(
        docUuid: String,
        token: String,
        companyUuid: String = "",
        companyCode: String = "",
        workName: String = "",
        workUuid: String = "",
        workCode: String = "",
        docType: DocumentType,
        pdfPath: String,
        longitude: Float,
        latitude: Float,
        isNewDocument: Boolean = true
    )
    fun deleteDocument(document: Document)
}
