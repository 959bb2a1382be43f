/*
 * Sends a document to the document repository on the IO dispatcher, together with the user's token
 * and last known location. Both values are read first and then checked. Only when both are present
 * are they passed on with the caller's company, work and file fields. The outcome comes back as a
 * ResponseState.
 */
package net.velsadex.i7app.ui.domain.usecases

import android.util.Log
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import net.velsadex.i7app.ui.domain.model.DocumentType
import net.velsadex.i7app.ui.domain.model.ResponseErrorCode
import net.velsadex.i7app.ui.domain.model.ResponseState
import net.velsadex.i7app.ui.domain.repositories.AuthRepository
import net.velsadex.i7app.ui.domain.repositories.DocumentRepository
import net.velsadex.i7app.ui.domain.repositories.LocationRepository

class UCPutDocument @Inject constructor(
    private val authRepo: AuthRepository,
    private val docRepo: DocumentRepository,
    private val locRepo: LocationRepository
) {
    suspend operator fun invoke(
        docUuid: String,
        companyUuid: String,
        companyCode: String,
        workName: String,
        workUuid: String,
        workCode: String,
        docType: DocumentType,
        pdfPath: String,
        isNewDocument: Boolean = true
    ): ResponseState<Boolean> {
        return withContext(Dispatchers.IO) {
            val token = authRepo.getToken()
            val userLocation = locRepo.getLastUserLocation()

            // The token is checked before the location, so if both are missing the caller gets
            // UNAUTHORIZED, not NO_USER_LOCATION. The early returns let token and userLocation be
            // used as non-null below.
            if (token.isNullOrEmpty()) {
                return@withContext ResponseState.ErrorRes(ResponseErrorCode.UNAUTHORIZED)
            } else if (userLocation == null) {
                return@withContext ResponseState.ErrorRes(ResponseErrorCode.NO_USER_LOCATION)
            }
            Log.d("UC", "putDocument: workName=${workName},workCode=${workCode}")

            // Longitude comes from userLocation.long and latitude from userLocation.lat.
            // isNewDocument is passed through and defaults to true.
            docRepo.putDocument(
                docUuid = docUuid,
                companyUuid = companyUuid,
                companyCode = companyCode,
                workName = workName,
                workUuid = workUuid,
                workCode=workCode,
                token = token,
                docType = docType,
                pdfPath = pdfPath,
                longitude = userLocation.long,
                latitude = userLocation.lat,
                isNewDocument = isNewDocument
            )
            // Returned once putDocument finishes without throwing. An exception reaches the caller
            // instead of becoming ErrorRes.
            ResponseState.Success(true)
        }
    }
}
