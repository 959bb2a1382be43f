/*
 * Declares a key-value store contract: suspending saves paired with Flow reads for a token and a
 * crop-avoidance flag.
 */
package net.velsadex.i7app.ui.data.datasources

import kotlinx.coroutines.flow.Flow

interface KeyValueDataSource {
    suspend fun saveToken(token: String)
    fun getToken(): Flow<String>
    suspend fun saveAvoidCropping(avoid: Boolean)
    fun getAvoidCropping(): Flow<Boolean>
}
