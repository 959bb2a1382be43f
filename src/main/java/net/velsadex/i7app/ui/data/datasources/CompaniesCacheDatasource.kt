package net.velsadex.i7app.ui.data.datasources

import net.velsadex.i7app.ui.domain.model.Company

/**
 * Holds the current sponsor; getCurrentSponsor returns null when none is stored.
 */
interface CompaniesCacheDatasource {
    fun onNewSponsor(company: Company?)
    fun getCurrentSponsor() : Company?
}
