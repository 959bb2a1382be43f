/*
 * Wraps ImagePicker so newly picked image paths either go straight to the caller or are first
 * sent, one at a time, to CropReceiptActivity. Each overload keeps a remembered list of the batch
 * being cropped and a remembered counter of returned results. onImages resets both and launches
 * one activity per path. The launcher's result callback then increments the counter and calls
 * onNewImages with the list once the count equals the list size. The first overload adds a "no
 * cropping" checkbox driven by the caller's avoidCropping; the second always crops.
 */
package net.velsadex.i7app.ui.framework.utils

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import net.velsadex.i7app.R
import net.velsadex.i7app.ui.framework.theme.onBackground
import net.velsadex.i7app.ui.framework.ui.doc_capture.CropReceiptActivity
import net.velsadex.i7app.ui.framework.ui.doc_capture.EXTRA_RECEIPT_PATH

/**
 * 显示图片选择器，在选中图片后还可选择是否裁剪．如果不裁剪，则onNewImages回调
 * 在选中图片后立即执行：如果裁剪，则在全部裁剪返回后执行。
 *
 * @param modifier Modifier to apply to the image picker.
 * @param avoidCropping 为true时选中的图片不经裁剪直接回调onNewImages；否则逐张启动裁剪，
 * 全部返回后回调onNewImages．
 * @param onPermissionDenied 当没有权限时回调
 * @param onNewImages 当图片ready时回调
 * @param onRemoveImage 当想删除列表中某张图片时回调
 * @param onAvoidCroppingChanged 点击“不裁剪”勾选框时回调
 */
@Composable
fun ImagePickerAndCropper(
    rememberLastImageSource: Boolean = false,
    avoidCropping: Boolean,
    images: List<String>,
    modifier: Modifier = Modifier,
    onPermissionDenied: (permission: String?) -> Unit,
    onNewImages: (uris: List<String>) -> Unit,
    onRemoveImage: (index: Int) -> Unit,
    onAvoidCroppingChanged: () -> Unit
) {
    // Holds the paths of the current cropping batch; this same list, not any activity result data,
    // is what onNewImages receives when the batch completes.
    val croppingImages = remember { mutableStateListOf<String>() }
    // Counts crop results returned for the current batch; onImages resets it to 0 before
    // launching.
    val returned = remember { mutableIntStateOf(0) }
    val context = LocalContext.current
    val start = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        Log.d("ImagePickerAndCropper", "onResult: returned=${returned.value}")
        // Every result counts, whatever its result code; e.g. three picked images launch three
        // crops, and the counter goes 1, 2, 3, firing onNewImages only on the third.
        returned.value++
        if (returned.value == croppingImages.size) {
            // Passes the remembered state list itself, so the caller sees whatever it holds at
            // call time.
            onNewImages(croppingImages)
        }
    }
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        ImagePicker(
            rememberLastImageSource,
            images,
            modifier,
            onPermissionDenied,
            {
                // The lambda reads avoidCropping as of the latest recomposition, so the checkbox
                // state at pick time decides the path.
                onImages(
                    avoidCropping,
                    onNewImages,
                    croppingImages,
                    returned,
                    context,
                    start,
                    it
                )
            },
            onRemoveImage
        )

        Row(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.regular_padding_half)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                stringResource(R.string.captura_cancel_btn),
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Start
            )
            // Checked state comes only from avoidCropping; a tap just notifies the caller, which
            // must change the value it passes back for the box to toggle.
            Checkbox(
                checked = avoidCropping,
                onCheckedChange = { onAvoidCroppingChanged() },
                colors = CheckboxDefaults.colors(
                    uncheckedColor = onBackground
                )
            )
        }
    }
}

/**
 * With avoidCropping the picked list is forwarded at once and the batch list and counter are left
 * untouched; otherwise a new cropping batch starts.
 */
private fun onImages(
    avoidCropping: Boolean,
    onNewImages: (uris: List<String>) -> Unit,
    croppingImages: SnapshotStateList<String>,
    returned: MutableIntState,
    context: Context,
    start: ManagedActivityResultLauncher<Intent, ActivityResult>,
    it: List<String>
) {
    Log.d("ImagePickerAndCropper", "onImages: size=${it.size}")
    if (avoidCropping) {
        onNewImages(it)
    } else {
        // Reset and refill before any launch so the result callback compares against this batch's
        // size rather than a previous one.
        returned.intValue = 0
        croppingImages.clear()
        croppingImages.addAll(it)
        // One crop activity per path, each carrying its path under EXTRA_RECEIPT_PATH; an empty
        // list launches nothing, so onNewImages is not called.
        it.forEach { path ->
            start.launch(Intent(context, CropReceiptActivity::class.java).apply {
                putExtra(EXTRA_RECEIPT_PATH, path)
            })
        }
    }
}

/**
 * Same flow without the checkbox or avoidCropping, so every picked batch goes through cropping
 * before onNewImages.
 */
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
    // Identical counting callback: onNewImages fires when the number of returned results reaches
    // the batch size.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        Log.d("ImagePickerAndCropper","onResult: returned=${returned.intValue}")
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

/**
 * Unconditional form of the cropping branch above; an empty pick clears the batch and counter but
 * launches nothing, leaving onNewImages uncalled.
 */
private fun onImages(
    croppingImages: SnapshotStateList<String>,
    returned: MutableIntState,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    it: List<String>
) {
    Log.d("ImagePickerAndCropper", "onImages: size=${it.size}")
    returned.intValue = 0
    croppingImages.clear()
    croppingImages.addAll(it)
    it.forEach { url ->
        // kick off the cropping activity for each newly added image
        val intent = Intent(context, CropReceiptActivity::class.java)
        intent.putExtra(EXTRA_RECEIPT_PATH, url)
        launcher.launch(intent)
    }
}
