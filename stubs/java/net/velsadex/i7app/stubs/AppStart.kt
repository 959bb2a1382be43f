// The README's start command (mvn -B test -Pstart), not a test: starts the app under Robolectric as a phone starts it
// from its launcher (the real I7App from the manifest, then MainActivity's launcher intent) with the stand-ins of
// stubs/, follows the activity it opens, prints the texts on screen and saves a PNG of the screen under target/.
package net.velsadex.i7app.stubs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import net.velsadex.i7app.stubs.AppTestEnv.Companion.await
import net.velsadex.i7app.ui.framework.I7App
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppTestEnv.PHONE)
class AppStart {
    private val env = AppTestEnv()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(env).around(compose)

    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<I7App>()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        println("Start: ${launcher.component!!.className} of ${app.javaClass.name}")
        ActivityScenario.launch<Activity>(launcher).use {
            // MainActivity asks the account authenticator; with no account on the device it opens LoginActivity
            var next: Intent? = null
            compose.await { next = shadowOf(app).nextStartedActivity; next != null }
            println("Opened: ${next!!.component!!.className}")
            ActivityScenario.launch<Activity>(next!!).use { scenario ->
                compose.await { texts().isNotEmpty() }
                println("Texts on screen:")
                texts().filter { it.isNotBlank() }.forEach { println("  $it") }
                scenario.onActivity { save(it, File("target/start-screen.png")) }
            }
        }
    }

    private fun texts(): List<String> = compose.onAllNodes(SemanticsMatcher("any text") {
        SemanticsProperties.Text in it.config || SemanticsProperties.EditableText in it.config
    }, useUnmergedTree = true).fetchSemanticsNodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text?.ifEmpty { null })
    }

    private fun save(activity: Activity, png: File) {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved as ${png.absolutePath}")
    }
}
