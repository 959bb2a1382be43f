/*
 * Fetches the flow of all documents from the document repository.
 */
package net.velsadex.i7app.ui.domain.usecases

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import net.velsadex.i7app.ui.domain.model.Document
import net.velsadex.i7app.ui.domain.repositories.DocumentRepository

class UCGetAllDocuments @Inject constructor(private val docRepo: DocumentRepository) {
    /**
     * Only obtaining the flow runs on the IO dispatcher; collecting it later runs in the
     * collector's context unless the flow switches itself.
     */
    suspend operator fun invoke(): Flow<List<Document>> = withContext(Dispatchers.IO) { docRepo.getAllDocuments() }
}
