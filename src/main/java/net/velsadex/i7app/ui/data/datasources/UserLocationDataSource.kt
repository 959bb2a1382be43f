/*
 * Supplies user position as a Flow of nullable values, and location-settings problems as a
 * StateFlow of Exception or null.
 */
package net.velsadex.i7app.ui.data.datasources

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

import net.velsadex.i7app.ui.domain.model.UserLocation

interface UserLocationDataSource {
    suspend fun getUserLocation(): Flow<UserLocation?>
    fun checkLocationSettings(): StateFlow<Exception?>
}
