/*
 * A coordinate pair whose validity is checked against fixed longitude and latitude bounds defined
 * at file level.
 */
package net.velsadex.i7app.ui.domain.model

import kotlin.random.Random
import kotlinx.serialization.Serializable

@Serializable
data class UserLocation(val long: Float, val lat: Float) {
    /**
     * Bounds are exclusive, so a lat of 36.0 or a long of 3.1 counts as invalid.
     */
    fun isValid() = (this.long > MIN_LONG && this.long < MAX_LONG) && (this.lat > MIN_LAT && this.lat < MAX_LAT)

    companion object {
        // Random coordinates that always fall outside the valid range
        fun createInvalidLocation() = UserLocation(
           long = Random.nextDouble(-100.0, MIN_LONG).toFloat(),
           lat = Random.nextDouble(0.0, MIN_LAT).toFloat()
        )
    }
}

/**
 * Shared by isValid and createInvalidLocation.
 */
const val MIN_LONG = -10.0
const val MAX_LONG = 3.1
const val MAX_LAT = 44.0
const val MIN_LAT = 36.00
