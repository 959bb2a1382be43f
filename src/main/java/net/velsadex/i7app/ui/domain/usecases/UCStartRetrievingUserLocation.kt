/*
 * Runs the repository's startRetrievingUserLocation on the IO dispatcher, so a suspending caller
 * on the main thread waits instead of doing that work itself.
 */
package net.velsadex.i7app.ui.domain.usecases

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.velsadex.i7app.ui.domain.repositories.LocationRepository

class UCStartRetrievingUserLocation @Inject constructor(val repo: LocationRepository) {
    suspend operator fun invoke(): Unit = withContext(Dispatchers.IO) {
        repo.startRetrievingUserLocation()
    }
}
