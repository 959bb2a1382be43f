/*
 * Preferences repository backed by the key-value source, which turns the flag's Flow into a single
 * value read on demand.
 */
package net.velsadex.i7app.ui.data.repositories

import javax.inject.Inject

import kotlinx.coroutines.flow.first

import net.velsadex.i7app.ui.data.datasources.KeyValueDataSource
import net.velsadex.i7app.ui.domain.repositories.PreferencesRepository

class PreferencesRepositoryImpl @Inject constructor(
    private val localDataSource: KeyValueDataSource
) : PreferencesRepository {

    override suspend fun saveAvoidCropping(avoid: Boolean) = localDataSource.saveAvoidCropping(avoid)

    /**
     * first() suspends until one value is emitted, then stops collecting.
     */
    override suspend fun getAvoidCropping(): Boolean = localDataSource.getAvoidCropping().first()
}
