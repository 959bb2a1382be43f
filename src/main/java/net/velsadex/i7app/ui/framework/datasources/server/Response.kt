/*
 * Generic serializable envelope that pairs a numeric code and an info string with a payload of
 * type T, read from the keys codigo, datos and informacion.
 */
package net.velsadex.i7app.ui.framework.datasources.server

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Response<T> (
    @SerialName("codigo")
    val code: Long,
    @SerialName("datos")
    val data: T,
    @SerialName("informacion")
    val info: String
)
