package net.velsadex.i7app.ui.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * para respuesta del login: {"token":..., "usuario":{...}, "empresa":{...}}
 */
@Serializable
data class Login(
    val token: String, @SerialName("usuario") val user: User,
    @SerialName("empresa") val sponsor: Company
)
