// The README's start command (mvn -B test -Pstart), not a test: starts the app under Robolectric as a phone starts it
// from its launcher (the real I7App from the manifest, then MainActivity's launcher intent) with the stand-ins of
// stubs/, follows the activities it opens, prints the texts on screen and saves a PNG of the screen under target/.
package net.velsadex.i7app.stubs

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.io.File
import net.velsadex.i7app.ui.framework.I7App
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppTestEnv.PHONE)
class AppStart {
    @get:Rule
    val env = AppTestEnv()

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<I7App>()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Follows each activity the app starts (MainActivity opens LoginActivity when no account signs in).
        while (true) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            println("Activity: ${cls.simpleName}")
            intent = waitForNextActivity(activity) ?: return show(activity)
        }
    }

    private fun show(activity: Activity) {
        println("Texts on screen:")
        texts(activity.window.decorView).forEach { println("  $it") }
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved as ${png.absolutePath}")
    }

    /** Runs the main looper for up to 10 s; returns the intent of an activity started in that time. */
    private fun waitForNextActivity(activity: Activity): android.content.Intent? {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it.isNotEmpty() })
        }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
