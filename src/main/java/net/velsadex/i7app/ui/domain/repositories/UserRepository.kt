package net.velsadex.i7app.ui.domain.repositories

import net.velsadex.i7app.ui.domain.model.User

/**
 * getUser returns the stored User, or null, without suspending.
 */
interface UserRepository {

    fun getUser(): User?

    fun onNewUser(user: User?)

}
