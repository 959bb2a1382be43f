/*
 * Fetches the working environment from the remote source and, on success, passes its works and
 * document types to their caches. The result is then built from those caches on every call, not
 * from the response. A failed fetch can therefore still succeed with data cached by an earlier
 * call.
 */
package net.velsadex.i7app.ui.data.repositories

import javax.inject.Inject
import net.velsadex.i7app.ui.data.datasources.DocumentTypesCacheDatasource
import net.velsadex.i7app.ui.data.datasources.RemoteDatasource
import net.velsadex.i7app.ui.data.datasources.WorksCacheDatasource
import net.velsadex.i7app.ui.domain.model.Environment
import net.velsadex.i7app.ui.domain.model.ResponseErrorCode
import net.velsadex.i7app.ui.domain.model.ResponseState
import net.velsadex.i7app.ui.domain.repositories.EnvironmentRepository

class EnvironmentRepositoryImpl @Inject constructor(
    private val remoteDatasource: RemoteDatasource,
    private val worksCacheDatasource: WorksCacheDatasource,
    private val documentTypesCacheDatasource: DocumentTypesCacheDatasource
) : EnvironmentRepository {
    override suspend fun getEnvironment(
        token: String,
        companyUuid: String
    ): ResponseState<Environment> {
        val env = remoteDatasource.getEnvironment(token, companyUuid)
        if (env is ResponseState.Success) {
            worksCacheDatasource.onNewWorks(env.data.works)
            documentTypesCacheDatasource.onNewDocumentTypes(env.data.docTypes)
        }

        // The caches are read even after a failed fetch, and the remote error itself is dropped.
        val works = worksCacheDatasource.getAllWorks()
        val documentTypes = documentTypesCacheDatasource.getAllDocTypes()

        // Either list being empty gives NO_LOCAL_DATA; for example, a remote failure with 3 cached
        // works but no document types ends here.
        return if (works.isEmpty() || documentTypes.isEmpty())
            ResponseState.ErrorRes(ResponseErrorCode.NO_LOCAL_DATA)
        else ResponseState.Success(Environment(works, documentTypes))
    }
}
