/*
 * Carries a single uuid string, serializable with kotlinx.serialization.
 */
package net.velsadex.i7app.ui.framework.datasources.server

import kotlinx.serialization.Serializable

@Serializable
data class PutDocumentResponse(
    val uuid: String
)
