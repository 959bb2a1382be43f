/*
 * Renders a form for capturing and sending document images. It shows a full-page progress
 * indicator until the view model's environment is non-null, then lets the user pick a work and a
 * document type from that environment, gather images and send them. Selections and the cropping
 * flag come from view-model flows, while the image list is held locally and passed to saveDocument
 * on send. When the view model exposes a non-empty sent file name, a result dialog appears, and
 * accepting it resets both the local list and the view-model data.
 */
package net.velsadex.i7app.ui.framework.ui.doc_capture

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import net.velsadex.i7app.R
import net.velsadex.i7app.ui.framework.utils.AppButton
import net.velsadex.i7app.ui.framework.utils.AppCustomViewMenu
import net.velsadex.i7app.ui.framework.utils.AppTextFieldMenu
import net.velsadex.i7app.ui.framework.utils.FullPageCenteredAppProgress
import net.velsadex.i7app.ui.framework.utils.ImagePickerAndCropper
import net.velsadex.i7app.ui.framework.utils.SimpleDialog

@Composable
fun DocCaptureScreen(
    viewModel: DocCaptureViewModel
) {
    // Each collectAsState subscription recomposes the screen whenever its flow emits, so the form
    // always reflects view-model state without keeping local copies of it.
    val environment by viewModel.environment.collectAsState()
    val selectedWork by viewModel.selectedWork.collectAsState()
    val selectedDocType by viewModel.selectedDocType.collectAsState()
    val sentDocFileName by viewModel.sentDocFileName.collectAsState()
    val avoidCropping by viewModel.avoidCropping.collectAsState()

    // Dialog visibility is remembered locally, so the dialog can be dismissed here without waiting
    // for the view model to change.
    val showResultDialog = remember { mutableStateOf(false) }

    // Show the result dialog once a document has been sent
    LaunchedEffect(sentDocFileName) {
        // Keyed on sentDocFileName, so this reruns on every change; a null or empty value hides the
        // dialog and any non-empty value shows it.
        showResultDialog.value = sentDocFileName?.isNotEmpty() == true
    }

    val context = LocalContext.current
    // The picked image strings exist only in this composition rather than in the view model, and
    // they are kept only as long as this composable stays in composition.
    val images = remember { mutableStateListOf<String>() }

    // Copied into a local val so Kotlin can smart-cast it after the null check, which a property
    // delegated with `by` does not allow.
    val environmentNotNull = environment
    if (environmentNotNull == null) {
        FullPageCenteredAppProgress()
    } else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(dimensionResource(R.dimen.regular_padding)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.captura_work_sel_hint),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(R.dimen.regular_padding_2),
                        bottom = dimensionResource(R.dimen.regular_padding)
                    ),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyMedium
            )
            // Shows the current work through DropDownSelectedView, lists the environment's works
            // as options and forwards the chosen work to the view model.
            AppCustomViewMenu(
                view = {
                    DropDownSelectedView(
                        selectedWork
                    )
                },
                dropDownView = { DropdownItemView(it) },
                options = environmentNotNull.works,
                onOptionSelected = { viewModel.onWorkSelected(it) }
            )
            Text(
                text = stringResource(R.string.captura_doc_type_sel_hint),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(R.dimen.regular_padding_2),
                        bottom = dimensionResource(R.dimen.regular_padding)
                    ),
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyMedium
            )
            AppTextFieldMenu(
                optionSelected = selectedDocType,
                hint = null,
                options = environmentNotNull.docTypes,
                onOptionSelected = { viewModel.onDocumentTypeSelected(it) }
            )
            // New images are appended to the local list and removal is by index. The
            // avoid-cropping toggle only notifies the view model, and the new value flows back
            // through avoidCropping.
            ImagePickerAndCropper(
                avoidCropping = avoidCropping,
                images = images,
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.regular_padding)),
                onPermissionDenied = { viewModel.onPermissionDenied(it) },
                onNewImages = { images.addAll(it) },
                onRemoveImage = { images.removeAt(it) },
                onAvoidCroppingChanged = { viewModel.onAvoidCroppingChanged() }
            )
            // Enabled only while at least one image is present, so this button never calls
            // saveDocument with an empty list.
            AppButton(
                text = stringResource(R.string.captura_send_btn),
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.regular_padding_2))
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                verticalPadding = dimensionResource(R.dimen.regular_padding_half),
                enabled = images.isNotEmpty(),
                onClick = {
                    viewModel.saveDocument(context, images)
                }
            )
        }

        // The flag only becomes true after the effect sees a non-empty file name, which is what
        // the `!!` in the message argument relies on.
        if (showResultDialog.value) {
            // On accept, the dialog is hidden first, then the local images are cleared and
            // clearData is called on the view model, leaving the form ready for the next document.
            SimpleDialog(
                title = stringResource(R.string.captura_result_title),
                message = stringResource(R.string.captura_result_msg, sentDocFileName!!),
                onAccept = {
                    showResultDialog.value = false
                    images.clear()
                    viewModel.clearData()
                }
            )
        }
    }
}
