/*
 * Reads and saves the avoid-cropping setting; the read may return null.
 */
package net.velsadex.i7app.ui.domain.repositories

interface PreferencesRepository {
    suspend fun getAvoidCropping(): Boolean?
    suspend fun saveAvoidCropping(avoid: Boolean)
}
