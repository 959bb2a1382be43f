/*
 * Contract for a suspending login with an email and a password.
 */
package net.velsadex.i7app.ui.domain.repositories

interface LoginRepository {

    suspend fun login(email: String, pass: String)

}
