/*
 * Shows a bordered horizontal row with an add tile followed by thumbnails of the given image
 * paths, and turns taps into new or removed images for the caller. Tapping add either reuses the
 * camera shortcut or opens a camera/gallery dialog. The chosen permission is then requested, and
 * on grant the matching activity launcher runs. Picked or captured files are copied into app
 * storage through ComposeFileProvider and reported with onNewImages. Remembered state variables
 * move this flow across recompositions, and the if/else chain at the end shows only one step per
 * pass: source dialog, then permission request, then launch, then delete confirmation.
 */
package net.velsadex.i7app.ui.framework.utils

import android.Manifest
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import net.velsadex.i7app.R
import java.io.File

/**
 * Tiles are sized to the screen width divided by this count, so the add tile plus three thumbnails
 * fill a row; for example, a 360dp screen gives 90dp tiles.
 */
const val NUM_IMAGES_VISIBLE = 4
/**
 * Codes passed back by ShowImageSourceDialog, where SOURCE_NONE means the dialog was dismissed
 * without a choice.
 */
const val SOURCE_NONE = -1
const val SOURCE_GALLERY = 0
const val SOURCE_CAMERA = 1

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ImagePicker(
    rememberLastImageSource: Boolean = false,
    images: List<String>,
    modifier: Modifier = Modifier,
    onPermissionDenied: (String) -> Unit,
    onNewImages: (List<String>) -> Unit,
    onRemoveImage: (Int) -> Unit
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    val imageSize = (configuration.screenWidthDp.dp / NUM_IMAGES_VISIBLE)
    // Starts at SOURCE_NONE, so the first tap on the add tile always opens the source dialog.
    var lastImageSource by remember { mutableIntStateOf(SOURCE_NONE) }

    val openGalleryLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetMultipleContents()
    ) { uris ->
        val newUrls = mutableListOf<String>()
        // Every selected URI is handled, and onNewImages is still called, with an empty list, when
        // nothing comes back.
        uris?.forEach { uri ->
            Log.d("imagePicker", "ImagePicker: new pic=$uri")
            // Each content URI is turned into a file path by getPathFromUri and then copied into
            // the app's own files, so the reported path points at the copy.
            val tempFile = File(getPathFromUri(context, uri))
            val newFile = ComposeFileProvider.saveImageToAppFiles(context, tempFile)
            newUrls.add(newFile.path)
        }
        onNewImages(newUrls)
    }

    // Holds the URI given to the camera and the file behind it; it is set just before the camera
    // launch so this callback can copy that file afterwards.
    var cameraImageInfo by remember { mutableStateOf<Pair<Uri, File>?>(null) }

    val takePhotoLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture()
    ) { success: Boolean ->
        if (cameraImageInfo != null) {
            Log.d("UTILES", "ImagePicker: cameraLauncher $success")
            // A cancelled or failed capture reports nothing to the caller.
            if (success) {
                val newFile = ComposeFileProvider.saveImageToAppFiles(context, cameraImageInfo!!.second)
                onNewImages(listOf(newFile.path))
            }
        }
    }

    // Gallery access needs a different permission from Android 13 (API 33) on
    val permissionStorage = if (Build.VERSION.SDK_INT >= 33)
        Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

    // Index into images of the thumbnail awaiting delete confirmation, or -1 when none is pending.
    var imageToDelete by remember { mutableIntStateOf(-1) }
    var showSelectSourceImageDialog by remember { mutableStateOf(false) }
    // Set by the add tile or the source dialog, and cleared once the permission result arrives.
    var permissionToRequest by remember { mutableStateOf<String?>(null) }
    // Holds a just-granted permission for a single pass so the matching picker is launched once.
    var permissionGranted by remember { mutableStateOf<String?>(null) }
    // Read here because stringResource is composable and cannot be called inside the onClick
    // lambda below.
    val deleteImageHint = stringResource(id = R.string.delete_images_hint)
    Column(
        modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.select_images_hint),
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.regular_padding)),
            color = MaterialTheme.colorScheme.secondary,
            style = MaterialTheme.typography.titleMedium
        )
        Box(modifier = Modifier.padding(top = dimensionResource(id = R.dimen.regular_padding))
            .fillMaxWidth()
            .border(BorderStroke(1.dp, MaterialTheme.colorScheme.onBackground.copy(0.4f)))
        ) {
            LazyRow {
                // The add tile is always the first item, ahead of the thumbnails.
                item {
                    Box(modifier = Modifier
                        .size(imageSize)
                        .border(BorderStroke(1.dp, MaterialTheme.colorScheme.onBackground.copy(0.4f)))
                        .clickable {
                            // With the shortcut enabled and a remembered source, the dialog is
                            // skipped and that source's permission is requested directly.
                            if (rememberLastImageSource && lastImageSource != SOURCE_NONE)
                                if (lastImageSource == SOURCE_CAMERA)
                                    permissionToRequest = Manifest.permission.CAMERA
                                else permissionToRequest = permissionStorage
                            else
                                showSelectSourceImageDialog = true
                        },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(imageVector = Icons.Default.Add,
                            contentDescription = "Añadir",
                            modifier = Modifier.size(64.dp),
                            tint = MaterialTheme.colorScheme.secondary)
                    }
                }
                // The item index is the position in images and is what onRemoveImage later
                // receives.
                items(images.size) {
                    AsyncImage(model = images[it],
                        contentDescription = "imagen visita",
                        modifier = Modifier
                            .size(imageSize)
                            .border(BorderStroke(1.dp, Color.Black))
                            .combinedClickable(
                                onClick = {
                                    Toast
                                        .makeText(context, deleteImageHint, Toast.LENGTH_SHORT)
                                        .show()
                                },
                                onLongClick = {
                                    imageToDelete = it
                                }),
                        contentScale = ContentScale.Crop)
                }
            }
        }
    }
    // Only the first matching branch is composed on each pass, so each step waits until the state
    // it depends on has been cleared.
    if (showSelectSourceImageDialog) {
        ShowImageSourceDialog {
            when (it) {
                // A dismissal requests nothing; the dialog still closes below.
                SOURCE_NONE -> {}
                SOURCE_CAMERA -> {
                    lastImageSource = SOURCE_CAMERA
                    permissionToRequest = Manifest.permission.CAMERA

                }
                SOURCE_GALLERY -> permissionToRequest = permissionStorage
            }
            // Closing the dialog lets the next recomposition reach the permission branch with the
            // value just set.
            showSelectSourceImageDialog = false
        }
    } else if (!permissionToRequest.isNullOrEmpty()) {
        // Stays composed while permissionToRequest is non-empty; a grant moves the name to
        // permissionGranted, and a denial passes it to onPermissionDenied.
        EnsurePermissions(
            context = context,
            permissions = listOf(permissionToRequest!!),
            onPermissionsResult = { map ->
                if (map[permissionToRequest] == true) {
                    permissionGranted = permissionToRequest
                } else {
                    onPermissionDenied(permissionToRequest!!)
                }
                permissionToRequest = null
            }
        )
    } else if (!permissionGranted.isNullOrEmpty()) {
        // Open the picker that matches the permission just granted
        when (permissionGranted) {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES -> {
                Log.d("imagePicker", "ImagePicker: launch")
                // Filters the system picker to image MIME types.
                openGalleryLauncher.launch("image/*")
            }
            Manifest.permission.CAMERA -> {
                // A fresh URI and file pair is created for every capture and kept in state for the
                // result callback.
                cameraImageInfo = ComposeFileProvider.getImageUriAndFile(context)
                takePhotoLauncher.launch(cameraImageInfo!!.first)
            }
        }
        // Cleared in the same pass, so the launch is not repeated on the next recomposition.
        permissionGranted = null
    } else if (imageToDelete >= 0) {
        // Every outcome resets imageToDelete to -1, and only accepting passes the index to
        // onRemoveImage.
        TwoChoicesDialog(
            title = stringResource(id = R.string.delete_image_title),
            message = stringResource(id = R.string.delete_image_msg),
            onDismiss = { imageToDelete = -1 },
            onAccept = {
                onRemoveImage(imageToDelete)
                imageToDelete = -1
            },
            onCancel = { imageToDelete = -1 })
    }
}

/**
 * Maps the two-button dialog onto sources: accept means camera, cancel means gallery, and
 * dismissing means SOURCE_NONE.
 */
@Composable
fun ShowImageSourceDialog(onSourceSelected: (Int) -> Unit) {
    TwoChoicesDialog(
        title = "",
        message = stringResource(id = R.string.select_images_dialog_msg),
        onDismiss = { onSourceSelected(SOURCE_NONE) },
        onAccept = { onSourceSelected(SOURCE_CAMERA) },
        onCancel = { onSourceSelected(SOURCE_GALLERY) },
        acceptButtonText = stringResource(id = R.string.select_images_dialog_camera),
        cancelButtonText = stringResource(id = R.string.select_images_dialog_gallery))
}
