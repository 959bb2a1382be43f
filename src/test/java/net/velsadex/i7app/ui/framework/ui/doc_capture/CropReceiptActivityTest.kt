/*
 * Checks the receipt crop screen under Robolectric with native graphics, so the JPEG is really
 * encoded, cropped and decoded. Each test writes a 400x300 blue picture to the cache and opens
 * CropReceiptActivity on its path through the "receipt_path" extra. It then works the screen
 * through its views. The crop test drags two opposite corners of the PolygonView inward, presses
 * crop, and expects RESULT_OK with the same file now holding a smaller picture. The cancel test
 * expects RESULT_CANCELED and the file's bytes unchanged.
 */
package net.velsadex.i7app.ui.framework.ui.doc_capture

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PointF
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import java.io.File
import net.velsadex.i7app.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropReceiptActivityTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Every call writes to the same "receipt.jpg", so the 400x300 size here is the upper bound the
     * crop assertion measures against.
     */
    private fun receipt(): File {
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        return File(context.cacheDir, "receipt.jpg").apply {
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
    }

    /**
     * Idling the main looper after setup runs whatever the activity posted to the main thread
     * while starting, before the test reads or touches its views.
     */
    private fun open(file: File): Activity {
        val intent = Intent(context, CropReceiptActivity::class.java).putExtra("receipt_path", file.path)
        val activity = Robolectric.buildActivity(CropReceiptActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * One gesture of three events sharing one timestamp: down at the start point, a single move
     * straight to the end point, and up there.
     */
    private fun View.drag(from: PointF, to: PointF) {
        val t = SystemClock.uptimeMillis()
        for ((action, p) in listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to)) {
            dispatchTouchEvent(MotionEvent.obtain(t, t, action, p.x, p.y, 0))
        }
    }

    @Test
    fun cropWritesTheChosenPartAndReturnsOk() {
        val file = receipt()
        val activity = open(file)
        val polygon = activity.requireViewById<PolygonView>(R.id.polygonView)
        // Only the first and third points returned are used, as top-left and bottom-right; the
        // second is ignored.
        val (topLeft, _, bottomRight) = polygon.getPoints()
        // A quarter of the polygon's width and height; each corner moves inward by that much along
        // both axes.
        val dx = (bottomRight.x - topLeft.x) / 4
        val dy = (bottomRight.y - topLeft.y) / 4
        polygon.drag(topLeft, PointF(topLeft.x + dx, topLeft.y + dy))
        polygon.drag(bottomRight, PointF(bottomRight.x - dx, bottomRight.y - dy))

        activity.requireViewById<View>(R.id.cropButton).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        val cropped = BitmapFactory.decodeFile(file.path)
        // The message shows the decoded size on failure; the ranges exclude the full 400 and 300,
        // so a file left uncropped fails.
        assertTrue("${cropped.width}x${cropped.height}", cropped.width in 250 until 400 && cropped.height in 200 until 300)
    }

    @Test
    fun cancelLeavesTheFileAndReturnsCanceled() {
        val file = receipt()
        // Read before the activity opens, so any rewrite of the file shows in the byte comparison
        // below.
        val before = file.readBytes()
        val activity = open(file)

        activity.requireViewById<View>(R.id.cancelButton).performClick()

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        assertArrayEquals(before, file.readBytes())
    }
}
