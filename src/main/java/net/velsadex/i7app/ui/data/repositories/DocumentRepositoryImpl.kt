/*
 * Uploads a document to a remote worker and, for new documents, records it in a local store, while
 * also exposing the local list and deletion. putDocument drives the flow: it first calls the
 * remote datasource with the document type's code, then builds a local Document from the same
 * identifiers. Reads and deletes pass straight through to the local datasource.
 */
package net.velsadex.i7app.ui.data.repositories

import android.util.Log

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import net.velsadex.i7app.ui.data.datasources.DocumentDatasource
import net.velsadex.i7app.ui.data.datasources.RemoteDatasource
import net.velsadex.i7app.ui.domain.model.Document
import net.velsadex.i7app.ui.domain.model.DocumentType
import net.velsadex.i7app.ui.domain.repositories.DocumentRepository

class DocumentRepositoryImpl @Inject constructor(
    private val remoteDatasource: RemoteDatasource,
    private val documentDatasource: DocumentDatasource
) : DocumentRepository {

    override suspend fun putDocument(docUuid: String, token: String, companyUuid: String, companyCode: String,
                                     workName: String, workUuid: String, workCode: String,
                                     docType: DocumentType, pdfPath: String,
                                     longitude: Float, latitude: Float, isNewDocument: Boolean) {
        Log.d("Repo", "putDocument: workName=$workName,workCode=$workCode")
        // The upload runs first; if it throws, the exception propagates and no local record is
        // written.
        remoteDatasource.putDocumentToWorker(docUuid, token, companyUuid, companyCode, workUuid, workCode,
            docType.code, pdfPath, longitude, latitude)
        // Only newly created documents are stored locally after the upload
        if (isNewDocument) {
            // Stamps the record with the current time in milliseconds and stores both the type's
            // name and its code.
            val doc = Document(System.currentTimeMillis(), pdfPath, workName, docType.name, docType.code, false,
                docUuid, companyUuid, companyCode, workUuid, workCode)
            documentDatasource.insertDocument(doc)
        }
    }

    override fun getAllDocuments(): Flow<List<Document>> {
        return documentDatasource.getAllDocuments()
    }

    override fun deleteDocument(document: Document) {
        documentDatasource.deleteDocument(document)
    }
}
