package net.velsadex.i7app.ui.data.datasources

import net.velsadex.i7app.ui.domain.model.User

interface UserCacheDatasource {
    /**
     * Holds the current user; getCurrentUser returns null when none is stored.
     */
    fun onNewUser(user: User?)
    fun getCurrentUser(): User?
}
