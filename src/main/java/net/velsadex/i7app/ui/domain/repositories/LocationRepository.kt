/*
 * Contract for the last UserLocation or null, for starting location retrieval, and for a StateFlow
 * of location-settings exceptions.
 */
package net.velsadex.i7app.ui.domain.repositories

import kotlinx.coroutines.flow.StateFlow
import net.velsadex.i7app.ui.domain.model.UserLocation

interface LocationRepository {

    fun getLastUserLocation(): UserLocation?

    suspend fun startRetrievingUserLocation()

    fun checkLocationSettings(): StateFlow<Exception?>

}
