/*
 * Reads the avoid-cropping setting on the IO dispatcher and returns the repository's nullable
 * value unchanged, so callers must handle null.
 */
package net.velsadex.i7app.ui.domain.usecases

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.velsadex.i7app.ui.domain.repositories.PreferencesRepository

class UCGetAvoidCropping @Inject constructor(
    private val prefRepo: PreferencesRepository
) {
    suspend operator fun invoke(): Boolean? {
        return withContext(Dispatchers.IO) {
            prefRepo.getAvoidCropping()
        }
    }
}
