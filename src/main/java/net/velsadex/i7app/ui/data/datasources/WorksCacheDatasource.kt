package net.velsadex.i7app.ui.data.datasources

import net.velsadex.i7app.ui.domain.model.Work

interface WorksCacheDatasource {
    /**
     * Accepts and returns whole lists of works; the returned list is non-null.
     */
    fun onNewWorks(works: List<Work>)
    fun getAllWorks() : List<Work>
}
