/*
 * Logs in with email and password on the IO dispatcher, then judges the outcome by the token the
 * auth repository holds, not by anything the login call returns.
 */
package net.velsadex.i7app.ui.domain.usecases

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.velsadex.i7app.ui.domain.model.ResponseErrorCode
import net.velsadex.i7app.ui.domain.model.ResponseState
import net.velsadex.i7app.ui.domain.repositories.AuthRepository
import net.velsadex.i7app.ui.domain.repositories.LoginRepository

class UCLogin @Inject constructor(
    private val loginRepo: LoginRepository,
    private val authRepo: AuthRepository
) {
    suspend operator fun invoke(
        email: String,
        pass: String
    ): ResponseState<Boolean> {
        return withContext(Dispatchers.IO) {
            loginRepo.login(email, pass)
            val token = authRepo.getToken()
            // A null or empty token gives ErrorRes(NO_USER), and any other token gives
            // Success(true). An exception thrown by login reaches the caller instead.
            if(token.isNullOrEmpty()) ResponseState.ErrorRes(ResponseErrorCode.NO_USER)
            else ResponseState.Success(true)
        }
    }
}
