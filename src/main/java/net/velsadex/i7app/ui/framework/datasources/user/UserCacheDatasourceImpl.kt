/*
 * Replaces the cached user by clearing the table before any insert, so passing null leaves the
 * cache empty; reads go straight to the DAO.
 */
package net.velsadex.i7app.ui.framework.datasources.user

import javax.inject.Inject

import net.velsadex.i7app.ui.data.datasources.UserCacheDatasource
import net.velsadex.i7app.ui.domain.model.User

class UserCacheDatasourceImpl @Inject constructor(private val dao: UserDao) :
    UserCacheDatasource {
    override fun onNewUser(user: User?) {
        // Clearing first keeps older users from staying beside the new one.
        dao.clearUsers()
        if (user != null) dao.insertUser(user)
    }

    override fun getCurrentUser() = dao.getCurrentUser()
}
