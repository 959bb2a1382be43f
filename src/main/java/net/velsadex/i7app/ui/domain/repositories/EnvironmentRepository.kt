/*
 * Contract to fetch a company's Environment with a token, with the result wrapped in a
 * ResponseState.
 */
package net.velsadex.i7app.ui.domain.repositories

import net.velsadex.i7app.ui.domain.model.Environment
import net.velsadex.i7app.ui.domain.model.ResponseState

interface EnvironmentRepository {

    suspend fun getEnvironment(token: String, companyUuid: String): ResponseState<Environment>

}
