package net.velsadex.i7app.ui.framework.datasources.server

import net.velsadex.i7app.ui.domain.model.Environment
import net.velsadex.i7app.ui.domain.model.Login
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/*
* Endpoints del servidor i7App
 */
interface I7AppApi {

    // funcion para iniciar sesion
    // A Call, not a suspend fun returning Result: Retrofit may give a suspend caller the boxed Result
    // where Kotlin expects it unboxed (ClassCastException). Callers await the Call.
    @POST("login")
    fun login(
        @Body request: BaseRequest<LoginRequest>
    ): Call<Result<ApiResponse<Login>>>

    // funcion para obtener el ENTORNO
    // A Call for the same reason as login
    @POST("GetEntorno")
    fun getEnvironment(
        @Body request: BaseRequest<GetEnvironmentRequest>
    ): Call<Result<ApiResponse<Environment>>>

    // funcion para subir un documento al servidor
    @POST("PutDocumento")
    suspend fun putDocument(
        @Body request: BaseRequest<PutDocumentRequest>
    ): ApiResponse<PutDocumentResponse>

}
