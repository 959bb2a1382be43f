/*
 * Logs in through the remote source and, on success, hands the token, user and sponsor to their
 * repositories, so later reads come from there.
 */
package net.velsadex.i7app.ui.data.repositories

import javax.inject.Inject
import net.velsadex.i7app.ui.data.datasources.RemoteDatasource
import net.velsadex.i7app.ui.domain.model.ResponseState
import net.velsadex.i7app.ui.domain.repositories.AuthRepository
import net.velsadex.i7app.ui.domain.repositories.CompaniesRepository
import net.velsadex.i7app.ui.domain.repositories.LoginRepository
import net.velsadex.i7app.ui.domain.repositories.UserRepository

class LoginRepositoryImpl @Inject constructor(
    private val remoteDatasource: RemoteDatasource,
    private val authRepo: AuthRepository,
    private val userRepo: UserRepository,
    private val companiesRepo: CompaniesRepository
) : LoginRepository {
    /**
     * Returns nothing. A non-success response leaves the stored token, user and sponsor untouched,
     * so callers see the outcome only through those repositories.
     */
    override suspend fun login(email: String, pass: String) {
        val response = remoteDatasource.login(email, pass)
        if (response is ResponseState.Success) {
            authRepo.onNewToken(response.data.token)
            userRepo.onNewUser(response.data.user)
            companiesRepo.onNewSponsor(response.data.sponsor)
        }
    }
}
