/*
 * Collects location updates from the data source and keeps the latest valid one, so
 * getLastUserLocation can return it without suspending.
 */
package net.velsadex.i7app.ui.data.repositories

import android.util.Log
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import net.velsadex.i7app.ui.data.datasources.UserLocationDataSource
import net.velsadex.i7app.ui.domain.model.UserLocation
import net.velsadex.i7app.ui.domain.repositories.LocationRepository

class LocationRepositoryImpl @Inject constructor(private val userLocationDataSource: UserLocationDataSource) :
    LocationRepository {
    /**
     * Null until the first valid location arrives, then replaced by each later valid one.
     */
    var userLocation: UserLocation? = null

    override fun getLastUserLocation(): UserLocation? {
        return userLocation
    }

    override suspend fun startRetrievingUserLocation() {
        // collect suspends the caller for as long as the source flow keeps emitting.
        userLocationDataSource.getUserLocation().collect {
            Log.d("UserLocation", " repo startRetrievingUserLocation: " + it)
            if (it != null && it.isValid()) {
                Log.d("UserLocation", " location valid=" + it)
                userLocation = it
            } else {
                // The pause runs inside the collector, so the next emission is not handled until
                // the 3000 ms have passed.
                delay(3000)
                Log.d("UserLocation", " retry from repo")
                userLocationDataSource.getUserLocation()
            }
        }
    }

    override fun checkLocationSettings(): StateFlow<Exception?> {
        return userLocationDataSource.checkLocationSettings()
    }
}
