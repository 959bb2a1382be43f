package net.velsadex.i7app.ui.framework.ui.doc_capture

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.core.app.ActivityCompat
import java.io.File
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.roundToInt
import net.velsadex.i7app.R
import net.velsadex.i7app.ui.framework.utils.IMAGE_RESIZE_QUALITY_PERCENTAGE
import net.velsadex.i7app.ui.framework.utils.getOrientedBitmap
import net.velsadex.i7app.ui.framework.utils.writeBitmap

/**
 * Intent extra with the path of the image to crop; the crop overwrites that same file.
 */
const val EXTRA_RECEIPT_PATH = "receipt_path"

/**
 * Lets the user drag the corners of a quadrilateral over the image at [EXTRA_RECEIPT_PATH]; the
 * crop button straightens that quadrilateral into a rectangle, writes it over the same file and
 * returns RESULT_OK. Cancel, or an image that cannot be read, returns RESULT_CANCELED and leaves
 * the file as it was.
 */
class CropReceiptActivity : ComponentActivity() {

    private lateinit var imagePath: String
    private lateinit var bitmap: Bitmap
    private lateinit var imageView: ImageView
    private lateinit var polygonView: PolygonView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crop_receipt)

        val path = intent.getStringExtra(EXTRA_RECEIPT_PATH)
        val source = path?.let {
            runCatching { getOrientedBitmap(it) }
                .onFailure { e -> Log.w("CropReceiptActivity", "Cannot read $path", e) }
                .getOrNull()
        }
        if (path == null || source == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        imagePath = path
        bitmap = source

        imageView = ActivityCompat.requireViewById(this, R.id.sourceImageView)
        polygonView = ActivityCompat.requireViewById(this, R.id.polygonView)
        // Fit-centre shows the whole image, so every part of it can be reached by a corner.
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setImageBitmap(bitmap)
        polygonView.visibility = View.VISIBLE
        // Posted so it runs after the first layout, when the image's displayed size is known.
        ActivityCompat.requireViewById<View>(this, R.id.sourceFrame).post {
            polygonView.setImageCorners(displayedImageRect())
        }

        ActivityCompat.requireViewById<View>(this, R.id.cropButton).setOnClickListener {
            cropAndFinish()
        }
        ActivityCompat.requireViewById<View>(this, R.id.cancelButton).setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Where the image is drawn, in the polygon view's coordinates.
     */
    private fun displayedImageRect(): RectF {
        val drawable = imageView.drawable
        val rect = RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        imageView.imageMatrix.mapRect(rect)
        val imageLocation = IntArray(2).also { imageView.getLocationInWindow(it) }
        val polygonLocation = IntArray(2).also { polygonView.getLocationInWindow(it) }
        rect.offset(
            (imageLocation[0] + imageView.paddingLeft - polygonLocation[0]).toFloat(),
            (imageLocation[1] + imageView.paddingTop - polygonLocation[1]).toFloat()
        )
        return rect
    }

    /**
     * Maps the corners to bitmap pixels and draws that quadrilateral onto a rectangle as wide as
     * its longer horizontal side and as tall as its longer vertical side.
     */
    private fun cropAndFinish() {
        val imageRect = displayedImageRect()
        val scaleX = bitmap.width / imageRect.width()
        val scaleY = bitmap.height / imageRect.height()
        val corners = polygonView.getPoints().map {
            PointF((it.x - imageRect.left) * scaleX, (it.y - imageRect.top) * scaleY)
        }
        fun side(a: Int, b: Int) = hypot(corners[a].x - corners[b].x, corners[a].y - corners[b].y)
        val width = max(side(0, 1), side(3, 2)).roundToInt().coerceAtLeast(1)
        val height = max(side(0, 3), side(1, 2)).roundToInt().coerceAtLeast(1)

        val src = corners.flatMap { listOf(it.x, it.y) }.toFloatArray()
        val dst = floatArrayOf(0f, 0f, width.toFloat(), 0f, width.toFloat(), height.toFloat(), 0f, height.toFloat())
        val matrix = Matrix()
        if (!matrix.setPolyToPoly(src, 0, dst, 0, 4)) {
            // Corners on one line give no mapping; the image is kept as it was.
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        val cropped = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(cropped).drawBitmap(bitmap, matrix, Paint(Paint.FILTER_BITMAP_FLAG))

        val format = if (imagePath.endsWith(".png", ignoreCase = true)) {
            Bitmap.CompressFormat.PNG
        } else {
            Bitmap.CompressFormat.JPEG
        }
        File(imagePath).writeBitmap(cropped, format, IMAGE_RESIZE_QUALITY_PERCENTAGE)
        cropped.recycle()
        setResult(RESULT_OK)
        finish()
    }
}
