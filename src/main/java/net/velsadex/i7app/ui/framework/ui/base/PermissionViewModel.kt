package net.velsadex.i7app.ui.framework.ui.base

import android.Manifest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import net.velsadex.i7app.R

/**
 * Base for screens that ask for runtime permissions; a refusal is reported with a snackbar.
 * It adds no injected fields of its own.
 */
@HiltViewModel
open class PermissionViewModel @Inject constructor() : BaseViewModel() {

    /**
     * The camera gets its own message; any other permission (gallery or storage) gets the gallery
     * one.
     */
    fun onPermissionDenied(permission: String?) {
        val textRes = if (permission == Manifest.permission.CAMERA) {
            R.string.permission_camera_not_granted
        } else {
            R.string.permission_gallery_not_granted
        }
        showSnackBarText(textRes)
    }
}
