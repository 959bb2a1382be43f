package net.velsadex.i7app.ui.data.datasources

import net.velsadex.i7app.ui.domain.model.Work

interface WorksCacheDatasource {
    /**
     * Accepts and returns whole lists of works; a null list empties the cache, the returned list is non-null.
     */
    fun onNewWorks(works: List<Work>?)
    fun getAllWorks() : List<Work>
}
