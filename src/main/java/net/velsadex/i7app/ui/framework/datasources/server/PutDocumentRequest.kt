/*
 * Builds the request body that uploads one local file to the server, with company, work,
 * document-type and location fields sent under Spanish JSON keys. The companion's factory reads
 * the file, encodes it as URL-safe Base64 and takes its name from getFileName, then wraps
 * everything in BaseRequest. If the file cannot be read, the factory returns null instead of a
 * request.
 */
package net.velsadex.i7app.ui.framework.datasources.server

import android.util.Base64
import android.util.Log
import java.io.File
import java.io.IOException
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import net.velsadex.i7app.ui.framework.utils.getFileName

/**
 * The JSON keys come from the SerialName values, so renaming a Kotlin property leaves the wire
 * format unchanged.
 */
@Serializable
data class PutDocumentRequest(val token: String,
                              @SerialName("empresa_uuid") val companyUuid: String,
                              @SerialName("empresa_cod") val companyCode: String,
                              @SerialName("obra_uuid") val workUuid: String,
                              @SerialName("obra_cod") val workCode: String,
                              @SerialName("tipo_archivo_codigo") val docTypeCode: String,
                              @SerialName("nombre_fichero") val name: String,
                              @SerialName("latitud") val latitude: Float,
                              @SerialName("longitud") val longitude: Float,
                              @SerialName("contenido_base_64_url") val base64Doc: String,
                              @SerialName("uuid") val docUuid: String) {

    companion object {
        /**
         * Longitude comes before latitude in this parameter list, but the named arguments below
         * keep the two fields matched.
         */
        fun createPutDocumentRequest(docUuid: String, token: String, companyUuid: String, companyCode: String,
                                     workUuid: String, workCode: String, docTypeCode: String,
                                     docPath: String, longitude: Float, latitude: Float): BaseRequest<PutDocumentRequest>? {
            val docBase64 = encodeFileToBase64(docPath)
            Log.d("TAG", "createPutDocumentRequest: docBase64=$docBase64")
            val name = getFileName(docPath)

            // The result is null only when encodeFileToBase64 caught an IOException.
            return if (docBase64 != null) {
                BaseRequest(PutDocumentRequest(token = token,
                    companyUuid = companyUuid,
                    companyCode = companyCode,
                    workUuid = workUuid,
                    workCode = workCode,
                    docTypeCode = docTypeCode,
                    name = name,
                    latitude = latitude,
                    longitude = longitude,
                    base64Doc = docBase64,
                    docUuid = docUuid)
                )
            } else {
                null
            }
        }

        //转换为URL安全的Base64：“+”换成“-”，“/”换成“_”
        fun encodeFileToBase64(filePath: String): String? {
            return try {
                val file = File(filePath)
                val bytes = file.readBytes()
                // NO_WRAP keeps the output on one line, and '=' padding is kept. For example, the
                // bytes FB EF FF encode to "++//", which becomes "--__".
                val encoded = Base64.encodeToString(bytes, Base64.NO_WRAP)
                encoded.replace("+", "-").replace("/", "_")
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }
    }
}
