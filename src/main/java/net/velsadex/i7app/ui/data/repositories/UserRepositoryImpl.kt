/*
 * Implements the user repository by handing user storage and lookup to the injected cache
 * datasource: getUser reads back from the same cache that onNewUser writes to.
 */
package net.velsadex.i7app.ui.data.repositories

import javax.inject.Inject
import net.velsadex.i7app.ui.data.datasources.RemoteDatasource
import net.velsadex.i7app.ui.data.datasources.UserCacheDatasource
import net.velsadex.i7app.ui.domain.model.User
import net.velsadex.i7app.ui.domain.repositories.UserRepository

class UserRepositoryImpl @Inject constructor(private val remoteDatasource: RemoteDatasource, private val userCacheDatasource: UserCacheDatasource) :
    UserRepository {
    /**
     * A null user is passed through to the cache unchanged.
     */
    override fun onNewUser(user: User?) {
        userCacheDatasource.onNewUser(user)
    }

    override fun getUser(): User? {
        return userCacheDatasource.getCurrentUser()
    }
}
