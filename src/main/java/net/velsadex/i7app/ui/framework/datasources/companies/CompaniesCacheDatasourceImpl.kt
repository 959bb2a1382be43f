/*
 * Replaces the cached sponsor company with a new one, or clears it when given null.
 */
package net.velsadex.i7app.ui.framework.datasources.companies

import javax.inject.Inject

import net.velsadex.i7app.ui.data.datasources.CompaniesCacheDatasource
import net.velsadex.i7app.ui.domain.model.Company

class CompaniesCacheDatasourceImpl @Inject constructor(
    private val dao: CompanyDao
) : CompaniesCacheDatasource {

    override fun onNewSponsor(company: Company?) {
        dao.deleteSponsor()
        if(company != null){
            // The flag is set on the caller's own object before it is stored.
            company.isSponsor = true
            dao.insertCompany(company)
        }
    }

    override fun getCurrentSponsor(): Company? = dao.getSponsor()
}
