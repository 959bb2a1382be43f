/*
 * Serializable wrapper for a server reply under the respuesta key, converted to a ResponseState.
 */
package net.velsadex.i7app.ui.framework.datasources.server

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import net.velsadex.i7app.ui.domain.model.ResponseState

@Serializable
data class ApiResponse<T>(
    @SerialName("respuesta") val response: Response<T>
){
    fun toResponseState(): ResponseState<T>{
        // Any code other than RESPONSE_CODE_OK becomes an Error; info is passed as the dialog
        // message either way.
        return when(response.code){
            RESPONSE_CODE_OK -> ResponseState.Success(response.data, dialogMsg = response.info)
            else -> ResponseState.Error(dialogMsg = response.info)
        }
    }
}
