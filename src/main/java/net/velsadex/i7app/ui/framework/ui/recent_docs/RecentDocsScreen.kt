/*
 * Shows the documents held by a view model's state flow in one of three states: a full-page
 * progress indicator while the value is null, a centered message when the list is empty, and a
 * padded scrolling list of cards otherwise. Each card opens its document's file path on tap and
 * shows the work name, the document type name and a sent marker. The only state kept by the screen
 * is the document waiting for deletion. An unsent row's marker sets it, and a confirmation dialog
 * then passes it to the view model's deleteDocument.
 */
package net.velsadex.i7app.ui.framework.ui.recent_docs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.rounded.Done
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import net.velsadex.i7app.R
import net.velsadex.i7app.ui.domain.model.Document
import net.velsadex.i7app.ui.framework.theme.sentOk
import net.velsadex.i7app.ui.framework.utils.FullPageCenteredAppProgress
import net.velsadex.i7app.ui.framework.utils.TwoChoicesDialog
import net.velsadex.i7app.ui.framework.utils.openAppPdfViaIntent

@Composable
fun RecentDocsScreen(viewModel: RecentDocsViewModel) {

    // collectAsState recomposes the screen on each new flow value, so the branches below switch on
    // their own as the list loads or changes.
    val documents: List<Document>? by viewModel.documents.collectAsState()
    val context = LocalContext.current
    // remember keeps the pending document across recompositions, but not across a configuration
    // change, because it is not rememberSaveable; null means no dialog is shown.
    var doc2Delete by remember { mutableStateOf<Document?>(null) }

    // Null and empty are handled separately, so an empty result shows the message instead of a
    // spinner that never ends.
    if (documents == null) {
        FullPageCenteredAppProgress()
    } else {
        // The !! is needed because documents is a delegated property, and Kotlin cannot smart-cast
        // a delegated property after the null check above.
        if (documents!!.isEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(dimensionResource(R.dimen.regular_padding)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The text fills the width and is centered, so the message stays centered even
                // though the column aligns its children to the start.
                Text(
                    text = stringResource(R.string.recent_docs_no_docs),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.regular_padding)),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineMedium)
            }
        }
        else {
            // The local non-null copy lets every item lambda below index the same list without
            // repeating !!.
            val docs = documents!!
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                LazyColumn(
                    contentPadding = PaddingValues(dimensionResource(R.dimen.regular_padding)),
                ) {
                    // items(count) builds one card per index, so three documents give indexes 0, 1
                    // and 2, and each reads docs[index] from the list of this composition.
                    items(docs.size) { index ->
                        Card (modifier = Modifier.fillMaxWidth()
                            .padding(vertical = dimensionResource(R.dimen.regular_padding_half))
                            .clickable {
                                // The whole card is the click target, so tapping either text opens
                                // the PDF. A tap on the unsent marker is handled by the marker's
                                // own clickable instead.
                                openAppPdfViaIntent(context, docs[index].filePath)
                            }
                        ) {
                            // The weights 2, 2 and 1 split the padded row width into fifths, so
                            // 300dp gives 120dp for the work name, 120dp for the type and 60dp for
                            // the marker box.
                            Row(modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface).padding(dimensionResource(R.dimen.regular_padding_half)),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(text = docs[index].workName,
                                    modifier = Modifier.weight(2f),
                                    style = MaterialTheme.typography.bodySmall)
                                Text(text = docs[index].docTypeName,
                                    modifier = Modifier.weight(2f),
                                    style = MaterialTheme.typography.bodySmall)
                                Box (modifier = Modifier.weight(1f),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // Sent documents get a check icon with no click handler, so
                                    // only unsent documents can be picked for deletion from this
                                    // screen.
                                    if (docs[index].sent) {
                                        Icon(
                                            imageVector = Icons.Rounded.Done,
                                            contentDescription = "ok",
                                            modifier = Modifier
                                                .size(dimensionResource(R.dimen.recent_doc_sent_icon))
                                                .fillMaxSize(),
                                            tint = sentOk
                                        )
                                    } else {
                                        // Tapping the unsent marker asks for deletion confirmation
                                        Icon(
                                            imageVector = Icons.Filled.Close,
                                            contentDescription = "ko",
                                            modifier = Modifier
                                                .size(dimensionResource(R.dimen.recent_doc_sent_icon))
                                                .fillMaxSize()
                                                .clickable {
                                                    // Writing this state recomposes the screen, and the
                                                    // dialog at the end then appears with this exact
                                                    // Document.
                                                    doc2Delete = docs[index]
                                                },
                                            tint = MaterialTheme.colorScheme.error
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // The dialog is drawn outside the list branches, so it shows whenever doc2Delete is set.
    // Clearing it on accept, on cancel and on dismiss closes the dialog in every path.
    if (doc2Delete != null) {
        // onAccept must pass doc2Delete to the view model before clearing it, because if it were
        // cleared first the !! would throw on null.
        TwoChoicesDialog(
            stringResource(R.string.recent_docs_delete_title),
            stringResource(R.string.recent_docs_delete_msg),
            onAccept = {
                viewModel.deleteDocument(doc2Delete!!)
                doc2Delete = null
            },
            onDismiss = {
                doc2Delete = null
            },
            onCancel = {
                // Like onDismiss, cancel only clears the pending document and never deletes it.
                doc2Delete = null
            })
    }
}
