/*
 * Renders one entry of images as a fixed-size, cropped, black-bordered tile loaded through Coil's
 * AsyncImage. A long press builds an ImageDeleteAction from this tile's index and the shared
 * imageToDeleteIndex state. A plain tap builds a DeleteImageHintAction from the context and hint
 * text.
 */
package net.velsadex.i7app.ui.framework.utils

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

class ImageItemContent(
    private val images: List<String>,
    private val itemSize: Dp,
    private val imageToDeleteIndex: MutableIntState,
    private val context: Context,
    private val deleteImageHint: String
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within images, otherwise this throws IndexOutOfBoundsException, so the
        // caller's item count has to match images.size.
        val image = images[index]
        // The string is handed to AsyncImage as its model unchanged, and Crop fills the square
        // without letterboxing.
        AsyncImage(
            model = image,
            contentDescription = "imagen visita",
            modifier = Modifier
                .size(itemSize)
                .border(BorderStroke(1.dp, Color.Black))
                .combinedClickable(
                    onLongClick = ImageDeleteAction(
                        imageIndex = index,
                        imageToDeleteIndex = imageToDeleteIndex
                    ),
                    onClick = DeleteImageHintAction(
                        context = context,
                        deleteImageHint = deleteImageHint
                    )
                ),
            contentScale = ContentScale.Crop
        )
    }
}
