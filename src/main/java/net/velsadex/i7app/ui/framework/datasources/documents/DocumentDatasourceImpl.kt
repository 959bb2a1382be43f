@file:JvmName("DocumentDatasourceImplKt")

package net.velsadex.i7app.ui.framework.datasources.documents

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import net.velsadex.i7app.ui.data.datasources.DocumentDatasource
import net.velsadex.i7app.ui.domain.model.Document

class DocumentDatasourceImpl @Inject constructor(
    private val dao: DocumentDao
) : DocumentDatasource {

    /**
     * Inserts first, then trims. With MAX_DOCUMENTS at 50, the 51st row removes the single oldest
     * row and its file.
     */
    override fun insertDocument(document: Document) {
        dao.insertDocument(document)
        // Controlar el número de registros almacenados
        if(dao.getDocumentsCount() > MAX_DOCUMENTS){
            with(dao.getOlderDocument()){
                // Se borra el registro más antiguo y su fichero
                File(filePath).delete()
                dao.deleteDocument(this)
            }
        }
    }

    /**
     * Marks every row with this path as sent, which drops it from getAllDocuments.
     */
    override fun documentSent(filePath: String) {
        dao.documentSent(filePath)
    }

    override fun getAllDocuments(): Flow<List<Document>> = dao.getAllDocuments()

    /**
     * The row is removed before its file.
     */
    override fun deleteDocument(document: Document) {
        dao.deleteDocument(document)
        File(document.filePath).delete()
    }

}

/**
 * Número máximo de documentos que se guardarán en la base de datos.
 */
const val MAX_DOCUMENTS = 50
