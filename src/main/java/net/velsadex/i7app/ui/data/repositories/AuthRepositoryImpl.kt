/*
 * Saves the login token through the key-value data source and reads it back as one value taken
 * from that source's flow.
 */
package net.velsadex.i7app.ui.data.repositories

import javax.inject.Inject
import kotlinx.coroutines.flow.first
import net.velsadex.i7app.ui.data.datasources.KeyValueDataSource
import net.velsadex.i7app.ui.domain.repositories.AuthRepository

class AuthRepositoryImpl @Inject constructor(
    private val localDataSource: KeyValueDataSource
) : AuthRepository {
    override suspend fun onNewToken(token: String) {
        localDataSource.saveToken(token)
    }

    override suspend fun getToken(): String {
        // first() suspends until the flow emits, then returns that value and stops collecting.
        return localDataSource.getToken().first()
    }
}
