/*
 * Holds works and document types read together from JSON keys obras and tipo_documento.
 */
package net.velsadex.i7app.ui.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Environment(
    @SerialName("obras") val works: List<Work>,
    @SerialName("tipo_documento") val docTypes: List<DocumentType>
)
