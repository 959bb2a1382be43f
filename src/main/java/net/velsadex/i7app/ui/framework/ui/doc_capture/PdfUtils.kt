/*
 * Names, places and writes the PDF that the capture screen uploads. createDocumentUuid and
 * createDocumentFileName build the name, and getWorkDir creates a per-work folder under the app's
 * internal files directory. createPdfFromImages then draws each image on its own page and writes
 * the file into that folder.
 */
package net.velsadex.i7app.ui.framework.ui.doc_capture

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfDocument
import android.util.Log

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import java.util.UUID

import net.velsadex.i7app.ui.domain.model.DocumentType
import net.velsadex.i7app.ui.domain.model.Work

fun createDocumentFileName(docUuid: String, docType: DocumentType): String {
    // Milliseconds since the epoch keep repeated names distinct; for example, uuid "ab12", code
    // "INV" and time 1000 give "ab12_INV_1000".
    val timeStamp = Calendar.getInstance().timeInMillis
    return "${docUuid}_${docType.code}_${timeStamp}"
}

fun createDocumentUuid(): String {
    // Removing the four dashes leaves 32 hex characters.
    return UUID.randomUUID().toString().replace("-", "")
}

fun getWorkDir(context: Context, work: Work): String {
    val worksDir = File(context.filesDir, "works")
    worksDir.mkdirs()
    val workDir = File(worksDir.path, work.uuid)
    // mkdirs returns false when the folder already exists, so created=false is logged for an
    // existing folder and the path is returned either way.
    val created = workDir.mkdirs()
    Log.d("TAG", "getWorkDir: ${work.uuid}. res=$created")
    return workDir.path
}

/**
 * Returns the absolute path of the written PDF, or null when an image can't be decoded or writing
 * throws an IOException.
 */
fun createPdfFromImages(
    pdfFileName: String,
    pdfFilePath: String,
    images: List<String>
): String? {
    val pdfDocument = PdfDocument()
    val pdfFile = File(pdfFilePath, "${pdfFileName}.pdf")

    try {
        for (imagePath in images) {
            // decodeFile returns null for an unreadable image, which ends in the IOException handler.
            val bitmap = BitmapFactory.decodeFile(imagePath) ?: throw IOException("Cannot decode $imagePath")
            // The page is as many points wide and high as the bitmap has pixels, so drawing at 0,0
            // fills the page exactly.
            val pageInfo = PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create()
            val page = pdfDocument.startPage(pageInfo)

            val canvas = page.canvas

            canvas.drawBitmap(bitmap, 0f, 0f, null)
            pdfDocument.finishPage(page)
            // Recycling here frees the pixels before the next decode, so only one bitmap is held
            // at a time.
            bitmap.recycle()
        }
        // use closes the stream even if writeTo throws.
        FileOutputStream(pdfFile).use { fos ->
            pdfDocument.writeTo(fos)
        }
        return pdfFile.absolutePath
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        // Runs on both success and failure, releasing the document's pages.
        pdfDocument.close()
    }
    // Reached only through the IOException handler; other exceptions propagate to the caller.
    return null
}
