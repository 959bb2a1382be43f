/*
 * Saves the avoid-cropping choice through the preferences repository on the IO dispatcher and
 * returns nothing. UCGetAvoidCropping reads the same setting back.
 */
package net.velsadex.i7app.ui.domain.usecases

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.velsadex.i7app.ui.domain.repositories.PreferencesRepository

class UCSaveAvoidCropping @Inject constructor(
    private val prefRepo: PreferencesRepository
) {
    suspend operator fun invoke(
        avoid: Boolean
    ) {
        withContext(Dispatchers.IO) {
            prefRepo.saveAvoidCropping(avoid)
        }
    }
}
