/*
 * Tests PutDocumentWorker two ways. The first saves a document through the signed-in app with the
 * server accepting, then waits for the queued worker to upload it and for the document to leave
 * the unsent list. The second builds the worker directly with the app's worker factory and runs it
 * with a chosen attempt count while the server refuses. It checks retry at the limit, failure past
 * it, and success without a call when the file does not exist.
 */
package net.velsadex.i7app.ui.framework.worker

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import java.io.File
import kotlinx.coroutines.runBlocking
import net.velsadex.i7app.stubs.AppTestEnv
import net.velsadex.i7app.stubs.AppTestEnv.Companion.await
import net.velsadex.i7app.ui.framework.I7App
import net.velsadex.i7app.ui.framework.ui.SignedInApp
import net.velsadex.i7app.ui.framework.ui.doc_capture.DocCaptureViewModel
import net.velsadex.i7app.ui.framework.ui.recent_docs.RecentDocsViewModel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppTestEnv.PHONE)
class PutDocumentWorkerTest {
    private val env = AppTestEnv()
    private val compose = createEmptyComposeRule()
    private val screen = SignedInApp(compose)

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(env).around(compose).around(screen)

    @Test
    fun sentDocumentIsUploadedByTheWorkerAndMarkedSent() {
        screen.startAtPosition()
        val capture = screen.viewModel<DocCaptureViewModel>()
        compose.await { capture.selectedDocType.value != null }
        capture.saveDocument(screen.activity, listOf(screen.picture("page.jpg").path))

        // Waits for the upload to reach the server; the stored file with the same name must hold
        // the same bytes.
        compose.await { env.server.files.isNotEmpty() }
        val (name, bytes) = env.server.files.entries.single()
        assertArrayEquals(screen.app.filesDir.walk().single { it.name == name }.readBytes(), bytes)
        val unsent = screen.viewModel<RecentDocsViewModel>().documents
        // The list of documents empties once the upload is recorded as sent.
        compose.await { unsent.value?.isEmpty() == true }
    }

    @Test
    fun refusedUploadRetriesUntilTheAttemptLimitAndAMissingFileIsDone() {
        val app = ApplicationProvider.getApplicationContext<I7App>()
        val pdf = File(app.filesDir, "doc.pdf").apply { writeText("%PDF-1.4") }
        // Runs doWork once with the given attempt count and document path; the token is fixed.
        fun run(attempt: Int, path: String = pdf.path): ListenableWorker.Result = runBlocking {
            TestListenableWorkerBuilder<PutDocumentWorker>(app)
                .setWorkerFactory(app.workManagerConfiguration.workerFactory)
                .setInputData(workDataOf(WORKER_PARAM_DOC_PATH to path, WORKER_PARAM_TOKEN to "token"))
                .setRunAttemptCount(attempt)
                .build().doWork()
        }
        env.server.refuseAll = true

        // At exactly WORKER_NUM_RETRIES attempts a refused upload still asks for a retry, after
        // one call to the server.
        assertEquals(ListenableWorker.Result.retry(), run(WORKER_NUM_RETRIES))
        assertEquals(1, env.server.calls["PutDocumento"]?.get())
        // One attempt past the limit fails; the unchanged call count at the end shows that this
        // run did not call the server.
        assertEquals(ListenableWorker.Result.failure(), run(WORKER_NUM_RETRIES + 1))
        // A path to a file that does not exist ends in success, also without a server call.
        assertEquals(ListenableWorker.Result.success(), run(0, File(app.filesDir, "gone.pdf").path))
        assertEquals(1, env.server.calls["PutDocumento"]?.get())
        // Nothing was stored under the document's name, since every call was refused.
        assertNull(env.server.files["doc.pdf"])
    }
}
