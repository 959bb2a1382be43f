/*
 * Tests the recent documents screen and the document store behind it. The first test saves two
 * documents through DocCaptureViewModel for two different works while the server refuses uploads,
 * so both stay unsent and listed. It then opens the list and opens the oldest document through a
 * viewer intent. Deleting is checked to happen only after the dialog is confirmed, removing the
 * row and its PDF. The second test uses the store directly to check that it keeps at most
 * MAX_DOCUMENTS entries and deletes the oldest one's file.
 */
package net.velsadex.i7app.ui.framework.ui.recent_docs

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.velsadex.i7app.R
import net.velsadex.i7app.stubs.AppTestEnv
import net.velsadex.i7app.stubs.AppTestEnv.Companion.await
import net.velsadex.i7app.ui.domain.model.Document
import net.velsadex.i7app.ui.framework.datasources.documents.DocumentDatasourceImpl
import net.velsadex.i7app.ui.framework.datasources.documents.MAX_DOCUMENTS
import net.velsadex.i7app.ui.framework.di.DBDocumentModule
import net.velsadex.i7app.ui.framework.ui.SignedInApp
import net.velsadex.i7app.ui.framework.ui.doc_capture.DocCaptureViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
class RecentDocsScreenTest {
    private val env = AppTestEnv()
    private val compose = createEmptyComposeRule()
    private val screen = SignedInApp(compose)

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(env).around(compose).around(screen)

    @Test
    fun storedDocumentsAreListedOpenedAndDeletedOnlyAfterConfirmation() {
        screen.startAtPosition()
        val capture = screen.viewModel<DocCaptureViewModel>()
        // Saving needs the capture view model's environment and default type loaded first.
        compose.await { capture.selectedDocType.value != null }
        env.server.refuseAll = true // the uploads stay queued, so both documents stay unsent
        val works = capture.environment.value!!.works.take(2)
        // One document for each of the first two works; each save must set sentDocFileName before
        // the loop moves on.
        works.forEachIndexed { i, work ->
            capture.clearData()
            capture.onWorkSelected(work)
            capture.saveDocument(screen.activity, listOf(screen.picture("page$i.jpg").path))
            compose.await { capture.sentDocFileName.value != null }
        }

        screen.click(screen.text(R.string.home_recent_docs_button))
        compose.await { works.all { screen.shows(it.name) } }
        // Both documents have the default type, so its label appears on both rows.
        assertEquals(2, compose.onAllNodesWithText("Albarán").fetchSemanticsNodes().size)
        val listed = screen.viewModel<RecentDocsViewModel>().documents
        compose.await { listed.value?.size == 2 }
        // The first listed entry is the oldest, the one saved for the first work.
        val oldest = listed.value!!.first()
        assertEquals(works[0].name, oldest.workName)

        screen.click(works[0].name)
        // Drains every activity started so far and keeps the last one, the viewer opened by the
        // click.
        val view = generateSequence { shadowOf(screen.app).nextStartedActivity }.last()
        assertEquals(Intent.ACTION_VIEW to "application/pdf", view.action to view.type)
        // The PDF is shared as a content URI through the app's FileProvider authority, with a read
        // grant so the viewer can open it.
        assertEquals("content" to "net.velsadex.i7app.fileprovider", view.data!!.scheme to view.data!!.authority)
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        // "ko" marks each row's delete icon; index 0 is the oldest row's. Cancelling must keep
        // both the row and the file.
        compose.onAllNodesWithContentDescription("ko")[0].performClick()
        screen.click(screen.text(R.string.dialog_btn_cancel))
        compose.await { !screen.shows(screen.text(R.string.recent_docs_delete_msg)) }
        assertTrue(screen.shows(works[0].name) && File(oldest.filePath).exists())

        compose.onAllNodesWithContentDescription("ko")[0].performClick()
        screen.click(screen.text(R.string.dialog_btn_ok))
        compose.await { !screen.shows(works[0].name) }
        assertTrue(screen.shows(works[1].name))
        assertFalse(File(oldest.filePath).exists())
    }

    @Test
    fun storeKeepsAtMostMaxDocumentsDroppingTheOldestWithItsFile() = runBlocking(Dispatchers.IO) {
        val database = DBDocumentModule.provideDocumentDatabase(screen.app)
        val store = DocumentDatasourceImpl(DBDocumentModule.provideDocumentDao(database))
        // MAX_DOCUMENTS + 1 files, one more than the store keeps.
        val files = (0..MAX_DOCUMENTS).map { File(screen.app.filesDir, "doc$it.pdf").apply { writeText("%PDF") } }
        files.forEach { store.insertDocument(Document(0L, it.path, "Obra", "Albarán", "ALB")) }

        // After the inserts the store lists files 1 through MAX_DOCUMENTS in insertion order, and
        // file 0 is gone from both the list and the disk.
        assertEquals(files.drop(1).map { it.path }, store.getAllDocuments().first().map { it.filePath })
        assertFalse(files[0].exists())
        assertTrue(files[1].exists())
        database.close()
    }
}
