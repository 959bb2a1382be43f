/*
 * Packages the gallery handler as a () -> Unit callback, and each call forwards the two state
 * holders captured at construction.
 */
package net.velsadex.i7app.ui.framework.utils

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class GallerySelectAction(
    private val lastImageSource: MutableIntState,
    private val permissionToRequest: MutableState<String>
): () -> Unit {
    override fun invoke() {
        // Abrir la galería
        onSourceGallerySelected(
            lastImageSource = lastImageSource,
            permissionToRequest = permissionToRequest
        )
    }
}
