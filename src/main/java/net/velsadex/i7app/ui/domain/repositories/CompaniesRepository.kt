/*
 * Contract to set or clear the sponsor company, then read it back as non-null.
 */
package net.velsadex.i7app.ui.domain.repositories

import net.velsadex.i7app.ui.domain.model.Company

interface CompaniesRepository {
    fun onNewSponsor(company: Company?)

    fun getSponsor(): Company

}
