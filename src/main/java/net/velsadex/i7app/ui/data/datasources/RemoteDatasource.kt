/*
 * Suspending contract for the remote service: logging in, fetching the company environment with a
 * token, and uploading documents tied to company, work, document type and coordinates.
 */
package net.velsadex.i7app.ui.data.datasources

import net.velsadex.i7app.ui.domain.model.Environment
import net.velsadex.i7app.ui.domain.model.Login
import net.velsadex.i7app.ui.domain.model.ResponseState

/**
 * Interfaz para comunicarse con el servicio remoto.
 */
interface RemoteDatasource {

    suspend fun login(email: String, pass: String): ResponseState<Login>

    suspend fun getEnvironment(token: String, companyUuid: String): ResponseState<Environment>

    /**
     * putDocument returns a ResponseState with a String payload and declares InterruptedException.
     * putDocumentToWorker takes the same arguments but returns nothing, so callers get no outcome
     * from it.
     */
    @Throws(InterruptedException::class)
    suspend fun putDocument(
        docUuid: String,
        token: String,
        companyUuid: String,
        companyCode: String,
        workUuid: String,
        workCode: String,
        docTypeCode: String,
        docPath: String,
        longitude: Float,
        latitude: Float
    ): ResponseState<String>

    suspend fun putDocumentToWorker(
        docUuid: String,
        token: String,
        companyUuid: String,
        companyCode: String,
        workUuid: String,
        workCode: String,
        docTypeCode: String,
        docPath: String,
        longitude: Float,
        latitude: Float
    )
}
