package net.velsadex.i7app.ui.framework.utils

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import net.velsadex.i7app.ui.framework.ui.doc_capture.CropReceiptActivity
import net.velsadex.i7app.ui.framework.ui.doc_capture.EXTRA_RECEIPT_PATH

@Composable
fun ImagePickerAndCropper(
    rememberLastImageSource: Boolean = false,
    images: List<String>,
    modifier: Modifier = Modifier,
    onPermissionDenied: (String) -> Unit,
    onNewImages: (List<String>) -> Unit,
    onRemoveImage: (Int) -> Unit,
) {
    val croppingImages = remember {
        mutableStateListOf<String>()
    }
    val returned = remember { mutableIntStateOf(0) }
    val context = LocalContext.current
    // The list goes out once, only when the count reaches the number of launched crops, so a batch
    // with one result missing never reports.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        Log.d("ImagePickerAndCropper","onResult: returned=${returned.intValue}")
        // Each finished crop activity, accepted or cancelled, counts once, and the result data is
        // ignored.
        returned.intValue++
        if (returned.intValue == croppingImages.size) {
            // everything has returned
            onNewImages(croppingImages)
        }
    }

    ImagePicker(
        rememberLastImageSource = rememberLastImageSource,
        images = images,
        modifier = modifier,
        onPermissionDenied = onPermissionDenied,
        onNewImages = { onImages(croppingImages, returned, context, launcher, it) },
        onRemoveImage = onRemoveImage
    )
}

private fun onImages(
    croppingImages: SnapshotStateList<String>,
    returned: MutableIntState,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    it: List<String>
) {
    Log.d("ImagePickerAndCropper", "onImages: size=${it.size}")
    // The counter and list are reset per batch, so a new selection before earlier crops return
    // mixes their results into the new count.
    returned.intValue = 0
    croppingImages.clear()
    croppingImages.addAll(it)
    it.forEach { url ->
        // kick off the cropping activity for each newly added image
        val intent = Intent(context, CropReceiptActivity::class.java)
        // CropReceiptActivity reads the image from the "receipt_path" extra.
        intent.putExtra(EXTRA_RECEIPT_PATH, url)
        launcher.launch(intent)
    }
}
