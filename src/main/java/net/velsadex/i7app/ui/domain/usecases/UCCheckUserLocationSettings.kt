/*
 * Wraps the repository's location-settings check as a callable use case; the returned flow holds
 * an exception or null.
 */
package net.velsadex.i7app.ui.domain.usecases

import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import net.velsadex.i7app.ui.domain.repositories.LocationRepository

class UCCheckUserLocationSettings @Inject constructor(val repo : LocationRepository) {
  suspend operator fun invoke(): StateFlow<Exception?> {
    return repo.checkLocationSettings()
  }
}
