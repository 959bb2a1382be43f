/*
 * Keeps the current sponsor company in a cache data source and hands it back with a non-null
 * fallback.
 */
package net.velsadex.i7app.ui.data.repositories

import javax.inject.Inject
import net.velsadex.i7app.ui.data.datasources.CompaniesCacheDatasource
import net.velsadex.i7app.ui.domain.model.Company
import net.velsadex.i7app.ui.domain.model.emptySponsor
import net.velsadex.i7app.ui.domain.repositories.CompaniesRepository

class CompaniesRepositoryImpl @Inject constructor
    (private val companiesCacheDatasource: CompaniesCacheDatasource) : CompaniesRepository {
    override fun onNewSponsor(company: Company?) {
        companiesCacheDatasource.onNewSponsor(company)
    }

    override fun getSponsor(): Company {
        // A null cache entry, including one stored by passing null to onNewSponsor, yields
        // emptySponsor(), so callers never get null.
        return companiesCacheDatasource.getCurrentSponsor() ?: emptySponsor()
    }
}
