/*
 * Builds the environment request body, with the token and company UUID sent under "empresa_uuid",
 * wrapped in a BaseRequest so it serializes under "solicitud".
 */
package net.velsadex.i7app.ui.framework.datasources.server

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/*
* Objeto a enviar con un Request para obtener el Entorno
 */
@Serializable
data class GetEnvironmentRequest(
    val token: String,
    @SerialName("empresa_uuid")
    val companyUuid: String,
) {
    companion object {
        /**
         * Returns the wrapped form because I7AppApi.getEnvironment takes a
         * BaseRequest<GetEnvironmentRequest> as its body.
         */
        fun createEnvironmentRequest(token: String, companyUuid: String): BaseRequest<GetEnvironmentRequest> {
            return BaseRequest(
                GetEnvironmentRequest(
                    token = token,
                    companyUuid = companyUuid,
                )
            )
        }
    }
}
