/*
 * Reads the sponsor company from the companies repository on the IO dispatcher, passing through
 * null when it returns none.
 */
package net.velsadex.i7app.ui.domain.usecases

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.velsadex.i7app.ui.domain.model.Company
import net.velsadex.i7app.ui.domain.repositories.CompaniesRepository

class UCGetSponsor @Inject constructor(private val repo: CompaniesRepository) {
    suspend operator fun invoke(): Company? = withContext(Dispatchers.IO) { repo.getSponsor() }
}
