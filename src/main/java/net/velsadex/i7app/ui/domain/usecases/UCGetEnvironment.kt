/*
 * Loads the environment for the signed-in user's sponsor company. It first checks that a token and
 * a sponsor exist, and only then asks the environment repository. A null or empty token yields
 * UNAUTHORIZED, and a null sponsor yields NO_COMPANY_SELECTED. Otherwise the repository's response
 * is returned unchanged.
 */
package net.velsadex.i7app.ui.domain.usecases

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.velsadex.i7app.ui.domain.model.Environment
import net.velsadex.i7app.ui.domain.model.ResponseErrorCode
import net.velsadex.i7app.ui.domain.model.ResponseState
import net.velsadex.i7app.ui.domain.repositories.AuthRepository
import net.velsadex.i7app.ui.domain.repositories.CompaniesRepository
import net.velsadex.i7app.ui.domain.repositories.EnvironmentRepository

class UCGetEnvironment @Inject constructor(private val authRepo: AuthRepository, private val environmentRepo: EnvironmentRepository, private val companyRepo: CompaniesRepository){


  suspend operator fun invoke(): ResponseState<Environment> = withContext(Dispatchers.IO) {
    val token = authRepo.getToken()
    // The sponsor is fetched even when the token turns out to be missing.
    val sponsor = companyRepo.getSponsor()

    // The token is checked first, so with neither token nor sponsor the result is UNAUTHORIZED.
    if (token.isNullOrEmpty()) {
      return@withContext ResponseState.ErrorRes(ResponseErrorCode.UNAUTHORIZED)
    } else if (sponsor == null) {
      return@withContext ResponseState.ErrorRes(ResponseErrorCode.NO_COMPANY_SELECTED)
    } else {
      return@withContext environmentRepo.getEnvironment(token, sponsor.uuid)
    }
  }

}
