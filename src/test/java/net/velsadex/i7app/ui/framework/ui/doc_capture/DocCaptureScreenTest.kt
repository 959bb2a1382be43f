/*
 * Drives the document capture screen inside the signed-in app. The rule chain sets up AppTestEnv
 * first, then the compose rule, then SignedInApp, so the environment and its server exist before
 * MainActivity launches and are torn down after it closes. Tests reach capture from Home and leave
 * with back. They cover the work and document-type menus, including reopening while the server
 * refuses; sending two gallery pictures as a two-page PDF whose upload is queued in WorkManager;
 * the view model's refusals of no pictures or a non-image; and the avoid-cropping switch
 * persisting.
 */
package net.velsadex.i7app.ui.framework.ui.doc_capture

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import java.io.File
import java.util.concurrent.CompletableFuture
import net.velsadex.i7app.R
import net.velsadex.i7app.stubs.AppTestEnv.Companion.await
import net.velsadex.i7app.stubs.AppTestEnv
import net.velsadex.i7app.ui.framework.model.UIState
import net.velsadex.i7app.ui.framework.ui.SignedInApp
import net.velsadex.i7app.ui.framework.ui.recent_docs.RecentDocsViewModel
import net.velsadex.i7app.ui.framework.worker.PutDocumentWorker
import org.apache.pdfbox.Loader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppTestEnv.PHONE) // the capture screen does not scroll
class DocCaptureScreenTest {
    private val env = AppTestEnv()
    private val compose = createEmptyComposeRule()
    private val screen = SignedInApp(compose)

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(env).around(compose).around(screen)

    /**
     * Seeing this name means the capture screen has loaded its list of works.
     */
    private val firstWork = "Colegio de Gijón" // works come sorted by name

    private fun openCapture() {
        screen.click(screen.text(R.string.home_capture_button))
        compose.await { screen.shows(firstWork) }
    }

    /**
     * Waits until the capture top bar is gone, so a following openCapture starts again from Home.
     */
    private fun leaveCapture() {
        screen.back()
        compose.await { !screen.shows(screen.text(R.string.captura_topbar_name)) }
    }

    /**
     * True when any toggleable node is on; the screen is expected to hold just one, since onNode
     * in the last test requires exactly one match.
     */
    private fun avoidCroppingChecked() =
        compose.onAllNodes(isToggleable() and isOn()).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun serverEnvironmentFillsBothMenusAndStaysCachedWhenTheServerRefuses() {
        screen.start()
        openCapture()
        screen.click(firstWork)
        compose.await { screen.shows("Nave industrial Avilés") }
        screen.click("Nave industrial Avilés")
        screen.click("Albarán")
        compose.await { screen.shows("Parte de prevención") }
        screen.click("Parte de prevención")
        // The wait needs the new document type in place of "Albarán" while the chosen work still
        // shows.
        compose.await { screen.shows("Nave industrial Avilés") && !screen.shows("Albarán") }

        // From here every server call is refused, so the reopened screen must fill its menus
        // without a fresh answer; two GetEntorno calls show both openings asked the server.
        env.server.refuseAll = true
        leaveCapture()
        openCapture()
        assertTrue(screen.shows("Albarán"))
        assertEquals(2, env.server.calls["GetEntorno"]?.get())
    }

    @Test
    fun sendingTwoPicturesWritesATwoPagePdfStoresTheDocumentAndQueuesItsUpload() {
        // The position puts coordinates in the queued upload's input; the media permission lets
        // the gallery option proceed.
        screen.startAtPosition(Manifest.permission.READ_MEDIA_IMAGES)
        openCapture()

        compose.onNodeWithContentDescription("Añadir").performClick()
        screen.click(screen.text(R.string.select_images_dialog_gallery))
        // Two picture URIs in one ClipData, the shape of a multiple selection returned from the
        // gallery.
        val picked = ClipData.newRawUri("pictures", Uri.fromFile(screen.picture("red.jpg", Color.RED)))
        picked.addItem(ClipData.Item(Uri.fromFile(screen.picture("green.jpg", Color.GREEN))))
        // the gallery answers with both pictures, then the crop screen each picture opens answers
        screen.answerStarted(Activity.RESULT_OK, Intent().apply { clipData = picked })
        // With the server refusing, the upload cannot complete and the document stays unsent while
        // the test inspects it.
        env.server.refuseAll = true // the upload stays queued
        screen.click(screen.text(R.string.captura_send_btn))
        compose.await { screen.shows(screen.text(R.string.captura_result_title)) }

        val documents = screen.viewModel<RecentDocsViewModel>().documents
        compose.await { documents.value?.isNotEmpty() == true }
        // single() also checks that one send stored exactly one document.
        val document = documents.value!!.single()
        assertFalse(document.sent)
        assertEquals(firstWork to "ALB", document.workName to document.docTypeCode)
        // PDFBox reads the stored file; two pages, one for each picture.
        Loader.loadPDF(File(document.filePath)).use { assertEquals(2, it.numberOfPages) }

        // The upload work is found by its tag, the worker's class name, and there must be exactly
        // one.
        val work = WorkManager.getInstance(screen.app).getWorkInfosByTag(PutDocumentWorker::class.java.name).get().single()
        val specs = WorkManagerImpl.getInstance(screen.app).workDatabase.workSpecDao()
        // The work spec is read through the DAO on another thread because Room refuses queries on
        // the main thread by default.
        val input = CompletableFuture.supplyAsync { specs.getWorkSpec(work.id.toString())!!.input }.get()
        assertEquals(document.docUuid, input.getString("doc_uuid"))
        assertEquals(document.filePath, input.getString("pdf_path"))
        assertEquals(document.workUuid, input.getString("work_uuid"))
        // The input stores the coordinates as floats, so the double constants are narrowed before
        // comparing.
        assertEquals(SignedInApp.LONGITUDE.toFloat() to SignedInApp.LATITUDE.toFloat(), input.getFloat("user_long", 0f) to input.getFloat("user_lat", 0f))
    }

    @Test
    fun sendingWithoutPicturesOrWithOneThatIsNoImageIsRefused() {
        screen.start()
        openCapture()
        // With no pictures the send button is disabled, so the view model's check is reached by
        // calling it directly.
        compose.onNodeWithText(screen.text(R.string.captura_send_btn)).assertIsNotEnabled()
        // the view model's own check, should a send reach it without pictures
        val viewModel = screen.viewModel<DocCaptureViewModel>()
        // The test waits until a document type is selected, leaving the missing pictures as the
        // only gap in the call below.
        compose.await { viewModel.selectedDocType.value != null }
        viewModel.saveDocument(screen.activity, emptyList())
        // Read right after the call without waiting, so the empty-list refusal must set the state
        // at once.
        assertEquals(screen.text(R.string.captura_error_no_images), (viewModel.uiState.value as UIState.Info).infoMsg)

        // A text file with a picture's name; the refusal for it comes later, hence the wait on the
        // state.
        val notAnImage = File(screen.app.cacheDir, "broken.jpg").apply { writeText("no picture") }
        viewModel.saveDocument(screen.activity, listOf(notAnImage.path))
        compose.await { viewModel.uiState.value is UIState.Info }
        assertEquals(screen.text(R.string.captura_error_pdf), (viewModel.uiState.value as UIState.Info).infoMsg)
    }

    @Test
    fun avoidCroppingChoiceSurvivesANewScreen() {
        screen.start()
        openCapture()
        assertFalse(avoidCroppingChecked())
        // Turning the switch on and then reopening the screen checks that the choice outlives a
        // new screen.
        compose.onNode(isToggleable()).performClick()
        compose.await { avoidCroppingChecked() }

        leaveCapture()
        openCapture()
        compose.await { avoidCroppingChecked() }
    }
}
