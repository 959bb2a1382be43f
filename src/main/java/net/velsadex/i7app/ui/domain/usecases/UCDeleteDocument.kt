/*
 * Deletes a document through the document repository, running the call on the IO dispatcher and
 * returning whatever the repository returns.
 */
package net.velsadex.i7app.ui.domain.usecases

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.velsadex.i7app.ui.domain.model.Document
import net.velsadex.i7app.ui.domain.repositories.DocumentRepository

class UCDeleteDocument @Inject constructor(private val docRepo: DocumentRepository) {
    suspend operator fun invoke(doc: Document) = withContext(Dispatchers.IO) { docRepo.deleteDocument(doc) }
}
