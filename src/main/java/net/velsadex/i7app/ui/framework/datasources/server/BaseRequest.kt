package net.velsadex.i7app.ui.framework.datasources.server

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/*
* Envoltorio comun de todo Request
 */
@Serializable
data class BaseRequest<T>(
    @SerialName("solicitud")
    val request: T,
)
