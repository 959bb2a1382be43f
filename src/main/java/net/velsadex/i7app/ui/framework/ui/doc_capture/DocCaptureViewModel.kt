/*
 * Drives a document-capture screen. On creation it loads the environment (works and document
 * types) and the stored avoid-cropping flag into state flows, and preselects the first work and
 * type. The UI reads the read-only StateFlows and calls the selection handlers. saveDocument
 * checks the selections and images, builds a PDF from the image files in a per-work folder using
 * the PdfUtils functions, and sends it through the put-document use case. A successful send
 * deletes the source images and publishes the PDF name in sentDocFileName, after which clearData
 * resets the form.
 */
package net.velsadex.i7app.ui.framework.ui.doc_capture

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import android.util.Log

import androidx.lifecycle.viewModelScope

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import net.velsadex.i7app.R
import net.velsadex.i7app.ui.domain.model.DocumentType
import net.velsadex.i7app.ui.domain.model.Environment
import net.velsadex.i7app.ui.domain.model.ResponseState
import net.velsadex.i7app.ui.domain.model.Work
import net.velsadex.i7app.ui.domain.usecases.UCGetAvoidCropping
import net.velsadex.i7app.ui.domain.usecases.UCGetEnvironment
import net.velsadex.i7app.ui.domain.usecases.UCPutDocument
import net.velsadex.i7app.ui.domain.usecases.UCSaveAvoidCropping
import net.velsadex.i7app.ui.framework.ui.base.PermissionViewModel

@HiltViewModel
class DocCaptureViewModel @Inject constructor() : PermissionViewModel() {

    /**
     * Each use case is set by Hilt only after the constructor returns, so code started from init
     * must check isInitialized before touching it.
     */
    @Inject
    lateinit var ucGetEnvironment: UCGetEnvironment

    @Inject
    lateinit var ucPutDocument: UCPutDocument

    @Inject
    lateinit var ucGetAvoidCropping: UCGetAvoidCropping

    @Inject
    lateinit var ucSaveAvoidCropping: UCSaveAvoidCropping

    /**
     * Mutable backing flows, exposed to the UI only through the read-only views below;
     * _environment stays null until a Success response arrives.
     */
    private val _environment = MutableStateFlow<Environment?>(null)
    private val _selectedWork = MutableStateFlow<Work?>(null)
    private val _selectedDocType = MutableStateFlow<DocumentType?>(null)
    /**
     * Non-null only after a send has succeeded; clearData sets it back to null.
     */
    private val _sentDocFileName = MutableStateFlow<String?>(null)
    /**
     * Reads false until the stored value has been loaded.
     */
    private val _avoidCropping = MutableStateFlow(false)

    val environment: StateFlow<Environment?> = _environment
    val selectedWork: StateFlow<Work?> = _selectedWork
    val selectedDocType: StateFlow<DocumentType?> = _selectedDocType
    val sentDocFileName: StateFlow<String?> = _sentDocFileName
    val avoidCropping: StateFlow<Boolean> = _avoidCropping

    /**
     * loadEnvironment and loadAvoidCropping each launch their own coroutine, so neither waits for
     * the other and their completion order is not fixed.
     */
    init {
        configureBackButton(true)
        configureScreenName(R.string.captura_topbar_name)
        loadEnvironment()
        loadAvoidCropping()
    }

    private fun loadAvoidCropping() {
        viewModelScope.launch {
            // Field injection happens after construction, so wait for the use case
            while (!::ucGetAvoidCropping.isInitialized) {
                delay(100)
            }
            // A null from the use case, meaning nothing is stored, falls back to false.
            _avoidCropping.value = ucGetAvoidCropping() ?: false
        }
    }

    /**
     * Flips the choice and keeps it for the next time the screen opens.
     */
    fun onAvoidCroppingChanged() {
        // The new value is set synchronously so the UI updates at once, while saving runs in the
        // background with its result discarded.
        val avoid = !_avoidCropping.value
        _avoidCropping.value = avoid
        viewModelScope.launch { ucSaveAvoidCropping(avoid) }
    }

    /**
     * Resets the form after a sent document: the first work and document type are selected again
     * and the sent document is forgotten.
     */
    fun clearData() {
        _sentDocFileName.value = null
        // If the environment never loaded or a list is empty, the selection becomes null, and
        // saveDocument then refuses with a dialog.
        onWorkSelected(_environment.value?.works?.firstOrNull())
        onDocumentTypeSelected(_environment.value?.docTypes?.firstOrNull())
    }

    private fun loadEnvironment() {
        // Clearing first means the UI shows no environment while the request is pending.
        _environment.value = null
        viewModelScope.launch {
            // Field injection happens after construction, so wait for the use case
            while (!::ucGetEnvironment.isInitialized) {
                delay(100)
            }
            // Every outcome hides the loading indicator, but only Success stores data, so after a
            // failure environment stays null and nothing is preselected.
            when (val responseState = ucGetEnvironment.invoke()) {
                is ResponseState.Success -> {
                    hideLoading()
                    _environment.value = responseState.data
                    // Select first work and doc type by default
                    responseState.data.works.firstOrNull()?.let { onWorkSelected(it) }
                    responseState.data.docTypes.firstOrNull()?.let { onDocumentTypeSelected(it) }
                }

                is ResponseState.Error -> {
                    hideLoading()
                    // An Error without message text shows no dialog, so that failure is silent.
                    if (!responseState.dialogMsg.isNullOrEmpty()) {
                        showDialog(responseState.dialogTitle, responseState.dialogMsg)
                    }
                }

                is ResponseState.ErrorRes -> {
                    hideLoading()
                    showDialogRes(responseState.errorRes)
                }
            }
        }
    }

    /**
     * Null is accepted and clears the selection.
     */
    fun onWorkSelected(work: Work?) {
        _selectedWork.value = work
    }

    fun onDocumentTypeSelected(documentType: DocumentType?) {
        _selectedDocType.value = documentType
    }

    /**
     * Checks run in this order: work, then document type, then images, and only the first failing
     * check shows a dialog. For example, with no work and no images the user sees only the no-work
     * message.
     */
    fun saveDocument(context: Context, images: List<String>) {
        val work = _selectedWork.value
        val docType = _selectedDocType.value
        if (work == null) {
            showDialog(context.getString(R.string.error_title), context.getString(R.string.captura_error_no_work))
            return
        }
        if (docType == null) {
            showDialog(context.getString(R.string.error_title), context.getString(R.string.captura_error_no_doc_type))
            return
        }
        if (images.isEmpty()) {
            showDialog(context.getString(R.string.error_title), context.getString(R.string.captura_error_no_images))
            return
        }
        // work and docType were read before launch, so selections changed while this coroutine
        // runs do not affect this send.
        viewModelScope.launch {
            showLoading()
            // The same UUID names the PDF and is sent as docUuid, which ties the upload to its
            // file name.
            val documentUuid = createDocumentUuid()
            val documentFileName = createDocumentFileName(documentUuid, docType)
            // The PDF is written to filesDir/works/<work uuid>/<uuid>_<type code>_<millis>.pdf.
            val workDir = getWorkDir(context, work)
            val pdfPath = createPdfFromImages(documentFileName, workDir, images)
            Log.d("CaptureVM", "saveDocument: pdfPath=$pdfPath")
            if (pdfPath.isNullOrEmpty()) {
                showDialog(context.getString(R.string.error_title), context.getString(R.string.captura_error_pdf))
                return@launch
            }
            hideLoading()
            val sendResponseState = ucPutDocument.invoke(
                docUuid = documentUuid,
                companyUuid = work.companyUuid,
                companyCode = work.companyCode,
                workName = work.name,
                workUuid = work.uuid,
                workCode = work.code,
                docType = docType,
                pdfPath = pdfPath
            )

            // Defined as a local function so the success steps can run either at once or as the
            // callback passed to showDialog.
            fun onResponseSuccess(data: Boolean?) {
                Log.d("CaptureVM", "sending pdf correct!!!")
                // Only the source images are removed and the PDF stays in the work folder;
                // delete's boolean result is ignored.
                for (imagePath in images) {
                    File(imagePath).delete()
                }
                // The sent PDF's name: UUID, type code and timestamp.
                _sentDocFileName.value = documentFileName
            }

            fun onResponseError() {
                // do nothing
            }

            // A Success carrying a message defers the image cleanup and name publishing to the
            // dialog callback; without a message they happen immediately.
            when (sendResponseState) {
                is ResponseState.Success -> {
                    hideLoading()
                    if (!sendResponseState.dialogMsg.isNullOrEmpty()) {
                        showDialog(
                            sendResponseState.dialogTitle, sendResponseState.dialogMsg,
                            { onResponseSuccess(sendResponseState.data) }
                        )
                    } else {
                        onResponseSuccess(sendResponseState.data)
                    }
                }

                is ResponseState.Error -> {
                    hideLoading()

                    // Neither error path deletes the images or sets sentDocFileName, so the
                    // captured pages remain for another attempt.
                    if (!sendResponseState.dialogMsg.isNullOrEmpty()) {
                        showDialog(
                            sendResponseState.dialogTitle, sendResponseState.dialogMsg,
                            ::onResponseError
                        )
                    } else {
                        onResponseError()
                    }
                }

                is ResponseState.ErrorRes -> {
                    hideLoading()
                    showDialogRes(sendResponseState.errorRes, ::onResponseError)
                }
            }
        }
    }
}
