package net.velsadex.i7app.ui.framework.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Last path segment, extension included: "/a/b/doc_1.pdf" gives "doc_1.pdf".
 */
fun getFileName(path: String): String = File(path).name

/**
 * Copies the content behind [uri] (for example a gallery pick) to a new file in the cache
 * "images" folder and returns that file's path.
 *
 * @throws FileNotFoundException when the content cannot be opened
 */
fun getPathFromUri(context: Context, uri: Uri): String {
    val directory = File(context.cacheDir, "images")
    directory.mkdirs()
    val file = File.createTempFile("picked_", ".jpg", directory)
    val input = context.contentResolver.openInputStream(uri)
        ?: throw FileNotFoundException("Cannot open $uri")
    input.use { source ->
        file.outputStream().use { target -> source.copyTo(target) }
    }
    return file.path
}

/**
 * Decodes the image at [path] and turns it upright as its EXIF orientation says; an image without
 * EXIF data comes back as decoded.
 *
 * @throws IOException when the file is not a decodable image
 */
fun getOrientedBitmap(path: String): Bitmap {
    val bitmap = BitmapFactory.decodeFile(path) ?: throw IOException("Cannot decode image $path")
    val orientation = try {
        ExifInterface(path).getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
    } catch (e: IOException) {
        ExifInterface.ORIENTATION_NORMAL
    }
    val matrix = Matrix()
    when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f)
        ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(-90f)
        ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1f, 1f)
        ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
            matrix.setRotate(180f)
            matrix.postScale(-1f, 1f)
        }
        ExifInterface.ORIENTATION_TRANSPOSE -> {
            matrix.setRotate(90f)
            matrix.postScale(-1f, 1f)
        }
        ExifInterface.ORIENTATION_TRANSVERSE -> {
            matrix.setRotate(-90f)
            matrix.postScale(-1f, 1f)
        }
        else -> return bitmap
    }
    val oriented = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    if (oriented !== bitmap) {
        bitmap.recycle()
    }
    return oriented
}

/**
 * Replaces this file's content with [bitmap] compressed as [format]; [quality] is 0 to 100.
 */
fun File.writeBitmap(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int) {
    outputStream().use { out ->
        bitmap.compress(format, quality, out)
        out.flush()
    }
}

/**
 * Scales the JPEG at [path] down, keeping its proportions, so its longer side is at most [size]
 * dp (converted with the screen density), and writes it back to the same file. A smaller image,
 * or a file that is not an image, is left untouched.
 */
fun resizeImageToDP(path: String, size: Int) {
    val maxSide = size * Resources.getSystem().displayMetrics.density
    val bitmap = BitmapFactory.decodeFile(path) ?: return
    val scale = maxSide / max(bitmap.width, bitmap.height)
    val width = (bitmap.width * scale).roundToInt().coerceAtLeast(1)
    val height = (bitmap.height * scale).roundToInt().coerceAtLeast(1)
    if (scale >= 1f || (width == bitmap.width && height == bitmap.height)) {
        bitmap.recycle()
        return
    }
    val resized = Bitmap.createScaledBitmap(bitmap, width, height, true)
    bitmap.recycle()
    File(path).writeBitmap(resized, Bitmap.CompressFormat.JPEG, IMAGE_RESIZE_QUALITY_PERCENTAGE)
    resized.recycle()
}

/**
 * Opens the PDF at [path] in whatever viewer the device has, through this app's FileProvider
 * (the file must lie in a folder listed in xml/filepaths). With no PDF viewer installed nothing
 * happens.
 */
fun openAppPdfViaIntent(context: Context, path: String) {
    // Same authority as ComposeFileProvider uses; it must match the manifest's provider.
    val authority = context.packageName + ".fileprovider"
    val uri = FileProvider.getUriForFile(context, authority, File(path))
    val intent = Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(uri, "application/pdf")
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Log.w("openAppPdfViaIntent", "No app can show $path", e)
    }
}
