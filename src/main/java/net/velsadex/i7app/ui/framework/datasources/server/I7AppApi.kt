package net.velsadex.i7app.ui.framework.datasources.server

import net.velsadex.i7app.ui.domain.model.Environment
import net.velsadex.i7app.ui.domain.model.Login
import retrofit2.http.Body
import retrofit2.http.POST

/*
* Endpoints del servidor i7App
 */
interface I7AppApi {

    // funcion para iniciar sesion
    @POST("login")
    suspend fun login(
        @Body request: BaseRequest<LoginRequest>
    ): Result<ApiResponse<Login>>

    // funcion para obtener el ENTORNO
    @POST("GetEntorno")
    suspend fun getEnvironment(
        @Body request: BaseRequest<GetEnvironmentRequest>
    ): Result<ApiResponse<Environment>>

    // funcion para subir un documento al servidor
    @POST("PutDocumento")
    suspend fun putDocument(
        @Body request: BaseRequest<PutDocumentRequest>
    ): ApiResponse<PutDocumentResponse>

}
