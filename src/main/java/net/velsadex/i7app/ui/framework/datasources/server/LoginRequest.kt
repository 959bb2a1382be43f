/*
 * Builds the login body, sent under the serial names shown, and wraps it in a BaseRequest with the
 * password passed through cypherPass instead of as typed.
 */
package net.velsadex.i7app.ui.framework.datasources.server

import android.util.Base64
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest (
    @SerialName("usuario")
    val email: String,
    @SerialName("contrasena")
    val pass: String
){
    companion object{
        fun createLoginRequest(email: String, pass: String): BaseRequest<LoginRequest>{
            return BaseRequest<LoginRequest>(LoginRequest(email, cypherPass(pass)))
        }
        /**
         * For example, "abc" becomes "a_b_c", then "c_b_a", and those bytes are what get
         * Base64-encoded; a one-character password gets no underscore, and an empty one encodes no
         * bytes.
         */
        fun cypherPass(pass: String): String {
            // Joins the characters with underscores, reverses the result and encodes it as URL-safe Base64
            val res = pass.mapIndexed { index: Int, c: Char ->
                if(index < pass.length-1){
                    "$c" + "_"
                } else{
                    "$c"
                }
            }
                .joinToString("")
                .reversed()
            return Base64.encodeToString(res.toByteArray(), Base64.URL_SAFE)
        }
    }

}
