/*
 * Contract for getting the current token and handing over a new one.
 */
package net.velsadex.i7app.ui.domain.repositories

interface AuthRepository {

    suspend fun getToken(): String

    suspend fun onNewToken(token: String)

}
