/*
 * Resets user data on the IO dispatcher by passing the auth repository an empty token and then
 * setting avoid-cropping back to false.
 */
package net.velsadex.i7app.ui.domain.usecases

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.velsadex.i7app.ui.domain.repositories.AuthRepository
import net.velsadex.i7app.ui.domain.repositories.PreferencesRepository

class UCClearUserData @Inject constructor(
    private val authRepo: AuthRepository,
    private val preferencesRepository: PreferencesRepository
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // Runs before the preference write, so a failure there leaves the token already reset.
            authRepo.onNewToken("")
            preferencesRepository.saveAvoidCropping(false)
        }
    }
}
