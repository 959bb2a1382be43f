/*
 * Draws the square "add" tile of a lazy list and decides what tapping it does. All state objects
 * come from the caller and are shared with it. A tap either passes lastImageSource and
 * permissionToRequest to the camera or gallery handler, or only sets showSourceDialog. Since
 * lastImageSource is snapshot state, changing it recomposes the label and changes which branch the
 * next tap takes.
 */
package net.velsadex.i7app.ui.framework.utils

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import net.velsadex.i7app.R

class AddItemContent(
    private val itemSize: Dp,
    private val rememberLastImageSource: Boolean,
    private val lastImageSource: MutableIntState,
    private val permissionToRequest: MutableState<String>,
    private val showSourceDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Box(
            modifier = Modifier
                .size(itemSize)
                .border(BorderStroke(1.dp, color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f)))
                .clickable {
                    // With remembering on, the dialog is skipped and the stored source is reused:
                    // any nonzero value, such as 1 or -1, goes to the camera handler, and zero
                    // goes to the gallery handler.
                    if (rememberLastImageSource) {
                        if (lastImageSource.intValue != 0) {
                            onSourceCameraSelected(lastImageSource, permissionToRequest)
                        } else {
                            onSourceGallerySelected(lastImageSource, permissionToRequest)
                        }
                    } else {
                        // Nothing is started here; only the dialog flag is raised for the caller
                        // to react to.
                        showSourceDialog.value = true
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = "Añadir",
                    modifier = Modifier.size(64.dp),
                    tint = MaterialTheme.colorScheme.secondary
                )
                // This uses the same zero or nonzero test as the click handler, so the label names
                // the source a tap will use.
                if (rememberLastImageSource) {
                    // Texto indicando el tipo de recurso: cámara o galería
                    val text = if (lastImageSource.intValue != 0) {
                        stringResource(id = R.string.select_images_dialog_camera)
                    } else {
                        stringResource(id = R.string.select_images_dialog_gallery)
                    }
                    Text(
                        text = text,
                        color = MaterialTheme.colorScheme.secondary,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
            }
        }
    }
}
