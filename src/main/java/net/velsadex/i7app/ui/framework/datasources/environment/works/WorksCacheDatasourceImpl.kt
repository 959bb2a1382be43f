/*
 * Replaces the cached works with each new list and serves them back sorted by name.
 */
package net.velsadex.i7app.ui.framework.datasources.environment.works

import javax.inject.Inject

import net.velsadex.i7app.ui.data.datasources.WorksCacheDatasource
import net.velsadex.i7app.ui.domain.model.Work

class WorksCacheDatasourceImpl @Inject constructor(
    private val dao: WorkDao
) : WorksCacheDatasource {

    override fun onNewWorks(works: List<Work>?) {
        // Clearing first means a null or empty list empties the cache.
        dao.clearWorks()
        if(works != null){
            dao.insertWorks(works)
        }
    }

    override fun getAllWorks(): List<Work> = dao.getAllWorks()
}
